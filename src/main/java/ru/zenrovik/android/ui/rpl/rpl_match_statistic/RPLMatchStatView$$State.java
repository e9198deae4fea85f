/*
 * Stands between the presenter and its attached match-statistics views: each view method builds a
 * command object, lets the command queue apply its strategy, forwards the call to every attached
 * view, then marks the command as applied. All four commands use SkipStrategy, so none is kept for
 * replay. A call made while no view is attached is dropped, and a view attached later never sees
 * it. The nested command classes carry the call's argument and call the same view method again in
 * apply.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_statistic;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.Stat;

public class RPLMatchStatView$$State extends MvpViewState<RPLMatchStatView> implements RPLMatchStatView {
    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand
                = new OnStartLoadCommand();
        // beforeApply runs before the hasNotView check so the strategy sees every command, even
        // one that ends up dropped.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no view attached the method returns early, and afterApply is never reached for this
        // command.
        if (hasNotView()) {
            return;
        }
        // Every attached view gets the call, in the order mViews iterates.
        for (RPLMatchStatView view : mViews) {
            view.onStartLoad();
        }

        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<Stat> result) {
        OnLoadDataCommand onLoadDataCommand
                = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }
        for (RPLMatchStatView view : mViews) {
            view.onLoadData(result);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand
                = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) {
            return;
        }
        for (RPLMatchStatView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem errorItem) {
        OnErrorCommand onErrorCommand
                = new OnErrorCommand(errorItem);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }
        for (RPLMatchStatView view : mViews) {
            view.onError(errorItem);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    public class OnStartLoadCommand extends ViewCommand<RPLMatchStatView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(RPLMatchStatView mvpView) {
            mvpView.onStartLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<RPLMatchStatView> {
        /**
         * Holds the same list reference passed to onLoadData, not a copy, so later changes to that
         * list show through when apply runs.
         */
        public final ArrayList<Stat> result;

        OnLoadDataCommand(ArrayList<Stat> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(RPLMatchStatView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<RPLMatchStatView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(RPLMatchStatView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnErrorCommand extends ViewCommand<RPLMatchStatView> {
        /**
         * Holds the ErrorItem passed to onError as is; the interface parameter name errorItem
         * becomes error here.
         */
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RPLMatchStatView mvpView) {
            mvpView.onError(error);
        }
    }
}
