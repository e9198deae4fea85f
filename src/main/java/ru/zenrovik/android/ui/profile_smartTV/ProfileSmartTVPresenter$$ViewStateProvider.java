/*
 * Supplies Moxy with the view state for the smart-TV presenter, building a new
 * ProfileSmartTVView$$State on every getViewState call.
 */
package ru.zenrovik.android.ui.profile_smartTV;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProfileSmartTVPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileSmartTVView$$State();
    }
}
