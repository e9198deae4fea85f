/*
 * Callbacks that GameTimelinePresenter sends to the screen: loading began, the timeline list is
 * ready, or an error occurred.
 */
package ru.zenrovik.android.ui.game_statistic_timeline;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BaseView;

// Skip - означет что состояние при добавлении на экран не восстанавливается
@StateStrategyType(SkipStrategy.class)
public interface GameTimelineView extends BaseView {
    void onStartLoad();
    /**
     * Receives the output of prepareList: newest first, with an optional finish marker first and
     * the start marker last.
     */
    void onLoadData(ArrayList<BaseObject> result);
    void onStopLoadLoad();
    void onError(ErrorItem error);
}
