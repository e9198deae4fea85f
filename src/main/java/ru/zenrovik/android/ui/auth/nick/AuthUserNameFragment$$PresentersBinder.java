/*
 * Tells Moxy how to fill the fragment's presenter field. getPresenterFields returns a one-element
 * list holding a presenterBinder. That binder creates an AuthUserNamePresenter when asked and
 * writes the instance Moxy hands back into target.presenter.
 */
package ru.zenrovik.android.ui.auth.nick;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Этот класс поможет Moxy доставить инстансы презентеров.
 */

public class AuthUserNameFragment$$PresentersBinder extends PresenterBinder<AuthUserNameFragment> {

    @Override
    public List<PresenterField<AuthUserNameFragment>> getPresenterFields() {
        ArrayList<PresenterField<AuthUserNameFragment>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<AuthUserNameFragment> {
        public presenterBinder() {
            super("presenter", null, AuthUserNamePresenter.class);
        }

        @Override
        public void bind(AuthUserNameFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter handed in being one that this field's
            // providePresenter created.
            target.presenter = (AuthUserNamePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AuthUserNameFragment target) {
            return new AuthUserNamePresenter();
        }
    }

}
