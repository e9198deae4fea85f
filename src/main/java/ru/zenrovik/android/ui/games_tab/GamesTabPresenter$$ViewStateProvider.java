/*
 * Gives the MVP library a fresh GamesTabView$$State each time a GamesTabPresenter needs a view
 * state.
 */
package ru.zenrovik.android.ui.games_tab;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GamesTabPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GamesTabView$$State();
    }

}
