/*
 * Tells Moxy which view state ProfileDevicesPresenter uses, returning a new
 * ProfileDevicesView$$State on every call so no two presenters share one.
 */
package ru.zenrovik.android.ui.profile_devices;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProfileDevicesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileDevicesView$$State();
    }
}
