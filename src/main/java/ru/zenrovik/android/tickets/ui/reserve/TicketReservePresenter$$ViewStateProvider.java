/*
 * Returns a new TicketReserveView$$State each call, giving Moxy the view-state object placed
 * between TicketReservePresenter and its views.
 */
package ru.zenrovik.android.tickets.ui.reserve;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class TicketReservePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TicketReserveView$$State();
    }
}
