/*
 * Sits between a presenter and any attached TicketOrdersListView instances. Each interface call is
 * wrapped in a ViewCommand, given to the command queue's beforeApply, forwarded to every view in
 * mViews, and then given to afterApply. When hasNotView() is true the method returns right after
 * beforeApply, so no view is called and afterApply is skipped. Every command here is built with
 * SkipStrategy, which in Moxy keeps nothing in the queue, so a call made while no view is attached
 * is dropped rather than replayed when a view attaches later.
 */
package ru.zenrovik.android.ui.profile_ticket_orders;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.OrderInfo;

public class TicketOrdersListView$$State extends MvpViewState<ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListView> implements ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListView 
{


    /**
     * beforeApply has to run before the early return so the strategy sees the command even with no
     * view attached. afterApply runs only once the views have been called.
     */
    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        mViewCommands.beforeApply(onStartLoadCommand);

        if (hasNotView()) return;

        // Walks every attached view, so with several views each one receives the same call once.
        for(ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListView view : mViews) {
            view.onStartLoad();
        }

        mViewCommands.afterApply(onStartLoadCommand);
    }

    /**
     * apply is the path used when the queue pushes a command onto a view. It makes the same single
     * call that the forwarding method makes.
     */
    public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListView view) {
            view.onStartLoad();
        }
    }


    @Override
    public void onLoadData(ArrayList<OrderInfo> result) {
        // The command holds the same list reference that is forwarded to the views, so every view
        // gets that one list object, not a copy.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListView view : mViews) {
            view.onLoadData(result);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListView> {
        public final ArrayList<OrderInfo> result;
        OnLoadDataCommand(ArrayList<OrderInfo> result) {
            // The string is the command's tag and matches the method name. SkipStrategy is the
            // strategy that beforeApply and afterApply consult for it.
            super("onLoadData", SkipStrategy.class);

            this.result = result;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListView view) {
            view.onLoadData(result);
        }
    }


    /**
     * Same flow as onStartLoad, with no data carried by the command.
     */
    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    public class OnStopLoadLoadCommand extends ViewCommand<ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListView view) {
            view.onStopLoadLoad();
        }
    }


    @Override
    public void onError(ErrorItem error) {
        // The ErrorItem is stored in the command and handed unchanged to each view; nothing here
        // checks it, so a null is forwarded as null.
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    public class OnErrorCommand extends ViewCommand<ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListView> {
        public final ErrorItem error;
        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);

            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListView view) {
            view.onError(error);
        }
    }


    @Override
    public void onError403(ErrorItem error) {
        // Mirrors onError but calls onError403, so a view can handle this case on its own; the two
        // commands carry separate tags.
        OnError403Command onError403Command = new OnError403Command(error);
        mViewCommands.beforeApply(onError403Command);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListView view : mViews) {
            view.onError403(error);
        }

        mViewCommands.afterApply(onError403Command);
    }

    public class OnError403Command extends ViewCommand<ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListView> {
        public final ErrorItem error;
        OnError403Command(ErrorItem error) {
            super("onError403", SkipStrategy.class);

            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListView view) {
            view.onError403(error);
        }
    }


    @Override
    public void onNetworkError() {
        // Carries no data; each view learns only that the call happened.
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListView view : mViews) {
            view.onNetworkError();
        }

        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    public class OnNetworkErrorCommand extends ViewCommand<ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListView view) {
            view.onNetworkError();
        }
    }

}
