/*
 * Hands the MVP library a new TvProgramsView$$State to use as the view state for
 * TvProgramsTabPresenter.
 */
package ru.zenrovik.android.ui.tv_programs;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class TvProgramsTabPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TvProgramsView$$State();
    }
}
