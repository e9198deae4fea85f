/*
 * Sits between the presenter and its views. Each call from the presenter builds a command object
 * and hands it to the command queue. When at least one view is attached, the same method is then
 * called on every attached view. Every command here uses SkipStrategy, under which Moxy neither
 * stores nor replays it, so calls made while no view is attached are lost. For example, an
 * onLoadingError sent while the fragment is detached never shows its error block after the
 * fragment returns.
 */
package ru.zenrovik.android.shop.ui.navigateToShop;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.ShopsFeed;

public class NavigateToShopView$$State extends MvpViewState<NavigateToShopView> implements NavigateToShopView {
    @Override
    public void onStartLoading() {
        NavigateToShopView$$State.OnStartLoadingCommand command = new NavigateToShopView$$State.OnStartLoadingCommand();
        // beforeApply lets the strategy record the command. Under SkipStrategy the queue stays
        // unchanged.
        mViewCommands.beforeApply(command);
        // With no view attached the method returns here, and nothing is kept for later delivery.
        if (hasNotView()) return;

        // More than one view can be attached, and each one receives the call.
        for (NavigateToShopView view : mViews) {
            view.onStartLoading();
        }

        // afterApply lets the strategy drop or keep the command after delivery. SkipStrategy does
        // neither.
        mViewCommands.afterApply(command);
    }

    @Override
    public void onLoad(ArrayList<ShopsFeed> result) {
        NavigateToShopView$$State.OnLoadCommand command = new NavigateToShopView$$State.OnLoadCommand(result);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (NavigateToShopView view : mViews) {
            view.onLoad(result);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onLoadingError(ErrorItem error) {
        NavigateToShopView$$State.OnLoadingErrorCommand command = new NavigateToShopView$$State.OnLoadingErrorCommand(error);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (NavigateToShopView view : mViews) {
            view.onLoadingError(error);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onRetry() {
        NavigateToShopView$$State.OnRetryCommand command = new NavigateToShopView$$State.OnRetryCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (NavigateToShopView view : mViews) {
            view.onRetry();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each command records the method name, its strategy and any arguments, and apply repeats the
     * call on a given view.
     */
    public class OnStartLoadingCommand extends ViewCommand<NavigateToShopView> {
        OnStartLoadingCommand() {
            super("onStartLoading", SkipStrategy.class);
        }

        @Override
        public void apply(NavigateToShopView mvpView) {
            mvpView.onStartLoading();
        }
    }

    public class OnLoadCommand extends ViewCommand<NavigateToShopView> {

        /**
         * Holds the list by reference, so later changes to it are visible to anyone who applies
         * the command.
         */
        public final ArrayList<ShopsFeed> result;
        OnLoadCommand(ArrayList<ShopsFeed> result) {
            super("onLoad", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(NavigateToShopView mvpView) {
            mvpView.onLoad(result);
        }
    }

    public class OnLoadingErrorCommand extends ViewCommand<NavigateToShopView> {

        public final ErrorItem error;
        OnLoadingErrorCommand(ErrorItem error) {
            super("onLoadingError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(NavigateToShopView mvpView) {
            mvpView.onLoadingError(error);
        }
    }

    public class OnRetryCommand extends ViewCommand<NavigateToShopView> {
        OnRetryCommand() {
            super("onRetry", SkipStrategy.class);
        }

        @Override
        public void apply(NavigateToShopView mvpView) {
            mvpView.onRetry();
        }
    }
}
