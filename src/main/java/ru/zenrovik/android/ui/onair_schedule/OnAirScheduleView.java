/*
 * Lists the calls the on-air schedule presenter makes on its screen: loading start and stop, a
 * loaded batch of entries, an error, a purchase by id and a date range.
 */
package ru.zenrovik.android.ui.onair_schedule;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.mvp.BaseView;

/**
 * The class-level SkipStrategy covers every method here, so none is replayed to a view that
 * attaches later.
 */
@StateStrategyType(value = SkipStrategy.class)
public interface OnAirScheduleView extends BaseView {

    void onStartLoad();
    void onLoadData(ArrayList<OnAirSchedule> result, int direction, boolean end);
    void onStopLoadLoad();
    void onError(ErrorItem error);
    void onPurchase(int id);
    void onSchedule(long start_date, long end_date);
}
