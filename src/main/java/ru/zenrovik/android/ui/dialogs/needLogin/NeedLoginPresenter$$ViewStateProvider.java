/*
 * Supplies the view state that the MVP library places between NeedLoginPresenter and its views;
 * each call returns a new NeedLoginView$$State.
 */
package ru.zenrovik.android.ui.dialogs.needLogin;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NeedLoginPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ru.zenrovik.android.ui.dialogs.needLogin.NeedLoginView$$State();
    }
}
