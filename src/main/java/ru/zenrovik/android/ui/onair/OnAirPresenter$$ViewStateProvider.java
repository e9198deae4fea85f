/*
 * Gives Moxy a fresh OnAirView$$State for OnAirPresenter, through which the presenter's view
 * commands pass.
 */
package ru.zenrovik.android.ui.onair;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class OnAirPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new OnAirView$$State();
	}
}
