/*
 * Declares the calls a presenter makes on the club schedule screen for load start, loaded matches,
 * load end and errors, all under SkipStrategy so none are replayed to a newly attached view.
 */
package ru.zenrovik.android.ui.fwc2018.clubSchedule;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.ScheduleMatch;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface FwcClubScheduleView extends BaseView {
    void onStartLoad();

    void onLoadData(ArrayList<ScheduleMatch> result);

    void onStopLoadLoad();

    void onError(ErrorItem error);
}
