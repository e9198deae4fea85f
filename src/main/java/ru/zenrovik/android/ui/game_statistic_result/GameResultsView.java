/*
 * Contract for the game results screen: a load start, the delivered list with the game's info, a
 * load end, and an error.
 */
package ru.zenrovik.android.ui.game_statistic_result;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.game.GameInfoResponse;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Applies SkipStrategy to all four methods, so calls reach only the views attached at that moment.
 */
@StateStrategyType(SkipStrategy.class)
public interface GameResultsView extends BaseView {
    void onStartLoad();

    void onLoadData(ArrayList<BaseObject> result, GameInfoResponse gameInfo);

    void onStopLoadLoad();

    void onError(ErrorItem error);
}
