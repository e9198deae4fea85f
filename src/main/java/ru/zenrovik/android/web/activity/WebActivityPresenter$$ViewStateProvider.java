/*
 * Gives Moxy the view state for WebActivityPresenter, a new WebActivityView$$State on each call,
 * through which presenter calls reach attached views.
 */
package ru.zenrovik.android.web.activity;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class WebActivityPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new WebActivityView$$State();
    }
}
