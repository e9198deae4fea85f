/*
 * Supplies the presenter with a TournamentsView$$State, through which getViewState calls reach the
 * view.
 */
package ru.zenrovik.android.ui.tournaments;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class TournamentsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TournamentsView$$State();
    }
}
