/*
 * Tells the MVP library how to create and attach the statistics fragment's presenter: it reports
 * one presenter field, which builds a new FwcStatPresenter and writes it into the fragment's
 * mPresenter field.
 */
package ru.zenrovik.android.ui.fwc2018.stat;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class FwcStatFragment$$PresentersBinder extends PresenterBinder<FwcStatFragment> {
    @Override
    public List<PresenterField<FwcStatFragment>> getPresenterFields() {
        List<PresenterField<FwcStatFragment>> works = new ArrayList<>(1);
        works.add(new mPresenterBinder());
        return works;
    }

    public class mPresenterBinder extends PresenterField<FwcStatFragment> {
        public mPresenterBinder() {
            // The string is the fragment field's name. It goes to the base field together with a
            // null second argument and the presenter class.
            super("mPresenter", null, FwcStatPresenter.class);
        }

        @Override
        public void bind(FwcStatFragment target, MvpPresenter presenter) {
            // The cast relies on the library passing back the presenter that providePresenter
            // made.
            target.mPresenter = (FwcStatPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FwcStatFragment target) {
            return new FwcStatPresenter();
        }
    }
}
