/*
 * Gives Moxy the view state for FwcHighlightPresenter. Each call returns a new
 * FwcHighlightView$$State, which passes the presenter's calls on to attached views.
 */
package ru.zenrovik.android.ui.fwc2018.highlight;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FwcHighlightPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FwcHighlightView$$State();
    }
}
