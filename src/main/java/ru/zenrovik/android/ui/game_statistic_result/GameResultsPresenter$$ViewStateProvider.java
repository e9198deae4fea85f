/*
 * Supplies Moxy with a new GameResultsView$$State as the view state for GameResultsPresenter.
 */
package ru.zenrovik.android.ui.game_statistic_result;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GameResultsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GameResultsView$$State();
    }
}
