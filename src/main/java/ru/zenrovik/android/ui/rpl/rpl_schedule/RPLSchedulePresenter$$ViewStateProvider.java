/*
 * Tells the MVP library which view state the schedule presenter uses: a new RPLScheduleView$$State
 * on every call.
 */
package ru.zenrovik.android.ui.rpl.rpl_schedule;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RPLSchedulePresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new RPLScheduleView$$State();
	}
}
