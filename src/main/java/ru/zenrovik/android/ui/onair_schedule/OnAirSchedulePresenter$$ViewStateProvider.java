/*
 * Gives Moxy the view state for the schedule presenter; each call builds a fresh
 * OnAirScheduleView$$State, so no instance is shared.
 */
package ru.zenrovik.android.ui.onair_schedule;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class OnAirSchedulePresenter$$ViewStateProvider extends ViewStateProvider
{

    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new ru.zenrovik.android.ui.onair_schedule.OnAirScheduleView$$State();
    }
}
