/*
 * Supplies the schedule presenter's view state: each getViewState call returns a new
 * FwcScheduleView$$State, which relays commands to the attached views.
 */
package ru.zenrovik.android.ui.fwc2018.schedule;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FwcSchedulePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FwcScheduleView$$State();
    }
}
