/*
 * Supplies the MVP library with AuthEmailPresenter's view state: each getViewState call builds a
 * new AuthEmailView$$State.
 */
package ru.zenrovik.android.ui.auth.email;

import androidx.annotation.NonNull;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AuthEmailPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    @NonNull
    public MvpViewState<? extends MvpView> getViewState() {
        return new AuthEmailView$$State();
    }
}
