/*
 * Tells the MVP library how to supply FwcNewsFragment with its presenter. getPresenterFields
 * returns a single field descriptor. That descriptor's providePresenter builds a plain
 * FwcNewsPresenter, and its bind stores the presenter it is given into the fragment's mPresenter
 * field.
 */
package ru.zenrovik.android.ui.fwc2018.news;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class FwcNewsFragment$$PresentersBinder extends PresenterBinder<FwcNewsFragment> {
    @Override
    public List<PresenterField<FwcNewsFragment>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field added below.
        List<PresenterField<FwcNewsFragment>> presenters = new ArrayList<>(1);

        mPresenterBinder presenterBinder = new mPresenterBinder();
        presenters.add(presenterBinder);

        return presenters;
    }

    public class mPresenterBinder extends PresenterField<FwcNewsFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, FwcNewsPresenter.class);

        }

        @Override
        public void bind(FwcNewsFragment target, MvpPresenter presenter) {

            // Unchecked cast: the presenter must be a FwcNewsPresenter. This holds when it was
            // created by providePresenter below.
            target.mPresenter = (FwcNewsPresenter) presenter;

        }

        @Override
        public MvpPresenter<?> providePresenter(FwcNewsFragment target) {

            // Built with the no-argument constructor, with nothing taken from the target fragment.
            FwcNewsPresenter presenter = new FwcNewsPresenter();

            return presenter;
        }
    }
}
