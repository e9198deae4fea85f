/*
 * Supplies the view state for the match center presenter, creating a new MatchCenterView$$State
 * each time getViewState is called.
 */
package ru.zenrovik.android.ui.match_center;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MatchCenterPagePresenter$$ViewStateProvider extends ViewStateProvider {

    @SuppressWarnings("unchecked")
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MatchCenterView$$State();
    }
}
