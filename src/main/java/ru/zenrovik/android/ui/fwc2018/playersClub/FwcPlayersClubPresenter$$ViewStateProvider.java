/*
 * Gives Moxy a new FwcPlayersClubView$$State on every getViewState call for
 * FwcPlayersClubPresenter.
 */
package ru.zenrovik.android.ui.fwc2018.playersClub;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FwcPlayersClubPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FwcPlayersClubView$$State();
    }
}
