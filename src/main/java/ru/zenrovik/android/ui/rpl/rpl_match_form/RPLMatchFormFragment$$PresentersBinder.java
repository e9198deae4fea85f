/*
 * Gives Moxy the single presenter field of RPLMatchFormFragment; getPresenterFields returns one
 * entry that builds an RPLMatchFormPresenter and writes it into the fragment's mPresenter field.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_form;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class RPLMatchFormFragment$$PresentersBinder extends PresenterBinder<RPLMatchFormFragment> {
    @Override
    public List<PresenterField<RPLMatchFormFragment>> getPresenterFields() {
        List<PresenterField<RPLMatchFormFragment>> presenters = new ArrayList<>(1);

        mPresenterBinder mpresenterbinder = new mPresenterBinder();
        presenters.add(mpresenterbinder);

        return presenters;
    }


    public class mPresenterBinder extends PresenterField<RPLMatchFormFragment> {
        public mPresenterBinder() {
            // The tag "mPresenter" names the field, the second argument is passed as null and the
            // third fixes the presenter class.
            super("mPresenter", null, RPLMatchFormPresenter.class);
        }

        @Override
        public void bind(RPLMatchFormFragment target, MvpPresenter presenter) {
            target.mPresenter = (RPLMatchFormPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RPLMatchFormFragment delegated) {
            // A fresh presenter is built on each call, and its constructor performs dependency
            // injection.
            return new RPLMatchFormPresenter();
        }
    }
}
