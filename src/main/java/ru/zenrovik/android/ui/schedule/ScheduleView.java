/*
 * Callbacks through which SchedulePresenter shows a schedule screen's loading progress, data,
 * errors and banner.
 */
package ru.zenrovik.android.ui.schedule;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Applies SkipStrategy to every method, so calls made while no view is attached are lost.
 */
@StateStrategyType(SkipStrategy.class)
public interface ScheduleView extends BaseView {
    void onStartLoad();
    void onLoadData(ArrayList<OnAirSchedule> schedules, int next_or_prior);
    void onStopLoadLoad();
    void onError(ErrorItem error);
    void onPurchase(int id);
    void onLoadBanner(BannerItem item);
}
