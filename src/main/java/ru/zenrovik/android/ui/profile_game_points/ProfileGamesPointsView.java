/*
 * Declares the callbacks a presenter uses to drive a game-points list screen through loading,
 * paged data delivery and three kinds of failure.
 */
package ru.zenrovik.android.ui.profile_game_points;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.game_points.GamePoints;
import ru.zenrovik.android.mvp.BaseView;

/**
 * With SkipStrategy on every method, calls reach only the views attached at that moment and are
 * not replayed after a view reattaches.
 */
@StateStrategyType(SkipStrategy.class)
public interface ProfileGamesPointsView extends BaseView {

    void onStartLoad();

    void onLoadData(ArrayList<GamePoints> result, boolean changeAddLoad, boolean end);

    void onStopLoadLoad();

    void onError(ErrorItem error);

    void onError403(ErrorItem error);

    void onNetworkError();

}
