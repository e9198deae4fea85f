/*
 * Gives Moxy a new ProfileGamesPointsView$$State as the view state for ProfileGamePointsPresenter,
 * so view commands are recorded and replayed to the attached view.
 */
package ru.zenrovik.android.ui.profile_game_points;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProfileGamePointsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileGamesPointsView$$State();
    }
}
