/*
 * Gives GameStatPresenter its view state: each call makes a new GameStatView$$State that records
 * the presenter's view calls and passes them on.
 */
package ru.zenrovik.android.ui.game_statistic_statistic;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GameStatPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GameStatView$$State();
    }
}
