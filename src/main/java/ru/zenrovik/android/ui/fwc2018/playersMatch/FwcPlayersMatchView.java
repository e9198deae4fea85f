/*
 * Screen contract the players presenter drives: loading start and end, the row list, and errors.
 */
package ru.zenrovik.android.ui.fwc2018.playersMatch;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BaseView;

/**
 * SkipStrategy on the interface covers every method, so the generated state stores nothing for
 * views that attach later.
 */
@StateStrategyType(SkipStrategy.class)
public interface FwcPlayersMatchView extends BaseView {

    void onStartLoad();

    void onLoadData(ArrayList<BaseObject> items);

    void onStopLoadLoad();

    void onError(ErrorItem error);
}
