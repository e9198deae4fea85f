/*
 * Hands the MVP library a new ArenaView$$State each time getViewState is called, as
 * ArenaPresenter's view state.
 */
package ru.zenrovik.android.tickets.ui.arena;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ArenaPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ArenaView$$State();
    }
}
