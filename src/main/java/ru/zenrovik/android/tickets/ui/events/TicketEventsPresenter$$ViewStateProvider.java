/*
 * Gives Moxy a new TicketEventsView$$State for each TicketEventsPresenter. Every view call the
 * presenter makes passes through that object.
 */
package ru.zenrovik.android.tickets.ui.events;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class TicketEventsPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new TicketEventsView$$State();
	}
}
