/*
 * Gives Moxy a fresh ScheduleView$$State that holds and forwards SchedulePresenter's view calls.
 */
package ru.zenrovik.android.ui.schedule;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SchedulePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ScheduleView$$State();
    }
}
