/*
 * Gives Moxy a new AuthSuccessView$$State each time AuthSuccessPresenter needs a view state for
 * its view.
 */
package ru.zenrovik.android.ui.auth.auth_success;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AuthSuccessPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AuthSuccessView$$State();
    }

}
