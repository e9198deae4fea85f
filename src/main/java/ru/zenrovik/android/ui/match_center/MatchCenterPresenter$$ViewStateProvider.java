/*
 * Tells the Moxy framework which view state to use for the presenter; each call returns a new
 * MatchCenterV1View$$State.
 */
package ru.zenrovik.android.ui.match_center;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MatchCenterPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MatchCenterV1View$$State();
    }
}
