/*
 * Records and forwards every GameChatView call the presenter makes. Each method wraps its
 * arguments in a command object and hands it to the command queue, then calls the same method on
 * each attached view. The presenter reaches views only through this object via getViewState(), so
 * it can call view methods while no view is attached. Every command here uses SkipStrategy, which
 * in Moxy keeps no copy, so a view that attaches later, for example after a screen rotation, does
 * not receive calls made while it was absent.
 */
package ru.zenrovik.android.ui.game_chat;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class GameChatView$$State extends MvpViewState<ru.zenrovik.android.ui.game_chat.GameChatView> implements ru.zenrovik.android.ui.game_chat.GameChatView
{


    /**
     * Same three steps as every method below: queue the command, stop if no view is attached,
     * otherwise call each attached view and let the queue finish the command.
     */
    @Override
public void onStartLoad()
    {
        ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnStartLoadCommand onStartLoadCommand = new ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnStartLoadCommand();
        // beforeApply comes before the no-view check, so the strategy sees the command even when
        // nobody is attached; under SkipStrategy it is not stored either way.
        mViewCommands.beforeApply(onStartLoadCommand);

        // When no view is attached the call is dropped for good, since SkipStrategy leaves nothing
        // to replay.
        if (hasNotView()) {
            return;
        }

        // Each attached view receives the call directly, with no copy of the arguments per view.
        for(ru.zenrovik.android.ui.game_chat.GameChatView view : mViews) {
            view.onStartLoad();
        }

        // Reached only when at least one view got the call; under SkipStrategy afterApply changes
        // nothing.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    /**
     * Command objects are what the queue would replay; the name string and the strategy class
     * passed to super identify the call and decide whether it is kept.
     */
    public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.ui.game_chat.GameChatView>
    {
        OnStartLoadCommand()
        {
            super("onStartLoad", SkipStrategy.class);
        }

@Override
public void apply(ru.zenrovik.android.ui.game_chat.GameChatView mvpView)
        {
                mvpView.onStartLoad();
        }
    }

/**
 * Forwards a page of chat items with next and end unchanged, so a view attached only later misses
 * this page entirely.
 */
@Override
public void onLoadData(java.util.ArrayList<ru.zenrovik.android.models.chat.ChatItem> result,boolean next,boolean end)
    {
        // The command keeps the same list reference the presenter passed; no copy is made here.
        ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnLoadDataCommand onLoadDataCommand = new ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnLoadDataCommand(result,next,end);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.game_chat.GameChatView view : mViews) {
            view.onLoadData(result,next,end);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.ui.game_chat.GameChatView>
    {
        /**
         * The arguments are kept exactly as given, so apply can pass them on unchanged.
         */
        public final java.util.ArrayList<ru.zenrovik.android.models.chat.ChatItem> result;
        public final boolean next;
        public final boolean end;
        OnLoadDataCommand(java.util.ArrayList<ru.zenrovik.android.models.chat.ChatItem> result,boolean next,boolean end)
        {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
            this.next = next;
            this.end = end;
        }

@Override
public void apply(ru.zenrovik.android.ui.game_chat.GameChatView mvpView)
        {
                // The arguments go back in their declared order: result, next, end.
                mvpView.onLoadData(result, next, end);
        }
    }

/**
 * This call carries no data, so unlike the load and error calls its command class has no fields.
 */
@Override
public void onStopLoadLoad()
    {
        ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnStopLoadLoadCommand onStopLoadLoadCommand = new ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.game_chat.GameChatView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    public class OnStopLoadLoadCommand extends ViewCommand<ru.zenrovik.android.ui.game_chat.GameChatView>
    {
        OnStopLoadLoadCommand()
        {
            super("onStopLoadLoad", SkipStrategy.class);
        }

@Override
public void apply(ru.zenrovik.android.ui.game_chat.GameChatView mvpView)
        {
                mvpView.onStopLoadLoad();
        }
    }

/**
 * Receives load failures from the presenter: the error from a response body, the one parsed from a
 * failed HTTP response, or ErrorItem.getDefaultError() after an exception.
 */
@Override
public void onError(ru.zenrovik.android.models.V2.ErrorItem error)
    {
        ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnErrorCommand onErrorCommand = new ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.game_chat.GameChatView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    public class OnErrorCommand extends ViewCommand<ru.zenrovik.android.ui.game_chat.GameChatView>
    {
        /**
         * Holds the ErrorItem reference as passed, for apply to hand back.
         */
        public final ru.zenrovik.android.models.V2.ErrorItem error;
        OnErrorCommand(ru.zenrovik.android.models.V2.ErrorItem error)
        {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

@Override
public void apply(ru.zenrovik.android.ui.game_chat.GameChatView mvpView)
        {
                mvpView.onError(error);
        }
    }

/**
 * Carries the full ChatMessageResponse of a successful post; in the presenter it is followed by
 * onEndPostMessage.
 */
@Override
public void onPostMessage(ru.zenrovik.android.models.chat.ChatMessageResponse result)
    {
        ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnPostMessageCommand onPostMessageCommand = new ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnPostMessageCommand(result);
        mViewCommands.beforeApply(onPostMessageCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.game_chat.GameChatView view : mViews) {
            view.onPostMessage(result);
        }

        mViewCommands.afterApply(onPostMessageCommand);
    }

    public class OnPostMessageCommand extends ViewCommand<ru.zenrovik.android.ui.game_chat.GameChatView>
    {
        public final ru.zenrovik.android.models.chat.ChatMessageResponse result;
        OnPostMessageCommand(ru.zenrovik.android.models.chat.ChatMessageResponse result)
        {
            super("onPostMessage", SkipStrategy.class);
            this.result = result;
        }

@Override
public void apply(ru.zenrovik.android.ui.game_chat.GameChatView mvpView)
        {
                mvpView.onPostMessage(result);
        }
    }

/**
 * postMessage sends this before making the request, and sends onEndPostMessage after both success
 * and failure.
 */
@Override
public void onStartPostMessage()
    {
        ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnStartPostMessageCommand onStartPostMessageCommand = new ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnStartPostMessageCommand();
        mViewCommands.beforeApply(onStartPostMessageCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.game_chat.GameChatView view : mViews) {
            view.onStartPostMessage();
        }

        mViewCommands.afterApply(onStartPostMessageCommand);
    }

    public class OnStartPostMessageCommand extends ViewCommand<ru.zenrovik.android.ui.game_chat.GameChatView>
    {
        OnStartPostMessageCommand()
        {
            super("onStartPostMessage", SkipStrategy.class);
        }

@Override
public void apply(ru.zenrovik.android.ui.game_chat.GameChatView mvpView)
        {
                mvpView.onStartPostMessage();
        }
    }

/**
 * Skipped like the rest, so a view attached only after the post completed does not receive this
 * end signal.
 */
@Override
public void onEndPostMessage()
    {
        ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnEndPostMessageCommand onEndPostMessageCommand = new ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnEndPostMessageCommand();
        mViewCommands.beforeApply(onEndPostMessageCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.game_chat.GameChatView view : mViews) {
            view.onEndPostMessage();
        }

        mViewCommands.afterApply(onEndPostMessageCommand);
    }

    public class OnEndPostMessageCommand extends ViewCommand<ru.zenrovik.android.ui.game_chat.GameChatView>
    {
        OnEndPostMessageCommand()
        {
            super("onEndPostMessage", SkipStrategy.class);
        }

@Override
public void apply(ru.zenrovik.android.ui.game_chat.GameChatView mvpView)
        {
                mvpView.onEndPostMessage();
        }
    }

/**
 * Failures of postMessage come here rather than to onError, which keeps send errors apart from
 * load errors; onEndPostMessage still follows.
 */
@Override
public void onErrorPostMessage(ru.zenrovik.android.models.V2.ErrorItem error)
    {
        ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnErrorPostMessageCommand onErrorPostMessageCommand = new ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnErrorPostMessageCommand(error);
        mViewCommands.beforeApply(onErrorPostMessageCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.game_chat.GameChatView view : mViews) {
            view.onErrorPostMessage(error);
        }

        mViewCommands.afterApply(onErrorPostMessageCommand);
    }

    public class OnErrorPostMessageCommand extends ViewCommand<ru.zenrovik.android.ui.game_chat.GameChatView>
    {
        public final ru.zenrovik.android.models.V2.ErrorItem error;
        OnErrorPostMessageCommand(ru.zenrovik.android.models.V2.ErrorItem error)
        {
            super("onErrorPostMessage", SkipStrategy.class);
            this.error = error;
        }

@Override
public void apply(ru.zenrovik.android.ui.game_chat.GameChatView mvpView)
        {
                mvpView.onErrorPostMessage(error);
        }
    }

/**
 * Dispatch matches onStartLoad; the command has no fields because the call carries no data.
 */
@Override
public void onPurchaseVip()
    {
        ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnPurchaseVipCommand onPurchaseVipCommand = new ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnPurchaseVipCommand();
        mViewCommands.beforeApply(onPurchaseVipCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.game_chat.GameChatView view : mViews) {
            view.onPurchaseVip();
        }

        mViewCommands.afterApply(onPurchaseVipCommand);
    }

    public class OnPurchaseVipCommand extends ViewCommand<ru.zenrovik.android.ui.game_chat.GameChatView>
    {
        OnPurchaseVipCommand()
        {
            super("onPurchaseVip", SkipStrategy.class);
        }

@Override
public void apply(ru.zenrovik.android.ui.game_chat.GameChatView mvpView)
        {
                mvpView.onPurchaseVip();
        }
    }

/**
 * The presenter calls this only when getChannelInfo got a successful response with no error in its
 * body; failures of that request never come through here.
 */
@Override
public void onChannelInfo(ru.zenrovik.android.models.V2.ChannelInfoResponse info)
    {
        ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnChannelInfoCommand onChannelInfoCommand = new ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnChannelInfoCommand(info);
        mViewCommands.beforeApply(onChannelInfoCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.game_chat.GameChatView view : mViews) {
            view.onChannelInfo(info);
        }

        mViewCommands.afterApply(onChannelInfoCommand);
    }

    public class OnChannelInfoCommand extends ViewCommand<ru.zenrovik.android.ui.game_chat.GameChatView>
    {
        /**
         * Holds the whole ChannelInfoResponse as given by the presenter.
         */
        public final ru.zenrovik.android.models.V2.ChannelInfoResponse info;
        OnChannelInfoCommand(ru.zenrovik.android.models.V2.ChannelInfoResponse info)
        {
            super("onChannelInfo", SkipStrategy.class);
            this.info = info;
        }

@Override
public void apply(ru.zenrovik.android.ui.game_chat.GameChatView mvpView)
        {
                mvpView.onChannelInfo(info);
        }
    }

/**
 * Same dispatch for a UserInfo result; every step runs on the calling thread, and the presenter's
 * calls arrive on the ui scheduler because of its observeOn.
 */
@Override
public void onLoadInfoData(ru.zenrovik.android.models.V2.UserInfo result)
    {
        ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnLoadInfoDataCommand onLoadInfoDataCommand = new ru.zenrovik.android.ui.game_chat.GameChatView$$State.OnLoadInfoDataCommand(result);
        mViewCommands.beforeApply(onLoadInfoDataCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.game_chat.GameChatView view : mViews) {
            view.onLoadInfoData(result);
        }

        mViewCommands.afterApply(onLoadInfoDataCommand);
    }

    public class OnLoadInfoDataCommand extends ViewCommand<ru.zenrovik.android.ui.game_chat.GameChatView>
    {
        public final ru.zenrovik.android.models.V2.UserInfo result;
        OnLoadInfoDataCommand(ru.zenrovik.android.models.V2.UserInfo result)
        {
            super("onLoadInfoData", SkipStrategy.class);
            this.result = result;
        }

@Override
public void apply(ru.zenrovik.android.ui.game_chat.GameChatView mvpView)
        {
                // apply is the replay path: it calls the view directly without touching the queue
                // again.
                mvpView.onLoadInfoData(result);
        }
    }

}
