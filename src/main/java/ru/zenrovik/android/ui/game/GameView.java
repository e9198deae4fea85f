/*
 * Callbacks for the game screen, delivered through GameView$$State: loading start and stop, loaded
 * items with a clock offset, errors, answer results and live item updates.
 */
package ru.zenrovik.android.ui.game;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.game.AnswerResponse;
import ru.zenrovik.android.models.game.Interactive;
import ru.zenrovik.android.mvp.BaseView;

/**
 * SkipStrategy applies to every method, so calls reach only the views attached at that moment.
 */
@StateStrategyType(SkipStrategy.class)
public interface GameView extends BaseView {

    void onStartLoad();
    void onLoadData(ArrayList<Interactive> data, long diff_time);
    void onStopLoadLoad();
    void onError(ErrorItem error);
    void onNetworkError();
    void onAnswer(AnswerResponse answer);
    void onAnswerError(ErrorItem error, int game_item_id);
    void onElementReceived(String type, Interactive data, int id);

}
