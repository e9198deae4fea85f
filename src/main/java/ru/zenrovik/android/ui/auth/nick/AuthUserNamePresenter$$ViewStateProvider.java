/*
 * Supplies Moxy with the view state for AuthUserNamePresenter, building a fresh
 * AuthUserNameView$$State object on each getViewState call.
 */
package ru.zenrovik.android.ui.auth.nick;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AuthUserNamePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        {
            return new AuthUserNameView$$State();
        }
    }
}
