/*
 * Relays presenter calls to every attached view that shows a Player, through Moxy's view-state
 * layer. Each of the five methods wraps its arguments in a command and notifies the command queue
 * before and after delivery. In between, it calls the same method on each attached view. Every
 * command uses SkipStrategy, so nothing is kept: a call made while no view is attached is dropped
 * and never replayed when a view attaches later.
 */
package ru.zenrovik.android.ui.rpl.rpl_player;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.Player;

public class RPLPLayerView$$State extends MvpViewState<RPLPLayerView> implements RPLPLayerView {

    public class OnStartLoadCommand extends ViewCommand<RPLPLayerView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(RPLPLayerView mvpView) {
            mvpView.onStartLoad();
        }
    }

    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // Runs before the attached-view check so the strategy sees every call, even one that is
        // then dropped.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no view attached the call ends here; because SkipStrategy stored nothing, it has no
        // later effect.
        if (hasNotView()) {
            return;
        }

        for (RPLPLayerView mvpView : mViews) {
            mvpView.onStartLoad();
        }

        // afterApply runs only after every attached view has handled the call; an exception thrown
        // by a view skips it.
        mViewCommands.afterApply(onStartLoadCommand);

    }

    public class OnLoadDataCommand extends ViewCommand<RPLPLayerView> {
        /**
         * Keeps the Player reference passed in, not a copy, so both apply and the direct loop
         * deliver that same object.
         */
        public final Player result;
        OnLoadDataCommand(Player result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(RPLPLayerView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    @Override
    public void onLoadData(Player result) {
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        for (RPLPLayerView mvpView : mViews) {
            mvpView.onLoadData(result);
        }

        mViewCommands.afterApply(onLoadDataCommand);

    }

    public class OnStopLoadLoadCommand extends ViewCommand<RPLPLayerView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(RPLPLayerView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) {
            return;
        }

        for (RPLPLayerView mvpView : mViews) {
            mvpView.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);

    }

    public class OnErrorCommand extends ViewCommand<RPLPLayerView> {
        public final ErrorItem error;
        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RPLPLayerView mvpView) {
            mvpView.onError(error);
        }
    }

    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (RPLPLayerView mvpView : mViews) {
            mvpView.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);

    }

    /**
     * Carries no arguments; views receive only the signal, with no ErrorItem as onError has.
     */
    public class OnNetworkErrorCommand extends ViewCommand<RPLPLayerView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(RPLPLayerView mvpView) {
            mvpView.onNetworkError();
        }
    }

    @Override
    public void onNetworkError() {
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (hasNotView()) {
            return;
        }

        // Each view is called on the thread that called onNetworkError; nothing here switches
        // threads.
        for (RPLPLayerView mvpView : mViews) {
            mvpView.onNetworkError();
        }

        mViewCommands.afterApply(onNetworkErrorCommand);

    }
}
