/*
 * Declares the callbacks a presenter uses to push game info, user info, the user's rate, socket
 * state and new game items, or errors, to the games tab screen.
 */
package ru.zenrovik.android.ui.games_tab;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.MyRateResponse;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.game.GameInfoResponse;
import ru.zenrovik.android.mvp.BaseView;

/**
 * SkipStrategy applies to every method, so none of these calls is replayed to a view that attaches
 * later.
 */
@StateStrategyType(value = SkipStrategy.class)
public interface GamesTabView extends BaseView {

    void onLoadGameInfoData(GameInfoResponse result, boolean ws);
    void onGameInfoError(ErrorItem error);

    void onLoadInfoData(UserInfo result);

    void onInfoError(ErrorItem error);

    void onLoadMyRate(MyRateResponse rate);

    void webSocketState(int state);

    void onNewGameItem(String message, String type, int id);
}
