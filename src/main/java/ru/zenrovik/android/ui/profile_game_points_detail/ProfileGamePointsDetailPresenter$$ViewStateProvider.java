/*
 * Supplies the detail presenter's view state by creating a new ProfileGamesPointsDetailView$$State
 * on each call.
 */
package ru.zenrovik.android.ui.profile_game_points_detail;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProfileGamePointsDetailPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileGamesPointsDetailView$$State();
    }
}
