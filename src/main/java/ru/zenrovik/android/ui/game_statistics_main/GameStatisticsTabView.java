/*
 * Declares the callbacks a game statistics screen receives: game info and its error, user info and
 * its error, and the user's rate.
 */
package ru.zenrovik.android.ui.game_statistics_main;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.MyRateResponse;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.game.GameInfoResponse;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Applies SkipStrategy to every method, so no call is stored for views that attach later.
 */
@StateStrategyType(SkipStrategy.class)
public interface GameStatisticsTabView extends BaseView {

    void onLoadGameInfoData(GameInfoResponse gameInfo);

    void onGameInfoError(ErrorItem error);

    void onLoadInfoData(UserInfo result);

    void onInfoError(ErrorItem error);

    void onLoadMyRate(MyRateResponse rate);
}
