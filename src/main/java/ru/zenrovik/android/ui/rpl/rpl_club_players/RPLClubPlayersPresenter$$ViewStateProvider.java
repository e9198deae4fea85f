/*
 * Gives the MVP library a new RPLClubPlayersView$$State on each call, to sit between the presenter
 * and its views.
 */
package ru.zenrovik.android.ui.rpl.rpl_club_players;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RPLClubPlayersPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RPLClubPlayersView$$State();
    }
}
