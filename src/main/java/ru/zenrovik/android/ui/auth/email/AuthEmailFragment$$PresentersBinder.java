/*
 * Tells the MVP library how to fill AuthEmailFragment's presenter field. getPresenterFields
 * returns a single field descriptor. That descriptor creates a new AuthEmailPresenter when the
 * library asks for one, and writes the instance the library hands back into target.presenter.
 */
package ru.zenrovik.android.ui.auth.email;

import androidx.annotation.NonNull;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class AuthEmailFragment$$PresentersBinder extends PresenterBinder<AuthEmailFragment> {
    @NonNull
    @Override
    public List<PresenterField<AuthEmailFragment>> getPresenterFields() {
        List<PresenterField<AuthEmailFragment>> presenters = new ArrayList<>(1);

        presenters.add(new presenterBinder());

        return presenters;
    }

    public class presenterBinder extends PresenterField<AuthEmailFragment> {
        public presenterBinder() {
            // Passes the field name "presenter", a null id and AuthEmailPresenter.class as the
            // presenter type to the base PresenterField.
            super(
                "presenter",
                null,
                AuthEmailPresenter.class
            );
        }

        @Override
        public void bind(AuthEmailFragment target, MvpPresenter presenter) {
            // The cast matches providePresenter below, which only ever creates AuthEmailPresenter
            // objects.
            target.presenter = (AuthEmailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AuthEmailFragment delegated) {
            return new AuthEmailPresenter();
        }
    }
}
