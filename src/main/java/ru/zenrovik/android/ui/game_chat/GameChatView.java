/*
 * Declares the callbacks GameChatPresenter sends to its screen for loading chat pages, posting
 * messages and showing channel info; the type-level SkipStrategy makes every call a one-off that
 * is not kept for views attaching later.
 */
package ru.zenrovik.android.ui.game_chat;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ChannelInfoResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.chat.ChatItem;
import ru.zenrovik.android.models.chat.ChatMessageResponse;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface GameChatView extends BaseView {

    void onStartLoad();

    /**
     * next is false for the first page and true for later ones; end tells the view that no further
     * page exists.
     */
    void onLoadData(ArrayList<ChatItem> result, boolean next, boolean end);

    void onStopLoadLoad();

    void onError(ErrorItem error);

    void onPostMessage(ChatMessageResponse result);

    void onStartPostMessage();

    void onEndPostMessage();

    void onErrorPostMessage(ErrorItem error);

    void onPurchaseVip();

    void onChannelInfo(ChannelInfoResponse info);

    void onLoadInfoData(UserInfo result);
}
