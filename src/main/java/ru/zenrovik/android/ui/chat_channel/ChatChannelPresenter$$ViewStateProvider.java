/*
 * Supplies the view state for ChatChannelPresenter; each call to getViewState returns a new
 * ChatChannelView$$State.
 */
package ru.zenrovik.android.ui.chat_channel;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ChatChannelPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChatChannelView$$State();
    }
}
