/*
 * Supplies the presenter's view state: each getViewState call builds a new GameView$$State, which
 * buffers view commands and forwards them to views.
 */
package ru.zenrovik.android.ui.game;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GamePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ru.zenrovik.android.ui.game.GameView$$State();
    }

}
