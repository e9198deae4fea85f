/*
 * Gives the MVP library a new ProfilePPVView$$State for ProfilePPVPresenter on every getViewState
 * call.
 */
package ru.zenrovik.android.ui.profile_ppv;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProfilePPVPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        
        return new ProfilePPVView$$State();
        
    }
}
