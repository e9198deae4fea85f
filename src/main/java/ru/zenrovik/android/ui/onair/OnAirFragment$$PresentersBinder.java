/*
 * Lets the MVP library manage the fragment's single presenter field: it reports one field, tagged
 * mPresenter, and builds a fresh OnAirPresenter whenever the library asks for one. It then casts
 * the presenter it receives back to OnAirPresenter and writes it into the fragment's mPresenter
 * field.
 */
package ru.zenrovik.android.ui.onair;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class OnAirFragment$$PresentersBinder extends PresenterBinder<OnAirFragment> {
    @Override
    public List<PresenterField<OnAirFragment>> getPresenterFields() {
        List<PresenterField<OnAirFragment>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());

        return presenters;
    }

    public class mPresenterBinder extends PresenterField<OnAirFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, OnAirPresenter.class);
        }

        @Override
        public void bind(OnAirFragment target, MvpPresenter presenter) {
            target.mPresenter = (OnAirPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OnAirFragment delegated) {
            return new OnAirPresenter();
        }
    }
}
