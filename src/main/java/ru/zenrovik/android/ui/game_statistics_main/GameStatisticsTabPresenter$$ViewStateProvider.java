/*
 * Supplies a new GameStatisticsTabView$$State whenever the MVP library asks for the presenter's
 * view state, the object through which getViewState calls reach the fragment.
 */
package ru.zenrovik.android.ui.game_statistics_main;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GameStatisticsTabPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GameStatisticsTabView$$State();
    }
}
