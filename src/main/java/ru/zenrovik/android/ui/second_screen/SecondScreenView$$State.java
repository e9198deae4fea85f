/*
 * Sits between SecondScreenPresenter and its attached views. Each view method builds a command
 * object, hands it to the command queue, forwards the call to every attached view and then
 * notifies the queue again. All commands use SkipStrategy, so they reach only the views attached
 * at the time of the call and are not replayed to views that attach later. When no view is
 * attached, the call stops after beforeApply and is dropped.
 */
package ru.zenrovik.android.ui.second_screen;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;

public class SecondScreenView$$State extends MvpViewState<SecondScreenView> implements SecondScreenView {
    @Override
    public void onStartLoad() {
        SecondScreenView$$State.OnStartLoadCommand onStartLoadCommand = new SecondScreenView$$State.OnStartLoadCommand();
        // beforeApply runs before the view check, so the strategy sees every command, even one
        // that no view receives.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no views the method returns early, and afterApply is not called.
        if (hasNotView()) return;

        // mViews holds the currently attached views, and each of them gets the call.
        for (SecondScreenView view : mViews) {
            view.onStartLoad();
        }

        mViewCommands.afterApply(onStartLoadCommand);
    }

    /**
     * Command form of onStartLoad, so the queue can apply it to a view later; the name string
     * identifies the command.
     */
    public class OnStartLoadCommand extends ViewCommand<SecondScreenView> {
        OnStartLoadCommand() {
            super("onStartLoad", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(SecondScreenView mvpView) {
            mvpView.onStartLoad();
        }
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> result, boolean silent) {
        SecondScreenView$$State.OnLoadDataCommand onLoadDataCommand = new SecondScreenView$$State.OnLoadDataCommand(result, silent);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) return;

        for (SecondScreenView view : mViews) {
            view.onLoadData(result, silent);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    /**
     * Keeps the list reference and the silent flag so apply can repeat the same call; the list is
     * stored by reference, so later changes to it show up.
     */
    public class OnLoadDataCommand extends ViewCommand<SecondScreenView> {
        public final ArrayList<BaseObject> result;
        public final boolean silent;

        OnLoadDataCommand(ArrayList<BaseObject> result, boolean silent) {
            super("onLoadData", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.result = result;
            this.silent = silent;
        }

        @Override
        public void apply(SecondScreenView mvpView) {
            mvpView.onLoadData(result, silent);
        }
    }

    @Override
    public void onStopLoadLoad() {
        SecondScreenView$$State.OnStopLoadLoadCommand onStopLoadLoadCommand = new SecondScreenView$$State.OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) return;

        for (SecondScreenView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    /**
     * Command form of onStopLoadLoad; it carries no arguments.
     */
    public class OnStopLoadLoadCommand extends ViewCommand<SecondScreenView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(SecondScreenView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    @Override
    public void onError(ErrorItem result) {
        SecondScreenView$$State.OnErrorCommand onErrorCommand = new SecondScreenView$$State.OnErrorCommand(result);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) return;

        for (SecondScreenView view : mViews) {
            view.onError(result);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    /**
     * Holds the ErrorItem that apply passes on to the view.
     */
    public class OnErrorCommand extends ViewCommand<SecondScreenView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SecondScreenView mvpView) {
            mvpView.onError(error);
        }
    }

    @Override
    public void onBackRefresh() {
        SecondScreenView$$State.OnBackRefreshCommand onBackRefreshCommand = new SecondScreenView$$State.OnBackRefreshCommand();
        mViewCommands.beforeApply(onBackRefreshCommand);

        if (hasNotView()) return;

        for (SecondScreenView view : mViews) {
            view.onBackRefresh();
        }

        mViewCommands.afterApply(onBackRefreshCommand);
    }

    /**
     * Command form of onBackRefresh; it carries no arguments.
     */
    public class OnBackRefreshCommand extends ViewCommand<SecondScreenView> {
        OnBackRefreshCommand() {
            super("onBackRefresh", SkipStrategy.class);
        }

        @Override
        public void apply(SecondScreenView mvpView) {
            mvpView.onBackRefresh();
        }
    }
}
