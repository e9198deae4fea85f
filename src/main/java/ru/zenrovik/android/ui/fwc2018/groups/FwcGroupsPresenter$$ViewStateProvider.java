/*
 * Gives the MVP library the view state for FwcGroupsPresenter: each call to getViewState builds a
 * new FwcGroupsView$$State.
 */
package ru.zenrovik.android.ui.fwc2018.groups;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FwcGroupsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FwcGroupsView$$State();
    }
}
