/*
 * Gives the MVP framework a new NotificationSettingView$$State each time it asks for
 * NotificationSettingPresenter's view state.
 */
package ru.zenrovik.android.ui.settings;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

@SuppressWarnings("ALL")
public class NotificationSettingPresenter$$ViewStateProvider  extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NotificationSettingView$$State();
    }
}
