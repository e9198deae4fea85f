/*
 * Declares the calls a chat channel screen receives from its presenter: starting and stopping a
 * message load, load errors and loaded data, the start, end, result and error steps of posting a
 * message, user and channel info, and a VIP purchase. The type-level SkipStrategy applies to every
 * method, so no call is replayed to a view that attaches afterwards.
 */
package ru.zenrovik.android.ui.chat_channel;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ChannelInfoResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.chat.ChatItem;
import ru.zenrovik.android.models.chat.ChatMessageResponse;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(value = SkipStrategy.class)
public interface ChatChannelView extends BaseView {
    void onStartLoad();
    void onStopLoadLoad();
    void onError(ErrorItem errorItem);
    void onLoadData(ArrayList<ChatItem> data, boolean isNext, boolean isPost);
    void onPostMessage(ChatMessageResponse chatMessageResponse);
    void onErrorPostMessage(ErrorItem errorItem);
    void onStartPostMessage();
    void onEndPostMessage();
    void onLoadInfoData(UserInfo userInfo);
    void onChannelInfo(ChannelInfoResponse channelInfoResponse);
    void onPurchaseVip();
}
