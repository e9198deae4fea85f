package ru.zenrovik.android.ui.purchase_coins;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PurchaseCoinsPresenter$$ViewStateProvider extends ViewStateProvider
{

	/**
	 * A set of view states for the MvpView interface that provided to
	 * an associated Presenter.
	 *
	 * @return a state for a MvpView
	 */
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		// Each call returns a new state object. Moxy uses it to record view commands and replay
		// them to views attached later.
		return new PurchaseCoinsView$$State();
	}
}
