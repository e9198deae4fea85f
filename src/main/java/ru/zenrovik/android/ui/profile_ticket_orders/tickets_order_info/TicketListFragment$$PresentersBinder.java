/*
 * Tells the MVP library how to fill the fragment's mPresenter field. getPresenterFields returns a
 * list with one PresenterField entry: its providePresenter builds a new TicketListPresenter, and
 * its bind casts the presenter it receives and stores it on the fragment.
 */
package ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class TicketListFragment$$PresentersBinder extends PresenterBinder<TicketListFragment> {
    @Override
    public List<PresenterField<TicketListFragment>> getPresenterFields() {
        List<PresenterField<TicketListFragment>> presenters = new ArrayList<>(1);

        TicketListFragment$$PresentersBinder.mPresenterBinder mPresenterBinder = new TicketListFragment$$PresentersBinder.mPresenterBinder();
        presenters.add(mPresenterBinder);

        return presenters;
    }


    public class mPresenterBinder extends PresenterField<TicketListFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, TicketListPresenter.class);
        }

        @Override
        public void bind(TicketListFragment target, MvpPresenter presenter) {
            // providePresenter below returns a TicketListPresenter, the class named in the
            // constructor, so this cast expects that type.
            target.mPresenter = (TicketListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TicketListFragment target) {
            return new TicketListPresenter();
        }
    }
}
