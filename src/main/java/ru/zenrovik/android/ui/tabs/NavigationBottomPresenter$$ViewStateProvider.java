/*
 * Supplies the view state for NavigationBottomPresenter, creating a new
 * NavigationBottomView$$State on every call to getViewState.
 */
package ru.zenrovik.android.ui.tabs;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NavigationBottomPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ru.zenrovik.android.ui.tabs.NavigationBottomView$$State();
    }
}
