/*
 * Tells the Moxy framework how to fill AuthSuccessFragment's presenter field. getPresenterFields
 * returns a single descriptor. That descriptor creates a new AuthSuccessPresenter and, when bound,
 * casts it and assigns it to the fragment's field.
 */
package ru.zenrovik.android.ui.auth.auth_success;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class AuthSuccessFragment$$PresentersBinder extends PresenterBinder<AuthSuccessFragment> {

    public class presenterBinder extends PresenterField<AuthSuccessFragment> {
        public presenterBinder() {
            // Names the target field and the presenter type; the tag argument is left null.
            super("presenter", null, AuthSuccessPresenter.class);
        }

        @Override
        public void bind(AuthSuccessFragment target, MvpPresenter presenter) {
            target.presenter = (AuthSuccessPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AuthSuccessFragment target) {
            return new AuthSuccessPresenter();
        }
    }

    @Override
    public List<PresenterField<AuthSuccessFragment>> getPresenterFields() {
        List<PresenterField<AuthSuccessFragment>> presenters = new ArrayList<>(1);
        presenters.add(new AuthSuccessFragment$$PresentersBinder.presenterBinder());
        return presenters;
    }

}
