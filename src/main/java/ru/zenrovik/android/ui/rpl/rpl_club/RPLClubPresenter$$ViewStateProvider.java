/*
 * Supplies the view state for RPLClubPresenter: each getViewState call builds a new
 * RPLClubView$$State, which forwards calls to attached views.
 */
package ru.zenrovik.android.ui.rpl.rpl_club;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RPLClubPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override public MvpViewState<? extends MvpView> getViewState() {
        MvpViewState mvpViewState = new RPLClubView$$State();
        return mvpViewState;
    }
}
