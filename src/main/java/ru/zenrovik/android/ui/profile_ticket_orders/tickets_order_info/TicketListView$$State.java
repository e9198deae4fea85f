/*
 * Relays each TicketListView call to every attached view and wraps the call in a command object
 * that goes through the command queue's strategy hooks before and after delivery. Each command is
 * built with SkipStrategy, so it is never stored for replay. A call made while no view is attached
 * is lost, and a view that attaches later does not receive it. The nested command classes keep the
 * call's argument (order info or error) so that apply can forward the same value to one view.
 */
package ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.OrderInfo;

public class TicketListView$$State extends MvpViewState<TicketListView> implements TicketListView {
    @Override
    public void onStartLoad() {
        OnStartLoadCommand mvpViewCommand = new OnStartLoadCommand();
        // beforeApply runs before the view check so the strategy sees the command even when nobody
        // listens; with SkipStrategy the queue is left unchanged.
        this.mViewCommands.beforeApply(mvpViewCommand);

        // With no attached view the method returns here and the call is dropped, not queued.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same call, in the order the views are held.
        for (TicketListView view : this.mViews) {
            view.onStartLoad();
        }

        // Reached only after delivery, so the strategy's post-step runs only for calls that some
        // view actually received.
        this.mViewCommands.afterApply(mvpViewCommand);
    }

    public class OnStartLoadCommand extends ViewCommand<TicketListView> {
        OnStartLoadCommand() {
            // The name string and strategy class identify this command to the queue; SkipStrategy
            // means it is not kept after delivery.
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(TicketListView mvpView) {
            // Forwards the call to a single view, the one the queue hands in, without touching the
            // others.
            mvpView.onStartLoad();
        }
    }

    @Override
    public void onLoadData(OrderInfo orderInfo) {
        OnLoadDataCommand mvpViewCommand = new OnLoadDataCommand(orderInfo);
        this.mViewCommands.beforeApply(mvpViewCommand);

        if (hasNotView()) {
            return;
        }

        for (TicketListView view : this.mViews) {
            view.onLoadData(orderInfo);
        }

        this.mViewCommands.afterApply(mvpViewCommand);
    }

    public class OnLoadDataCommand extends ViewCommand<TicketListView> {
        /**
         * Holds the OrderInfo passed to onLoadData so that apply delivers exactly that object; it
         * is stored as given, even if it is null.
         */
        public final OrderInfo result;

        OnLoadDataCommand(OrderInfo result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(TicketListView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand mvpViewCommand = new OnStopLoadLoadCommand();
        // Same pattern as onStartLoad: strategy hook, drop the call if there is no view, deliver,
        // then run the post hook.
        this.mViewCommands.beforeApply(mvpViewCommand);

        if (hasNotView()) {
            return;
        }

        for (TicketListView view : this.mViews) {
            view.onStopLoadLoad();
        }

        this.mViewCommands.afterApply(mvpViewCommand);
    }

    public class OnStopLoadLoadCommand extends ViewCommand<TicketListView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(TicketListView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand mvpViewCommand = new OnErrorCommand(error);
        this.mViewCommands.beforeApply(mvpViewCommand);

        if (hasNotView()) {
            return;
        }

        for (TicketListView view : this.mViews) {
            view.onError(error);
        }

        this.mViewCommands.afterApply(mvpViewCommand);
    }

    public class OnErrorCommand extends ViewCommand<TicketListView> {
        /**
         * The error object is stored as passed and handed to the view unchanged, null included.
         */
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(TicketListView mvpView) {
            mvpView.onError(error);
        }
    }

    @Override
    public void onNetworkError() {
        OnNetworkErrorCommand mvpViewCommand = new OnNetworkErrorCommand();
        this.mViewCommands.beforeApply(mvpViewCommand);

        if (hasNotView()) {
            return;
        }

        for (TicketListView view : this.mViews) {
            view.onNetworkError();
        }

        this.mViewCommands.afterApply(mvpViewCommand);
    }

    public class OnNetworkErrorCommand extends ViewCommand<TicketListView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(TicketListView mvpView) {
            mvpView.onNetworkError();
        }
    }

    @Override
    public void onOrderCanceled() {
        OnOrderCanceledCommand mvpViewCommand = new OnOrderCanceledCommand();
        // Like the other methods here, a cancel result that arrives while no view is attached is
        // not shown later.
        this.mViewCommands.beforeApply(mvpViewCommand);

        if (hasNotView()) {
            return;
        }

        for (TicketListView view : this.mViews) {
            view.onOrderCanceled();
        }

        this.mViewCommands.afterApply(mvpViewCommand);
    }

    public class OnOrderCanceledCommand extends ViewCommand<TicketListView> {
        OnOrderCanceledCommand() {
            super("onOrderCanceled", SkipStrategy.class);
        }

        @Override
        public void apply(TicketListView mvpView) {
            mvpView.onOrderCanceled();
        }
    }

    @Override
    public void onOrderCanceledError(ErrorItem error) {
        OnOrderCanceledErrorCommand mvpViewCommand = new OnOrderCanceledErrorCommand(error);
        this.mViewCommands.beforeApply(mvpViewCommand);

        if (hasNotView()) {
            return;
        }

        for (TicketListView view : this.mViews) {
            view.onOrderCanceledError(error);
        }

        this.mViewCommands.afterApply(mvpViewCommand);
    }

    public class OnOrderCanceledErrorCommand extends ViewCommand<TicketListView> {
        /**
         * Error for a failed cancel, kept apart from onError so the view can tell a failed cancel
         * from a failed load.
         */
        public final ErrorItem error;

        OnOrderCanceledErrorCommand(ErrorItem error) {
            super("onOrderCanceledError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(TicketListView mvpView) {
            mvpView.onOrderCanceledError(error);
        }
    }
}
