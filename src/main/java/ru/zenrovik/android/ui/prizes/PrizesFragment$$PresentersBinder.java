/*
 * Tells the MVP library how to create and attach PrizesFragment's presenter. getPresenterFields
 * returns one field descriptor: its providePresenter builds a new PrizesPresenter, and its bind
 * stores that presenter in the fragment.
 */
package ru.zenrovik.android.ui.prizes;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Описание: Призы
 */

public class PrizesFragment$$PresentersBinder extends PresenterBinder<PrizesFragment> {

    @Override
    public List<PresenterField<PrizesFragment>> getPresenterFields() {
        List<PresenterField<PrizesFragment>> presenters = new ArrayList(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<PrizesFragment> {

        public mPresenterBinder() {
            super("mPresenter", null, PrizesPresenter.class);
        }

        @Override
        public void bind(PrizesFragment target, MvpPresenter presenter) {
            // Writes the package-private field directly, so mPresenter in PrizesFragment must not
            // become private.
            target.mPresenter = (PrizesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PrizesFragment target) {
            return new PrizesPresenter();
        }
    }

}
