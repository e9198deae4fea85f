/*
 * Supplies the Moxy view state for FwcGroupInfoTabPresenter; each getViewState call builds a new
 * FwcGroupInfoTabView$$State that queues commands for the tab's views.
 */
package ru.zenrovik.android.ui.fwc2018.groupInfo;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

@SuppressWarnings("all")
public class FwcGroupInfoTabPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FwcGroupInfoTabView$$State();
    }


}
