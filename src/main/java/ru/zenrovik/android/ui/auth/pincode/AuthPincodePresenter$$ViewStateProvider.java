/*
 * Supplies the view state object the MVP library places between AuthPincodePresenter and its
 * views.
 */
package ru.zenrovik.android.ui.auth.pincode;

import androidx.annotation.NonNull;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AuthPincodePresenter$$ViewStateProvider extends ViewStateProvider {

    @NonNull
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a new state object on each call.
        return new AuthPincodeView$$State();
    }
}
