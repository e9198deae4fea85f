/*
 * Supplies a new GameSettingView$$State on each getViewState call, for Moxy to route the
 * presenter's view calls through.
 */
package ru.zenrovik.android.ui.game_settings;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GameSettingPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GameSettingView$$State();
    }
}
