/*
 * Moxy view-state proxy for MBonusOperationsView: the presenter calls it in place of the real
 * view, and it forwards each call to every attached view. Each method wraps its arguments in a
 * ViewCommand, passes it to the command queue before and after delivery, and returns early when no
 * view is attached. All seven commands use SkipStrategy, which keeps nothing in the queue, so a
 * call made while no view is attached is lost and is not replayed when a view attaches later.
 */
package ru.zenrovik.android.ui.mbonus_operations;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.mbonus.MbOperation;

public class MBonusOperationsView$$State extends MvpViewState<ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView> implements ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView
{
    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply runs even with no view attached; under SkipStrategy it leaves the queue
        // unchanged.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no attached views the call ends here and the command is dropped, as nothing was
        // queued.
        if (hasNotView()) return;

        // Every attached view gets the call, in the order held by mViews.
        for(ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView view : mViews) {
            view.onStartLoad();
        }

        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadCoins(int coins) {
        OnLoadCoinsCommand onLoadCoinsCommand = new OnLoadCoinsCommand(coins);
        mViewCommands.beforeApply(onLoadCoinsCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView view : mViews) {
            view.onLoadCoins(coins);
        }

        mViewCommands.afterApply(onLoadCoinsCommand);
    }

    @Override
    public void onLoadOperations(ArrayList<MbOperation> operations, boolean next, boolean end) {
        // The list is passed by reference, so the views receive the same ArrayList the presenter
        // holds.
        OnLoadOperationsCommand onLoadOperationsCommand = new OnLoadOperationsCommand(operations, next, end);
        mViewCommands.beforeApply(onLoadOperationsCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView view : mViews) {
            view.onLoadOperations(operations, next, end);
        }

        mViewCommands.afterApply(onLoadOperationsCommand);
    }

    @Override
    public void onLoadCoinsError() {
        OnLoadCoinsErrorCommand onLoadCoinsErrorCommand = new OnLoadCoinsErrorCommand();
        mViewCommands.beforeApply(onLoadCoinsErrorCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView view : mViews) {
            view.onLoadCoinsError();
        }

        mViewCommands.afterApply(onLoadCoinsErrorCommand);
    }

    @Override
    public void onLoadOperationsError(ErrorItem error) {
        OnLoadOperationsErrorCommand onLoadOperationsErrorCommand = new OnLoadOperationsErrorCommand(error);
        mViewCommands.beforeApply(onLoadOperationsErrorCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView view : mViews) {
            view.onLoadOperationsError(error);
        }

        mViewCommands.afterApply(onLoadOperationsErrorCommand);
    }

    @Override
    public void onGetCashBack(int position) {
        // position is stored so the view can update that single row once the cash-back request
        // returns.
        OnGetCashBackCommand onGetCashBackCommand = new OnGetCashBackCommand(position);
        mViewCommands.beforeApply(onGetCashBackCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView view : mViews) {
            view.onGetCashBack(position);
        }

        mViewCommands.afterApply(onGetCashBackCommand);
    }

    @Override
    public void onGetCashBackError(ErrorItem error, int position) {
        OnGetCashBackErrorCommand onGetCashBackErrorCommand = new OnGetCashBackErrorCommand(error, position);
        mViewCommands.beforeApply(onGetCashBackErrorCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView view : mViews) {
            view.onGetCashBackError(error, position);
        }

        mViewCommands.afterApply(onGetCashBackErrorCommand);
    }

    /**
     * Command objects bind a method tag and strategy to captured arguments; apply replays the call
     * on one view and is only used if a strategy keeps the command.
     */
    public class OnGetCashBackErrorCommand extends ViewCommand<ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView> {
        public final ErrorItem error;
        public final int position;

        OnGetCashBackErrorCommand(ErrorItem error, int position) {
            // The tag string names the view method; strategies that match commands by tag would
            // compare this value.
            super("onGetCashBackError", SkipStrategy.class);
            this.error = error;
            this.position = position;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView mvpView) {
            mvpView.onGetCashBackError(error, position);
        }
    }

    public class OnGetCashBackCommand extends ViewCommand<ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView> {
        public final int position;

        OnGetCashBackCommand(int position) {
            super("onGetCashBack", SkipStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView mvpView) {
            mvpView.onGetCashBack(position);
        }
    }

    public class OnLoadOperationsErrorCommand extends ViewCommand<ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView> {
        public final ErrorItem error;

        OnLoadOperationsErrorCommand(ErrorItem error) {
            super("onLoadOperationsError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView mvpView) {
            mvpView.onLoadOperationsError(error);
        }
    }

    public class OnLoadCoinsErrorCommand extends ViewCommand<ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView> {
        OnLoadCoinsErrorCommand() {
            super("onLoadCoinsError", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView mvpView) {
            mvpView.onLoadCoinsError();
        }
    }

    /**
     * Carries the page of operations with the next and end flags exactly as given to
     * onLoadOperations.
     */
    public class OnLoadOperationsCommand extends ViewCommand<ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView> {
        public final ArrayList<MbOperation> operations;
        public final boolean next;
        public final boolean end;

        OnLoadOperationsCommand(ArrayList<MbOperation> operations, boolean next, boolean end) {
            super("onLoadOperations", SkipStrategy.class);
            this.operations = operations;
            this.next = next;
            this.end = end;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView mvpView) {
            mvpView.onLoadOperations(operations, next, end);
        }
    }

    public class OnLoadCoinsCommand extends ViewCommand<ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView> {
        public final int coins;

        OnLoadCoinsCommand(int coins) {
            super("onLoadCoins", SkipStrategy.class);
            this.coins = coins;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView mvpView) {
            mvpView.onLoadCoins(coins);
        }
    }

    /**
     * Takes no arguments, so every instance replays the same call.
     */
    public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsView mvpView) {
            mvpView.onStartLoad();
        }
    }
}
