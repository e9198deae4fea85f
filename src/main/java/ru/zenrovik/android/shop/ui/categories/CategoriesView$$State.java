/*
 * Sits between CategoriesPresenter and its attached views: each CategoriesView method wraps the
 * call in a command, offers it to the command queue, and then calls the same method on every
 * attached view. Every command here uses SkipStrategy, so none is kept in the queue. A call made
 * while no view is attached is dropped and not replayed when a view attaches. For
 * CategoriesFragment this means a result that arrives with no view attached is lost, and the next
 * onCreateView starts a fresh load.
 */
package ru.zenrovik.android.shop.ui.categories;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;

public class CategoriesView$$State extends MvpViewState<ru.zenrovik.android.shop.ui.categories.CategoriesView> implements ru.zenrovik.android.shop.ui.categories.CategoriesView {
    /**
     * Command for onStartLoading; apply performs the call on one given view.
     */
    public class OnStartLoadingCommand extends ViewCommand<ru.zenrovik.android.shop.ui.categories.CategoriesView> {
        OnStartLoadingCommand() {
            super("onStartLoading", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.shop.ui.categories.CategoriesView mViewstate) {
            mViewstate.onStartLoading();
        }
    }

    @Override
    public void onStartLoading() {
        OnStartLoadingCommand onStartLoadingCommand = new OnStartLoadingCommand();
        // beforeApply lets the strategy decide what the queue keeps, and SkipStrategy keeps
        // nothing.
        this.mViewCommands.beforeApply(onStartLoadingCommand);

        // With no attached view, the call ends here without reaching any view.
        if (this.hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.shop.ui.categories.CategoriesView mView : mViews) {
            mView.onStartLoading();
        }

        // afterApply is reached only after the attached views have received the call.
        this.mViewCommands.afterApply(onStartLoadingCommand);
    }

    public class OnLoadCommand extends ViewCommand<ru.zenrovik.android.shop.ui.categories.CategoriesView> {
        /**
         * Holds the same list the presenter passed, not a copy.
         */
        public final java.util.ArrayList<ru.zenrovik.android.models.shop.v1.Category> result;

        OnLoadCommand(java.util.ArrayList<ru.zenrovik.android.models.shop.v1.Category> result) {
            super("onLoad", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ru.zenrovik.android.shop.ui.categories.CategoriesView mViewstate) {
            mViewstate.onLoad(result);
        }
    }

    @Override
    public void onLoad(java.util.ArrayList<ru.zenrovik.android.models.shop.v1.Category> result) {
        OnLoadCommand onLoadCommand = new OnLoadCommand(result);
        this.mViewCommands.beforeApply(onLoadCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.shop.ui.categories.CategoriesView mView : mViews) {
            // Every attached view receives the same list instance.
            mView.onLoad(result);
        }

        this.mViewCommands.afterApply(onLoadCommand);
    }

    public class OnLoadingErrorCommand extends ViewCommand<ru.zenrovik.android.shop.ui.categories.CategoriesView> {
        public final ErrorItem error;

        OnLoadingErrorCommand(ErrorItem error) {
            super("onLoadingError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.shop.ui.categories.CategoriesView mViewstate) {
            mViewstate.onLoadingError(error);
        }
    }

    @Override
    public void onLoadingError(ErrorItem error) {
        OnLoadingErrorCommand onLoadingErrorCommand = new OnLoadingErrorCommand(error);
        this.mViewCommands.beforeApply(onLoadingErrorCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.shop.ui.categories.CategoriesView mView : mViews) {
            mView.onLoadingError(error);
        }

        this.mViewCommands.afterApply(onLoadingErrorCommand);
    }

    public class OnRetryCommand extends ViewCommand<ru.zenrovik.android.shop.ui.categories.CategoriesView> {
        OnRetryCommand() {
            super("onRetry", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.shop.ui.categories.CategoriesView mViewstate) {
            mViewstate.onRetry();
        }
    }

    @Override
    public void onRetry() {
        OnRetryCommand onRetryCommand = new OnRetryCommand();
        // A retry request follows the same path, so a retry tap made while no view is attached
        // does nothing.
        this.mViewCommands.beforeApply(onRetryCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.shop.ui.categories.CategoriesView mView : mViews) {
            mView.onRetry();
        }

        this.mViewCommands.afterApply(onRetryCommand);
    }
}
