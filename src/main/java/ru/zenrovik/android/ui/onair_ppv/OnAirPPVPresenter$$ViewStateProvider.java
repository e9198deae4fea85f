/*
 * Gives the Moxy library a new OnAirPPVView$$State each time it asks for this presenter's view
 * state.
 */
package ru.zenrovik.android.ui.onair_ppv;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class OnAirPPVPresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new OnAirPPVView$$State();
	}
}
