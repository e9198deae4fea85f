/*
 * Gives Moxy the view state for TicketPlacesPresenter, creating a new TicketPlacesView$$State on
 * each getViewState call.
 */
package ru.zenrovik.android.tickets.ui.places;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class TicketPlacesPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TicketPlacesView$$State();
    }
}
