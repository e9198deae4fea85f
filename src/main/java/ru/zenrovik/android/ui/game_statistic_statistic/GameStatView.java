/*
 * Declares the four callbacks a game statistics screen receives while loading; the SkipStrategy
 * annotation on the interface applies to each method, as the matching commands in
 * GameStatView$$State show.
 */
package ru.zenrovik.android.ui.game_statistic_statistic;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.Stat;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface GameStatView extends BaseView {
    void onStartLoad();

    void onLoadData(ArrayList<Stat> result);

    void onStopLoadLoad();

    void onError(ErrorItem error);

}
