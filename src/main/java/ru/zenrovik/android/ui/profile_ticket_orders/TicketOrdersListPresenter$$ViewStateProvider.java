/*
 * Supplies a new TicketOrdersListView$$State each time the MVP library asks the presenter for its
 * view state.
 */
package ru.zenrovik.android.ui.profile_ticket_orders;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class TicketOrdersListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TicketOrdersListView$$State();
    }
}
