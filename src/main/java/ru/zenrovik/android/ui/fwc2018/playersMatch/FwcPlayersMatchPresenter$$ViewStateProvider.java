/*
 * Supplies Moxy with a new FwcPlayersMatchView$$State, the view state that carries this
 * presenter's calls to attached views.
 */
package ru.zenrovik.android.ui.fwc2018.playersMatch;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

// Generated code from Moxy. Do not modify!
public class FwcPlayersMatchPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new FwcPlayersMatchView$$State();
	}
}
