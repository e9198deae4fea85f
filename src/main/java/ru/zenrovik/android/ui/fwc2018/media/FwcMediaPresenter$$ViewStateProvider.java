/*
 * Supplies Moxy with the view state for FwcMediaPresenter; each call returns a new
 * FwcMediaMatchView$$State.
 */
package ru.zenrovik.android.ui.fwc2018.media;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FwcMediaPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FwcMediaMatchView$$State();
    }
}
