/*
 * Supplies the MVP library with the binding for SecondScreenFragment's presenter.
 * getPresenterFields returns a single PresenterField for mPresenter. That field creates a
 * SecondScreenPresenter through providePresenter and writes the presenter it is given back into
 * the fragment in bind.
 */
package ru.zenrovik.android.ui.second_screen;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class SecondScreenFragment$$PresentersBinder extends PresenterBinder<SecondScreenFragment> {
    @Override
    public List<PresenterField<SecondScreenFragment>> getPresenterFields() {
        // Capacity 1 matches the single field added below.
        List<PresenterField<SecondScreenFragment>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());

        return presenters;
    }

    public class mPresenterBinder extends PresenterField<SecondScreenFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, SecondScreenPresenter.class);
        }

        @Override
        public void bind(SecondScreenFragment target, MvpPresenter presenter) {
            target.mPresenter = (SecondScreenPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SecondScreenFragment delegated) {
            return new SecondScreenPresenter();
        }
    }
}
