/*
 * Gives Moxy a new FwcClubScheduleView$$State, the relay through which the schedule presenter's
 * view calls pass.
 */
package ru.zenrovik.android.ui.fwc2018.clubSchedule;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FwcClubSchedulePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FwcClubScheduleView$$State();
    }
}
