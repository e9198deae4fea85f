/*
 * Callbacks a game-team presenter uses to mark loading start and stop, deliver items and report
 * errors; SkipStrategy means each call reaches only views attached at that moment.
 */
package ru.zenrovik.android.ui.game_statistic_teams;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface GameTeamView extends BaseView {
    void onStartLoad();

    void onLoadData(ArrayList<BaseObject> result);

    void onStopLoadLoad();

    void onError(ErrorItem error);
}
