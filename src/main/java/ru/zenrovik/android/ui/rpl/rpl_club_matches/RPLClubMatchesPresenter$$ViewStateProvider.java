/*
 * Supplies the view-state object the MVP library uses for this screen's presenter, building a
 * fresh RPLClubMatchesView$$State on each getViewState call.
 */
package ru.zenrovik.android.ui.rpl.rpl_club_matches;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RPLClubMatchesPresenter$$ViewStateProvider
        extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RPLClubMatchesView$$State();
    }
}
