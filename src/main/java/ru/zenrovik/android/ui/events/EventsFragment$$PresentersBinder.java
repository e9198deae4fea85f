/*
 * Tells the MVP library how to fill EventsFragment's presenter field. getPresenterFields returns
 * one descriptor, which builds a new EventsPresenter when asked and writes a supplied presenter
 * into target.mPresenter.
 */
package ru.zenrovik.android.ui.events;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class EventsFragment$$PresentersBinder extends PresenterBinder<EventsFragment> {
    @Override
    public List<PresenterField<EventsFragment>> getPresenterFields() {
        List<PresenterField<EventsFragment>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());

        return presenters;
    }

    public class mPresenterBinder extends PresenterField<EventsFragment> {
        public mPresenterBinder() {
            // Registers the descriptor under the field name mPresenter for the EventsPresenter
            // class, with null as the second argument.
            super("mPresenter", null, EventsPresenter.class);
        }

        @Override
        public void bind(EventsFragment target, MvpPresenter presenter) {
            target.mPresenter = (EventsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EventsFragment target) {
            return new EventsPresenter();
        }
    }
}
