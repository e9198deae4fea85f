/*
 * Gives the MVP library the view state for TicketListPresenter; each getViewState call here
 * returns a new TicketListView$$State.
 */
package ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class TicketListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TicketListView$$State();
    }
}
