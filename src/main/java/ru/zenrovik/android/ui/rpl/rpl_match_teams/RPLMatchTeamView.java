/*
 * Declares the four callbacks the match-teams presenter drives: start of loading, the prepared row
 * list, an error, and end of loading.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_teams;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BaseView;

/**
 * SkipStrategy on the interface applies to every method, so none of these calls is replayed to a
 * view that attaches later.
 */
@StateStrategyType(SkipStrategy.class)
public interface RPLMatchTeamView extends BaseView {

    void onStartLoad();

    void onLoadData(ArrayList<BaseObject> result);

    void onStopLoadLoad();

    void onError(ErrorItem error);
}
