/*
 * Supplies Moxy with a new FwcNewsView$$State as the view state for FwcNewsPresenter, so commands
 * to the view pass through it.
 */
package ru.zenrovik.android.ui.fwc2018.news;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FwcNewsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FwcNewsView$$State();
    }

}
