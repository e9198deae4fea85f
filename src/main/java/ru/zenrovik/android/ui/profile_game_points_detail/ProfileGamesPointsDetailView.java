/*
 * Declares the calls the points-detail presenter makes on its screen: start and stop a load,
 * deliver GamePointsDetail items, and three error cases.
 */
package ru.zenrovik.android.ui.profile_game_points_detail;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.game_points.GamePointsDetail;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Applies SkipStrategy to every method here, so none of these calls is replayed to a view that
 * attaches later.
 */
@StateStrategyType(SkipStrategy.class)
public interface ProfileGamesPointsDetailView extends BaseView {

    void onStartLoad();

    void onLoadData(ArrayList<GamePointsDetail> result, boolean isLoading, boolean firstLoading);

    void onStopLoadLoad();

    void onError(ErrorItem error);

    void onError403(ErrorItem error);

    void onNetworkError();
}
