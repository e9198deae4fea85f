/*
 * Moxy calls this to create ProfileSubscribeView$$State, the view state the presenter sends its
 * view commands through.
 */
package ru.zenrovik.android.ui.profile_subscribtion;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProfileSubscribePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileSubscribeView$$State();
    }
}
