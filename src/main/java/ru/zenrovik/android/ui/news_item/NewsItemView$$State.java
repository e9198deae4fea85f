/*
 * Sits between NewsItemPresenter and any attached NewsItemView. Each view method wraps its
 * arguments in a command, hands the command to the queue's beforeApply, forwards the call to every
 * attached view, and then calls afterApply. Every command uses SkipStrategy, which keeps nothing
 * in the queue. A call made while no view is attached is therefore dropped and not replayed later.
 * The nested command classes hold the arguments and can apply the same call again to a given view.
 */
package ru.zenrovik.android.ui.news_item;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.LikesResponse;

public class NewsItemView$$State extends MvpViewState<ru.zenrovik.android.ui.news_item.NewsItemView> implements ru.zenrovik.android.ui.news_item.NewsItemView {
    /**
     * Every method below follows this pattern: the command is created and passed to beforeApply
     * even when no view is attached, and hasNotView returns before delivery and before afterApply.
     */
    @Override
    public void onStartLoad() {
        ru.zenrovik.android.ui.news_item.NewsItemView$$State.OnStartLoadCommand  onStartLoadCommand = new ru.zenrovik.android.ui.news_item.NewsItemView$$State.OnStartLoadCommand();
        mViewCommands.beforeApply(onStartLoadCommand);
        if (hasNotView()) {
            return;
        }

        // Each attached view gets the same call, in the iteration order of mViews.
        for (ru.zenrovik.android.ui.news_item.NewsItemView view : mViews) {
            view.onStartLoad();
        }

        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> result) {
        // The command holds the same list object the presenter built, with no copy made.
        ru.zenrovik.android.ui.news_item.NewsItemView$$State.OnLoadDataCommand  onLoadDataCommand = new ru.zenrovik.android.ui.news_item.NewsItemView$$State.OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.news_item.NewsItemView view : mViews) {
            view.onLoadData(result);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        ru.zenrovik.android.ui.news_item.NewsItemView$$State.OnStopLoadLoadCommand  onStopLoadLoadCommand = new ru.zenrovik.android.ui.news_item.NewsItemView$$State.OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.news_item.NewsItemView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(String error) {
        ru.zenrovik.android.ui.news_item.NewsItemView$$State.OnErrorCommand  onErrorCommand = new ru.zenrovik.android.ui.news_item.NewsItemView$$State.OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.news_item.NewsItemView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onSetLikes(LikesResponse result, int position) {
        // The position travels with the command, so a reapplied call targets the same row.
        ru.zenrovik.android.ui.news_item.NewsItemView$$State.OnSetLikesCommand  onSetLikesCommand = new ru.zenrovik.android.ui.news_item.NewsItemView$$State.OnSetLikesCommand(result, position);
        mViewCommands.beforeApply(onSetLikesCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.news_item.NewsItemView view : mViews) {
            view.onSetLikes(result, position);
        }

        mViewCommands.afterApply(onSetLikesCommand);
    }

    @Override
    public void onSetLikesError(ErrorItem error) {
        ru.zenrovik.android.ui.news_item.NewsItemView$$State.OnSetLikesErrorCommand  onSetLikesErrorCommand = new ru.zenrovik.android.ui.news_item.NewsItemView$$State.OnSetLikesErrorCommand(error);
        mViewCommands.beforeApply(onSetLikesErrorCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.news_item.NewsItemView view : mViews) {
            view.onSetLikesError(error);
        }

        mViewCommands.afterApply(onSetLikesErrorCommand);
    }

    @Override
    public void onNetworkError() {
        ru.zenrovik.android.ui.news_item.NewsItemView$$State.OnNetworkErrorCommand  onNetworkErrorCommand = new ru.zenrovik.android.ui.news_item.NewsItemView$$State.OnNetworkErrorCommand();
        mViewCommands.beforeApply(onNetworkErrorCommand);
        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.news_item.NewsItemView view : mViews) {
            view.onNetworkError();
        }

        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    /**
     * Each command is named after the view method it replays and is tagged with SkipStrategy;
     * apply calls that method on the given view.
     */
    public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.ui.news_item.NewsItemView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.news_item.NewsItemView view) {
            view.onStartLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.ui.news_item.NewsItemView> {
        /**
         * The captured argument is fixed when the command is constructed.
         */
        public final ArrayList<BaseObject> result;

        OnLoadDataCommand(ArrayList<BaseObject> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.news_item.NewsItemView view) {
            view.onLoadData(result);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<ru.zenrovik.android.ui.news_item.NewsItemView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.news_item.NewsItemView view) {
            view.onStopLoadLoad();
        }
    }

    public class OnErrorCommand extends ViewCommand<ru.zenrovik.android.ui.news_item.NewsItemView> {
        public final String error;

        OnErrorCommand(String error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.news_item.NewsItemView view) {
            view.onError(error);
        }
    }

    public class OnSetLikesCommand extends ViewCommand<ru.zenrovik.android.ui.news_item.NewsItemView> {
        /**
         * Both arguments are fixed at construction, so a replay delivers exactly what the
         * presenter passed.
         */
        public final LikesResponse result;
        public final int position;

        OnSetLikesCommand(LikesResponse result, int position) {
            super("onSetLikes", SkipStrategy.class);
            this.result = result;
            this.position = position;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.news_item.NewsItemView view) {
            view.onSetLikes(result, position);
        }
    }

    public class OnSetLikesErrorCommand extends ViewCommand<ru.zenrovik.android.ui.news_item.NewsItemView> {
        public final ErrorItem error;

        OnSetLikesErrorCommand(ErrorItem error) {
            super("onSetLikesError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.news_item.NewsItemView view) {
            view.onSetLikesError(error);
        }
    }

    public class OnNetworkErrorCommand extends ViewCommand<ru.zenrovik.android.ui.news_item.NewsItemView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.news_item.NewsItemView view) {
            view.onNetworkError();
        }
    }
}
