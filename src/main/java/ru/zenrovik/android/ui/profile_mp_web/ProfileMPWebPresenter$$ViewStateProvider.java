/*
 * Gives Moxy a new ProfileMPWebView$$State on each request, and the presenter's commands reach
 * attached views through that object.
 */
package ru.zenrovik.android.ui.profile_mp_web;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProfileMPWebPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileMPWebView$$State();
    }
}
