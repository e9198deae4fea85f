/*
 * Declares the four callbacks the presenter sends to the fragment during a highlights load. The
 * interface-level SkipStrategy applies to each of them, so no callback is replayed to a view that
 * attaches later.
 */
package ru.zenrovik.android.ui.game_statistic_highlights;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface GameHighlightView extends BaseView {

    void onStartLoad();

    void onLoadData(ArrayList<BaseObject> result);

    void onStopLoadLoad();

    void onError(ErrorItem error);

}
