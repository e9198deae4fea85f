/*
 * Gives Moxy a new GameRatingView$$State for the presenter, which records view commands and
 * replays them to attached views.
 */
package ru.zenrovik.android.ui.game_rating;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GameRatingPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GameRatingView$$State();
    }
}
