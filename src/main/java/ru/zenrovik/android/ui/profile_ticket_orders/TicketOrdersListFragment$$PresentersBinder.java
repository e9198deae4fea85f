/*
 * Tells the MVP library how to fill TicketOrdersListFragment.mPresenter. getPresenterFields
 * returns one field binder: its providePresenter creates a new TicketOrdersListPresenter, and its
 * bind casts the presenter the library hands back and assigns it to the fragment's field.
 */
package ru.zenrovik.android.ui.profile_ticket_orders;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class TicketOrdersListFragment$$PresentersBinder extends PresenterBinder<TicketOrdersListFragment> {

    public class mPresenterBinder extends PresenterField<TicketOrdersListFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, TicketOrdersListPresenter.class);
        }

        @Override
        public void bind(TicketOrdersListFragment target, MvpPresenter presenter) {
            // The field must stay non-private, because it is assigned directly from this separate
            // class in the same package.
            target.mPresenter = (TicketOrdersListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TicketOrdersListFragment target) {
            return new TicketOrdersListPresenter();
        }
    }

    @Override
    public List<PresenterField<TicketOrdersListFragment>> getPresenterFields() {
        List<PresenterField<TicketOrdersListFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }
}
