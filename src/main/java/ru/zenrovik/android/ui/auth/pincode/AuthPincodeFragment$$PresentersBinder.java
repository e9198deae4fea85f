/*
 * Tells the MVP library which presenter field AuthPincodeFragment has and how to fill it. A single
 * PresenterField names the field presenter, creates an AuthPincodePresenter on request and assigns
 * it to the fragment.
 */
package ru.zenrovik.android.ui.auth.pincode;

import androidx.annotation.NonNull;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class AuthPincodeFragment$$PresentersBinder extends PresenterBinder<AuthPincodeFragment> {

    @NonNull
    @Override
    public List<PresenterField<AuthPincodeFragment>> getPresenterFields() {
        // Capacity 1 matches the single @InjectPresenter field.
        List<PresenterField<AuthPincodeFragment>> presenters = new ArrayList<PresenterField<AuthPincodeFragment>>(1);

        PresenterField<AuthPincodeFragment> presenterField;

        presenterField = new PresenterField<AuthPincodeFragment>(
                "presenter"
                , null
                , AuthPincodePresenter.class) {
            @Override
            public void bind(@NonNull AuthPincodeFragment target, @NonNull MvpPresenter presenter) {
                // The cast is needed because the library passes a plain MvpPresenter. The field is
                // package-private, so this class must stay in the fragment's package.
                target.presenter = (AuthPincodePresenter) presenter;
            }

            @NonNull
            @Override
            public MvpPresenter<?> providePresenter(@NonNull AuthPincodeFragment delegated) {
                // Uses the no-argument constructor; the presenter injects its own dependencies.
                return new AuthPincodePresenter();
            }

        };

        presenters.add(presenterField);

        return presenters;
    }
}
