/*
 * Tells the MVP library how to fill the dialog's presenter field. getPresenterFields returns a
 * list with one PresenterField. That field's providePresenter builds a new NeedLoginPresenter, and
 * its bind casts the library's presenter and stores it in the dialog's mPresenter.
 */
package ru.zenrovik.android.ui.dialogs.needLogin;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class NeedLoginDialog$$PresentersBinder extends PresenterBinder<NeedLoginDialog> {
        @Override
        public List<PresenterField<NeedLoginDialog>> getPresenterFields() {
            // The capacity of 1 matches the one annotated presenter field on the dialog.
            List<PresenterField<NeedLoginDialog>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
    return presenters;
    }

    public class mPresenterBinder extends PresenterField<NeedLoginDialog> {
        public mPresenterBinder() {
            super("mPresenter", null, NeedLoginPresenter.class);
        }

        @Override
        public void bind(NeedLoginDialog target, MvpPresenter presenter) {
            // The cast holds as long as the presenter passed in is one that providePresenter
            // created.
            target.mPresenter = (NeedLoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NeedLoginDialog delegated) {
            return new NeedLoginPresenter();
        }
    }
    }
