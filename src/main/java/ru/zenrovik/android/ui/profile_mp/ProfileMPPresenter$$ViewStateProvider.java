/*
 * Hands Moxy a new ProfileMPView$$State on each getViewState call, and the presenter sends its
 * view commands through that object.
 */
package ru.zenrovik.android.ui.profile_mp;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProfileMPPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileMPView$$State();
    }
}
