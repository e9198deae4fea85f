/*
 * Supplies the presenter's view state: every getViewState call builds a new RPLMatchView$$State
 * instance.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_tabs;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RPLMatchPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RPLMatchView$$State();
    }
}
