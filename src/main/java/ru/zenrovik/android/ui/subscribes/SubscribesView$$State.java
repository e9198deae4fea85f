/*
 * Records the presenter's calls and forwards them to every attached subscriptions view. Each
 * method wraps its arguments in a matching command object and offers it to the mViewCommands queue
 * with beforeApply. If any view is attached, it then calls the same method on each one and reports
 * afterApply. Every command is built with SkipStrategy, so under Moxy's rules it is dropped rather
 * than replayed to views that attach later. A call made while no view is attached therefore has no
 * visible effect. The inner command classes hold each call's argument so apply can repeat that
 * call on a given view.
 */
package ru.zenrovik.android.ui.subscribes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ErrorItem;

public class SubscribesView$$State extends MvpViewState<ru.zenrovik.android.ui.subscribes.SubscribesView> implements ru.zenrovik.android.ui.subscribes.SubscribesView {
    @Override
    public void onLoadData(java.util.ArrayList<BaseObject> result) {
        // The command is created before the view check so the strategy sees the call even when no
        // view is there to receive it.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        // Returning here skips afterApply as well, so with no attached view the queue only gets
        // the beforeApply step for this command.
        if (hasNotView()) return;

        // The same list reference is passed to each attached view in turn, so a change one view
        // makes to the list is seen by the next.
        for (ru.zenrovik.android.ui.subscribes.SubscribesView view : mViews) {
            view.onLoadData(result);
        }

        // afterApply runs only after every attached view has been called, letting the strategy
        // finish with the command once delivery is done.
        mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onLoadCategoriesData(java.util.ArrayList<Category> result) {
        OnLoadCategoriesDataCommand onLoadCategoriesDataCommand = new OnLoadCategoriesDataCommand(result);
        mViewCommands.beforeApply(onLoadCategoriesDataCommand);

        if (hasNotView()) return;

        for (ru.zenrovik.android.ui.subscribes.SubscribesView view : mViews) {
            view.onLoadCategoriesData(result);
        }

        mViewCommands.afterApply(onLoadCategoriesDataCommand);
    }

    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        mViewCommands.beforeApply(onStartLoadCommand);

        if (hasNotView()) return;

        for (ru.zenrovik.android.ui.subscribes.SubscribesView view : mViews) {
            view.onStartLoad();
        }

        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) return;

        for (ru.zenrovik.android.ui.subscribes.SubscribesView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem result) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(result);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) return;

        for (ru.zenrovik.android.ui.subscribes.SubscribesView view : mViews) {
            view.onError(result);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    /**
     * The categories error arrives as a plain String, unlike onError, which carries an ErrorItem.
     */
    @Override
    public void onCategoriesError(String result) {
        OnCategoriesErrorCommand onCategoriesErrorCommand = new OnCategoriesErrorCommand(result);
        mViewCommands.beforeApply(onCategoriesErrorCommand);

        if (hasNotView()) return;

        for (ru.zenrovik.android.ui.subscribes.SubscribesView view : mViews) {
            view.onCategoriesError(result);
        }

        mViewCommands.afterApply(onCategoriesErrorCommand);
    }

    /**
     * Holds the list passed to onLoadData so apply can deliver that same list to a single view.
     */
    public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.ui.subscribes.SubscribesView> {
        public final java.util.ArrayList<BaseObject> result;

        OnLoadDataCommand(java.util.ArrayList<BaseObject> result) {
            // The first argument is the command's tag, the method name. The second names the
            // strategy that decides how the queue treats this command.
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.subscribes.SubscribesView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    public class OnLoadCategoriesDataCommand extends ViewCommand<ru.zenrovik.android.ui.subscribes.SubscribesView> {
        public final java.util.ArrayList<Category> result;

        OnLoadCategoriesDataCommand(java.util.ArrayList<Category> result) {
            super("onLoadCategoriesData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.subscribes.SubscribesView mvpView) {
            mvpView.onLoadCategoriesData(result);
        }
    }

    /**
     * Carries no data because onStartLoad takes no arguments.
     */
    public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.ui.subscribes.SubscribesView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.subscribes.SubscribesView mvpView) {
            mvpView.onStartLoad();
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<ru.zenrovik.android.ui.subscribes.SubscribesView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.subscribes.SubscribesView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnErrorCommand extends ViewCommand<ru.zenrovik.android.ui.subscribes.SubscribesView> {
        /**
         * Named error although the interface parameter is called result; it holds the ErrorItem
         * handed to onError.
         */
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.subscribes.SubscribesView mvpView) {
            mvpView.onError(error);
        }
    }

    public class OnCategoriesErrorCommand extends ViewCommand<ru.zenrovik.android.ui.subscribes.SubscribesView> {
        public final String error;

        OnCategoriesErrorCommand(String error) {
            super("onCategoriesError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.subscribes.SubscribesView mvpView) {
            mvpView.onCategoriesError(error);
        }
    }
}
