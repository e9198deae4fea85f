/*
 * Declares the four callbacks the schedule presenter sends during a load: start, data, error and
 * stop.
 */
package ru.zenrovik.android.ui.fwc2018.schedule;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.ScheduleMatch;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Makes SkipStrategy the default for every method, so no call is replayed to a view that attaches
 * later.
 */
@StateStrategyType(SkipStrategy.class)
public interface FwcScheduleView extends BaseView {

    void onStartLoad();

    void onLoadData(ArrayList<ScheduleMatch> result);

    void onStopLoadLoad();

    void onError(ErrorItem error);
}
