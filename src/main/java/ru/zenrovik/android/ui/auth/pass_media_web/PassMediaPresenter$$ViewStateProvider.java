/*
 * Returns a new PassMediaView$$State on each call, as the view state the MVP library uses for
 * PassMediaPresenter.
 */
package ru.zenrovik.android.ui.auth.pass_media_web;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PassMediaPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PassMediaView$$State();
    }
}
