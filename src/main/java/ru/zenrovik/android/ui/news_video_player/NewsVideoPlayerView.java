/*
 * Declares the calls a news video player screen receives for load start and stop, errors, check
 * data, schedule data, schedule times and purchase.
 */
package ru.zenrovik.android.ui.news_video_player;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.CheckResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.mvp.BaseView;

/**
 * The interface-level strategy covers every method here because none declares its own, so no call
 * is replayed to a view that attaches later.
 */
@StateStrategyType(SkipStrategy.class)
public interface NewsVideoPlayerView extends BaseView {
    void onStartLoad();

    void onStopLoadLoad();

    void onError(ErrorItem error);

    void onLoadData(CheckResponse result);

    void onLoadScheduleData(ArrayList<OnAirSchedule> result);

    void onSchedule(long start_date, long end_date);

    void onPurchase();

    void onNetworkError();
}
