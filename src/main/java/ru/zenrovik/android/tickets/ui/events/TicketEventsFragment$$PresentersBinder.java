/*
 * Tells the Moxy MVP library which presenter field TicketEventsFragment has and how to fill it.
 * getPresenterFields returns a single PresenterField. Through that field the library obtains a
 * presenter from providePresenter and then writes it into the fragment's mPresenter with bind.
 */
package ru.zenrovik.android.tickets.ui.events;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class TicketEventsFragment$$PresentersBinder extends PresenterBinder<TicketEventsFragment> {

	@Override
	public List<PresenterField<TicketEventsFragment>> getPresenterFields() {
		List<PresenterField<TicketEventsFragment>> presenters = new ArrayList<>(1);

		presenters.add(new mPresenterBinder());

		return presenters;
	}


	public class mPresenterBinder extends PresenterField<TicketEventsFragment> {
		public mPresenterBinder() {
			super("mPresenter", null, TicketEventsPresenter.class);
		}

		@Override
		public void bind(TicketEventsFragment target, MvpPresenter presenter) {
			// The cast matches the TicketEventsPresenter class passed to the super constructor.
			target.mPresenter = (TicketEventsPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(TicketEventsFragment target) {
			// Each call builds a new presenter with no arguments, and its constructor runs its own
			// dependency injection.
			return new TicketEventsPresenter();
		}
	}

}
