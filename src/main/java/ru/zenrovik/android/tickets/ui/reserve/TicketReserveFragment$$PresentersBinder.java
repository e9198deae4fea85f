/*
 * Wires the fragment's mPresenter field into the Moxy MVP library. getPresenterFields returns a
 * single field descriptor. Its providePresenter builds a new TicketReservePresenter, and its bind
 * stores the presenter that the library hands back on the fragment.
 */
package ru.zenrovik.android.tickets.ui.reserve;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class TicketReserveFragment$$PresentersBinder extends PresenterBinder<TicketReserveFragment> {

    @Override
    public List<PresenterField<TicketReserveFragment>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field the fragment declares.
        List<PresenterField<TicketReserveFragment>> list = new ArrayList<>(1);
        list.add(new mPresenterBinder());
        return list;
    }


    public class mPresenterBinder extends PresenterField<TicketReserveFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, TicketReservePresenter.class);
        }

        @Override
        public void bind(TicketReserveFragment target, MvpPresenter presenter) {
            // The cast assumes the library passes the presenter this field produced. A presenter
            // of any other class would throw ClassCastException here.
            target.mPresenter = (TicketReservePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TicketReserveFragment target) {
            return new TicketReservePresenter();
        }
    }


}
