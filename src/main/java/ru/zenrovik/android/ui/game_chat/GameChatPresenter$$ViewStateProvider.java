/*
 * Gives Moxy the view-state object for GameChatPresenter, returning a new GameChatView$$State on
 * each call.
 */
package ru.zenrovik.android.ui.game_chat;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GameChatPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
public MvpViewState<? extends MvpView> getViewState()
    {
        return new ru.zenrovik.android.ui.game_chat.GameChatView$$State();
    }
}
