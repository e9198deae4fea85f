/*
 * Supplies the MVP library with the fragment's one presenter field: getPresenterFields returns a
 * single descriptor named "mPresenter" for RPLHighlightsPresenter. Its providePresenter builds a
 * new presenter each time it is called, and bind casts the presenter it receives and stores it in
 * the fragment's mPresenter field.
 */
package ru.zenrovik.android.ui.rpl.rpl_main_highlights;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class RPLHighlightsFragment$$PresentersBinder extends PresenterBinder<RPLHighlightsFragment> {

    public List<PresenterField<RPLHighlightsFragment>> getPresenterFields() {
        ArrayList presenters = new ArrayList(1);
        presenters.add(new RPLHighlightsFragment$$PresentersBinder.mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<RPLHighlightsFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, RPLHighlightsPresenter.class);
        }

        /**
         * The cast assumes the library hands back the presenter type declared above; any other
         * MvpPresenter fails here with ClassCastException.
         */
        public void bind(RPLHighlightsFragment target, MvpPresenter presenter) {
            target.mPresenter = (RPLHighlightsPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(RPLHighlightsFragment delegated) {
            return new RPLHighlightsPresenter();
        }
    }
}
