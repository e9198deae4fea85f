/*
 * Records each ChatChannelView call as a command object and forwards it to every view currently
 * attached, so a presenter can talk to this one object instead of to the views directly. Every
 * method follows the same order: build the command, pass it to mViewCommands.beforeApply, return
 * if no view is attached, call the same method on each view in mViews, then pass the command to
 * afterApply. Each nested command class captures the call's arguments in final fields, and its
 * apply replays them on a given view. Every command is tagged with SkipStrategy, so a call made
 * while no view is attached is not kept for a view that attaches later.
 */
package ru.zenrovik.android.ui.chat_channel;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ChannelInfoResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.chat.ChatItem;
import ru.zenrovik.android.models.chat.ChatMessageResponse;

/**
 * Inherits mViews, mViewCommands and hasNotView from Moxy's MvpViewState, which manages attaching
 * and detaching the views this class forwards to.
 */
public class ChatChannelView$$State extends MvpViewState<ru.zenrovik.android.ui.chat_channel.ChatChannelView> implements ru.zenrovik.android.ui.chat_channel.ChatChannelView
{
    @Override
    public void onStartLoad() {
        ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnStartLoadCommand onStartLoadCommand
                = new ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnStartLoadCommand();
        // beforeApply runs before the no-view check, so the command strategy sees every call,
        // including calls that reach no view.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no view attached the method returns here and afterApply is never reached; under
        // SkipStrategy the call is then lost rather than queued.
        if (hasNotView()) {
            return;
        }

        // Each attached view receives the call in the iteration order of mViews.
        for (ru.zenrovik.android.ui.chat_channel.ChatChannelView view : mViews) {
            view.onStartLoad();
        }

        // afterApply runs only after every attached view has handled the call.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<ChatItem> data, boolean isNext, boolean isPost) {
        ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnLoadDataCommand onLoadDataCommand
                = new ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnLoadDataCommand(data, isNext, isPost);
        // The list is passed by reference, so the stored command and every view share the same
        // ArrayList; a change one view makes to it is visible to the others and to the command.
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.chat_channel.ChatChannelView view : mViews) {
            view.onLoadData(data, isNext, isPost);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnStopLoadLoadCommand onStopLoadLoadCommand
                = new ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnStopLoadLoadCommand();
        // Same order as every other method: the strategy is consulted first, then the views, then
        // the strategy again.
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.chat_channel.ChatChannelView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem errorItem) {
        ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnErrorCommand onErrorCommand
                = new ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnErrorCommand(errorItem);
        // The same ErrorItem instance goes to the command and to all views.
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.chat_channel.ChatChannelView view : mViews) {
            view.onError(errorItem);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onPostMessage(ChatMessageResponse chatMessageResponse) {
        ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnPostMessageCommand onPostMessageCommand
                = new ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnPostMessageCommand(chatMessageResponse);
        // chatMessageResponse is kept in the command as given; a null value is passed through to
        // the views unchanged.
        mViewCommands.beforeApply(onPostMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.chat_channel.ChatChannelView view : mViews) {
            view.onPostMessage(chatMessageResponse);
        }

        mViewCommands.afterApply(onPostMessageCommand);
    }

    @Override
    public void onStartPostMessage() {
        ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnStartPostMessageCommand onStartPostMessageCommand
                = new ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnStartPostMessageCommand();
        // Takes no arguments, so the command carries only the method name and strategy.
        mViewCommands.beforeApply(onStartPostMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.chat_channel.ChatChannelView view : mViews) {
            view.onStartPostMessage();
        }

        mViewCommands.afterApply(onStartPostMessageCommand);
    }

    @Override
    public void onEndPostMessage() {
        ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnEndPostMessageCommand onEndPostMessageCommand
                = new ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnEndPostMessageCommand();
        mViewCommands.beforeApply(onEndPostMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.chat_channel.ChatChannelView view : mViews) {
            view.onEndPostMessage();
        }

        mViewCommands.afterApply(onEndPostMessageCommand);
    }

    @Override
    public void onErrorPostMessage(ErrorItem errorItem) {
        ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnErrorPostMessageCommand onErrorPostMessageCommand
                = new ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnErrorPostMessageCommand(errorItem);
        // Uses its own command type, separate from OnErrorCommand, so load errors and posting
        // errors can be told apart by the view and by the strategy.
        mViewCommands.beforeApply(onErrorPostMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.chat_channel.ChatChannelView view : mViews) {
            view.onErrorPostMessage(errorItem);
        }

        mViewCommands.afterApply(onErrorPostMessageCommand);
    }

    @Override
    public void onPurchaseVip() {
        ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnPurchaseVipCommand onPurchaseVipCommand
                = new ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnPurchaseVipCommand();
        // Like the other calls, reaches only the views attached at this moment.
        mViewCommands.beforeApply(onPurchaseVipCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.chat_channel.ChatChannelView view : mViews) {
            view.onPurchaseVip();
        }

        mViewCommands.afterApply(onPurchaseVipCommand);
    }

    @Override
    public void onChannelInfo(ChannelInfoResponse channelInfoResponse) {
        ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnChannelInfoCommand onChannelInfoCommand
                = new ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnChannelInfoCommand(channelInfoResponse);
        // Forwards the channel info object by reference to the command and each view.
        mViewCommands.beforeApply(onChannelInfoCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.chat_channel.ChatChannelView view : mViews) {
            view.onChannelInfo(channelInfoResponse);
        }

        mViewCommands.afterApply(onChannelInfoCommand);
    }

    @Override
    public void onLoadInfoData(UserInfo userInfo) {
        ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnLoadInfoDataCommand onLoadInfoDataCommand
                = new ru.zenrovik.android.ui.chat_channel.ChatChannelView$$State.OnLoadInfoDataCommand(userInfo);
        // The UserInfo is shared, not copied, between the command and the views.
        mViewCommands.beforeApply(onLoadInfoDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.chat_channel.ChatChannelView view : mViews) {
            view.onLoadInfoData(userInfo);
        }

        mViewCommands.afterApply(onLoadInfoDataCommand);
    }

    /**
     * The string given to super names the view method the command stands for, and the strategy
     * class decides how the command queue treats it.
     */
    public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.ui.chat_channel.ChatChannelView> {
        /**
         * Package-private constructor on a non-static inner class, so each command holds a
         * reference to the enclosing state object.
         */
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.chat_channel.ChatChannelView mvpView) {
            mvpView.onStartLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.ui.chat_channel.ChatChannelView> {
        /**
         * Final fields keep the arguments captured at call time, so apply always replays exactly
         * what was first sent.
         */
        public final ArrayList<ChatItem> data;
        public final boolean isNext;
        public final boolean isPost;

        OnLoadDataCommand(ArrayList<ChatItem> data, boolean isNext, boolean isPost) {
            super("onLoadData", SkipStrategy.class);
            this.data = data;
            this.isNext = isNext;
            this.isPost = isPost;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.chat_channel.ChatChannelView mvpView) {
            // Replays with the same list reference, so any later change to that list shows up in
            // the replay.
            mvpView.onLoadData(data, isNext, isPost);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<ru.zenrovik.android.ui.chat_channel.ChatChannelView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.chat_channel.ChatChannelView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnErrorCommand extends ViewCommand<ru.zenrovik.android.ui.chat_channel.ChatChannelView> {
        /**
         * The error object captured when onError was called.
         */
        public final ErrorItem errorItem;

        OnErrorCommand(ErrorItem errorItem) {
            super("onError", SkipStrategy.class);
            this.errorItem = errorItem;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.chat_channel.ChatChannelView mvpView) {
            mvpView.onError(errorItem);
        }
    }

    public class OnPostMessageCommand extends ViewCommand<ru.zenrovik.android.ui.chat_channel.ChatChannelView> {
        /**
         * Holds the server response for a posted message as received by onPostMessage.
         */
        public final ChatMessageResponse chatMessageResponse;

        OnPostMessageCommand(ChatMessageResponse chatMessageResponse) {
            super("onPostMessage", SkipStrategy.class);
            this.chatMessageResponse = chatMessageResponse;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.chat_channel.ChatChannelView mvpView) {
            mvpView.onPostMessage(chatMessageResponse);
        }
    }

    public class OnStartPostMessageCommand extends ViewCommand<ru.zenrovik.android.ui.chat_channel.ChatChannelView> {
        OnStartPostMessageCommand() {
            super("onStartPostMessage", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.chat_channel.ChatChannelView mvpView) {
            mvpView.onStartPostMessage();
        }
    }

    public class OnEndPostMessageCommand extends ViewCommand<ru.zenrovik.android.ui.chat_channel.ChatChannelView> {
        OnEndPostMessageCommand() {
            super("onEndPostMessage", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.chat_channel.ChatChannelView mvpView) {
            mvpView.onEndPostMessage();
        }
    }

    public class OnErrorPostMessageCommand extends ViewCommand<ru.zenrovik.android.ui.chat_channel.ChatChannelView> {
        /**
         * Kept separate from OnErrorCommand's field even though the type is the same, because the
         * two commands replay different view methods.
         */
        public final ErrorItem errorItem;

        OnErrorPostMessageCommand(ErrorItem errorItem) {
            super("onErrorPostMessage", SkipStrategy.class);
            this.errorItem = errorItem;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.chat_channel.ChatChannelView mvpView) {
            mvpView.onErrorPostMessage(errorItem);
        }
    }

    public class OnPurchaseVipCommand extends ViewCommand<ru.zenrovik.android.ui.chat_channel.ChatChannelView> {
        OnPurchaseVipCommand() {
            super("onPurchaseVip", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.chat_channel.ChatChannelView mvpView) {
            mvpView.onPurchaseVip();
        }
    }

    public class OnChannelInfoCommand extends ViewCommand<ru.zenrovik.android.ui.chat_channel.ChatChannelView> {
        /**
         * The channel info object captured at call time.
         */
        public final ChannelInfoResponse channelInfoResponse;

        OnChannelInfoCommand(ChannelInfoResponse channelInfoResponse) {
            super("onChannelInfo", SkipStrategy.class);
            this.channelInfoResponse = channelInfoResponse;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.chat_channel.ChatChannelView mvpView) {
            mvpView.onChannelInfo(channelInfoResponse);
        }
    }

    public class OnLoadInfoDataCommand extends ViewCommand<ru.zenrovik.android.ui.chat_channel.ChatChannelView> {
        /**
         * The user info object captured at call time.
         */
        public final UserInfo userInfo;

        OnLoadInfoDataCommand(UserInfo userInfo) {
            super("onLoadInfoData", SkipStrategy.class);
            this.userInfo = userInfo;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.chat_channel.ChatChannelView mvpView) {
            mvpView.onLoadInfoData(userInfo);
        }
    }
}
