/*
 * Records and forwards each TicketCartView call made by the presenter to the views attached at
 * that moment, and implements the same interface so the presenter can treat it as the view. Each
 * method wraps its arguments in a matching ViewCommand, hands that command to the command queue
 * before delivery, loops over the attached views, and then hands it to the queue again. Every
 * command is built with SkipStrategy, so the queue keeps none of them. A call made while no view
 * is attached is therefore dropped, and is not replayed when a view attaches later.
 */
package ru.zenrovik.android.tickets.ui.cart;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.OrderInfo;

/**
 * mViews and mViewCommands come from MvpViewState; every method below follows the same
 * beforeApply, view check, loop, afterApply order.
 */
public class TicketCartView$$State extends MvpViewState<TicketCartView> implements TicketCartView {

    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply runs even when no view is attached, so the strategy gets to decide about
        // storing the command; with SkipStrategy nothing is stored.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no view attached the method returns here and afterApply is skipped too. For
        // example, onStartLoad() called while the screen is detached never reaches it, even after
        // it reattaches.
        if (hasNotView()) return;

        for (TicketCartView view : mViews) {
            // Attached views get the call directly, not through the command's apply.
            view.onStartLoad();
        }

        mViewCommands.afterApply(onStartLoadCommand);
    }

    /**
     * The tag string and strategy class go to ViewCommand; apply is what the queue invokes when it
     * replays a stored command, which SkipStrategy never does here.
     */
    public class OnStartLoadCommand extends ViewCommand<TicketCartView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(TicketCartView mvpView) {
            mvpView.onStartLoad();
        }
    }

    @Override
    public void onLoadData(OrderInfo result) {
        // The command keeps the OrderInfo reference it was given, not a copy.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        // An order loaded while no view is attached is lost at this point, because nothing was
        // queued in beforeApply.
        if (hasNotView()) return;

        for (TicketCartView view : mViews) {
            view.onLoadData(result);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    public class OnLoadDataCommand extends ViewCommand<TicketCartView> {
        /**
         * Final, so a command always delivers the exact result it was created with.
         */
        public final OrderInfo result;

        OnLoadDataCommand(OrderInfo result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(TicketCartView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    @Override
    public void onStopLoadLoad() {
        // The name onStopLoadLoad must stay exactly as TicketCartView declares it, or this no
        // longer overrides the interface method.
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) return;

        for (TicketCartView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    public class OnStopLoadLoadCommand extends ViewCommand<TicketCartView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(TicketCartView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    @Override
    public void onError(ErrorItem error) {
        // The ErrorItem reference is captured unchanged; a null error is passed through to every
        // view as null.
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        // An error raised while detached is dropped like every other call here.
        if (hasNotView()) return;

        for (TicketCartView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    public class OnErrorCommand extends ViewCommand<TicketCartView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(TicketCartView mvpView) {
            mvpView.onError(error);
        }
    }

    @Override
    public void onNetworkError() {
        // Same sequence with no argument; a network error while no view is attached is not shown
        // later.
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (hasNotView()) return;

        for (TicketCartView view : mViews) {
            view.onNetworkError();
        }

        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    public class OnNetworkErrorCommand extends ViewCommand<TicketCartView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(TicketCartView mvpView) {
            mvpView.onNetworkError();
        }
    }

    @Override
    public void onOrderRejected() {
        // Order rejection follows the same drop-when-detached rule as the other calls.
        OnOrderRejectedCommand onOrderRejectedCommand = new OnOrderRejectedCommand();
        mViewCommands.beforeApply(onOrderRejectedCommand);

        if (hasNotView()) return;

        for (TicketCartView view : mViews) {
            view.onOrderRejected();
        }

        mViewCommands.afterApply(onOrderRejectedCommand);
    }

    public class OnOrderRejectedCommand extends ViewCommand<TicketCartView> {
        OnOrderRejectedCommand() {
            super("onOrderRejected", SkipStrategy.class);
        }

        @Override
        public void apply(TicketCartView mvpView) {
            mvpView.onOrderRejected();
        }
    }

    @Override
    public void onOrderRejectedError() {
        // Kept as a separate command from onOrderRejected, so each reaches the view as its own
        // callback.
        OnOrderRejectedErrorCommand onOrderRejectedErrorCommand = new OnOrderRejectedErrorCommand();
        mViewCommands.beforeApply(onOrderRejectedErrorCommand);

        if (hasNotView()) return;

        for (TicketCartView view : mViews) {
            view.onOrderRejectedError();
        }

        mViewCommands.afterApply(onOrderRejectedErrorCommand);
    }

    public class OnOrderRejectedErrorCommand extends ViewCommand<TicketCartView> {
        OnOrderRejectedErrorCommand() {
            super("onOrderRejectedError", SkipStrategy.class);
        }

        @Override
        public void apply(TicketCartView mvpView) {
            mvpView.onOrderRejectedError();
        }
    }

    @Override
    public void onWebReturn() {
        // As with the other calls, onWebReturn reaches only the views attached at the time of the
        // call.
        OnWebReturnCommand onWebReturnCommand = new OnWebReturnCommand();
        mViewCommands.beforeApply(onWebReturnCommand);

        if (hasNotView()) return;

        for (TicketCartView view : mViews) {
            view.onWebReturn();
        }

        mViewCommands.afterApply(onWebReturnCommand);
    }

    public class OnWebReturnCommand extends ViewCommand<TicketCartView> {
        OnWebReturnCommand() {
            super("onWebReturn", SkipStrategy.class);
        }

        @Override
        public void apply(TicketCartView mvpView) {
            mvpView.onWebReturn();
        }
    }
}
