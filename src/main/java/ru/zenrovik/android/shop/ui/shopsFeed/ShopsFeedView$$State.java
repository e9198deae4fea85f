/*
 * Stands between ShopsFeedPresenter and its attached views. Each ShopsFeedView call is wrapped in
 * a command, passed to the command queue before and after it is applied, and forwarded to every
 * attached view. All four commands use SkipStrategy, so none of them is kept for replay to views
 * that attach later.
 */
package ru.zenrovik.android.shop.ui.shopsFeed;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.ShopsFeed;

// Generated code from Moxy. Do not modify!
public class ShopsFeedView$$State extends MvpViewState<ShopsFeedView> implements ShopsFeedView {
    @Override
    public void onStartLoading() {
        OnStartLoadingCommand onStartLoadingCommand = new OnStartLoadingCommand();
        mViewCommands.beforeApply(onStartLoadingCommand);

        // With no view attached, the call is dropped and afterApply is never reached for this
        // command.
        if (hasNotView()) return;

        // All attached views receive the call, not just one of them.
        for (ShopsFeedView view : mViews) {
            view.onStartLoading();
        }

        mViewCommands.afterApply(onStartLoadingCommand);
    }

    @Override
    public void onLoad(ArrayList<ShopsFeed> result) {
        // The command keeps the same result list the presenter passed, not a copy.
        OnLoadCommand onLoadCommand = new OnLoadCommand(result);
        mViewCommands.beforeApply(onLoadCommand);

        if (hasNotView()) return;

        for (ShopsFeedView view : mViews) {
            view.onLoad(result);
        }

        mViewCommands.afterApply(onLoadCommand);
    }

    @Override
    public void onLoadingError(ErrorItem error) {
        OnLoadingErrorCommand onLoadingErrorCommand = new OnLoadingErrorCommand(error);
        mViewCommands.beforeApply(onLoadingErrorCommand);

        if (hasNotView()) return;

        for (ShopsFeedView view : mViews) {
            view.onLoadingError(error);
        }

        mViewCommands.afterApply(onLoadingErrorCommand);
    }

    @Override
    public void onRetry() {
        // As in the other three methods, the command is created even when no view is attached.
        OnRetryCommand onRetryCommand = new OnRetryCommand();
        mViewCommands.beforeApply(onRetryCommand);

        if (hasNotView()) return;

        for (ShopsFeedView view : mViews) {
            view.onRetry();
        }

        mViewCommands.afterApply(onRetryCommand);
    }

    /**
     * Each command carries its method name as its tag and SkipStrategy as its queue strategy, and
     * apply replays the call on one view.
     */
    public class OnStartLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ShopsFeedView> {
        OnStartLoadingCommand() {
            super("onStartLoading", SkipStrategy.class);
        }

        @Override
        public void apply(ShopsFeedView mvpView) {
            mvpView.onStartLoading();
        }
    }

    public class OnLoadCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ShopsFeedView> {
        /**
         * Held by reference, while the fragment copies the elements into its own list.
         */
        public final ArrayList<ShopsFeed> result;

        OnLoadCommand(ArrayList<ShopsFeed> result) {
            super("onLoad", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ShopsFeedView mvpView) {
            mvpView.onLoad(result);
        }
    }

    public class OnLoadingErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ShopsFeedView> {
        public final ErrorItem error;

        OnLoadingErrorCommand(ErrorItem error) {
            super("onLoadingError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ShopsFeedView mvpView) {
            mvpView.onLoadingError(error);
        }
    }

    /**
     * Carries no data, so applying it only calls onRetry.
     */
    public class OnRetryCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ShopsFeedView> {
        OnRetryCommand() {
            super("onRetry", SkipStrategy.class);
        }

        @Override
        public void apply(ShopsFeedView mvpView) {
            mvpView.onRetry();
        }
    }
}
