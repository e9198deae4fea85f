/*
 * Supplies the Moxy view state for this presenter by returning a new TvProgramsView$$State object
 * on every getViewState call.
 */
package ru.zenrovik.android.ui.tv_programs;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class TvProgramsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TvProgramsView$$State();
    }
}
