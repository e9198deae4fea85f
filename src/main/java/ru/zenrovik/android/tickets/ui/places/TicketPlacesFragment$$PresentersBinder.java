/*
 * Registers TicketPlacesFragment's single presenter field with the MVP library. getPresenterFields
 * returns a one-entry list, and that entry creates a fresh TicketPlacesPresenter and assigns it to
 * the fragment's mPresenter field.
 */
package ru.zenrovik.android.tickets.ui.places;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Table of contents for presenters
 */
public class TicketPlacesFragment$$PresentersBinder extends PresenterBinder<TicketPlacesFragment> {

    @Override
    public List<PresenterField<TicketPlacesFragment>> getPresenterFields() {
        List<PresenterField<TicketPlacesFragment>> presenters = new ArrayList<PresenterField<TicketPlacesFragment>>(1);

        // The list holds exactly this one binder, matching the fragment's single @InjectPresenter
        // field.
        presenters.add(new mPresenterBinder());

        return presenters;
    }

    public class mPresenterBinder extends PresenterField<TicketPlacesFragment> {
        public mPresenterBinder() {
            // The first argument is the field's name. The tag argument is null, and the last
            // argument is the presenter class that providePresenter instantiates.
            super("mPresenter", null, TicketPlacesPresenter.class);
        }

        @Override
        public void bind(TicketPlacesFragment view, MvpPresenter presenter) {
            // The cast is safe only because providePresenter creates a TicketPlacesPresenter for
            // this field.
            view.mPresenter = (TicketPlacesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TicketPlacesFragment delegateView) {
            return new TicketPlacesPresenter();
        }
    }

}
