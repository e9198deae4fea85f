/*
 * Gives Moxy a new FwcClubGamesInfoTabView$$State on each call; that object records view commands
 * and replays them to views that attach.
 */
package ru.zenrovik.android.ui.fwc2018.clubGames;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FwcClubGamesInfoTabPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new FwcClubGamesInfoTabView$$State();
	}
}
