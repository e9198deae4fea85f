/*
 * Stands between the presenter and the attached OrdersListView instances: each view method builds
 * a command holding its arguments, hands it to the command queue through beforeApply, forwards the
 * call to every attached view and then calls afterApply. Every command uses SkipStrategy, under
 * which Moxy keeps nothing for replay, so a call made while no view is attached is lost. For
 * example, if orders arrive while the fragment is detached, onLoadData returns at hasNotView, and
 * the reattached fragment still shows whatever row it had.
 */
package ru.zenrovik.android.ui.profile_orders;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.v1.Order;

// Generated code from Moxy. Do not modify!
public class OrdersListView$$State extends MvpViewState<OrdersListView> implements OrdersListView {
    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply runs even when no view is attached, so the strategy sees every call.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no attached view the call stops here and afterApply is not reached.
        if (hasNotView()) {
            return;
        }

        // Calls each attached view in turn with the same arguments.
        for (OrdersListView view : mViews) {
            view.onStartLoad();
        }

        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<Order> resultresult) {
        // The command keeps the same list reference that is handed to the views.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(resultresult);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : mViews) {
            view.onLoadData(resultresult);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onError403(ErrorItem error) {
        OnError403Command onError403Command = new OnError403Command(error);
        mViewCommands.beforeApply(onError403Command);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : mViews) {
            view.onError403(error);
        }

        mViewCommands.afterApply(onError403Command);
    }

    @Override
    public void onNetworkError() {
        // Takes no arguments, so the command carries no data.
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersListView view : mViews) {
            view.onNetworkError();
        }

        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    /**
     * Each command records its method name and strategy for the queue; apply repeats the call on
     * one view.
     */
    public class OnStartLoadCommand extends ViewCommand<OrdersListView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.onStartLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<OrdersListView> {
        /**
         * Holds the order list as given, so apply passes that same list to the view.
         */
        public final ArrayList<Order> result;

        OnLoadDataCommand(ArrayList<Order> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<OrdersListView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnErrorCommand extends ViewCommand<OrdersListView> {
        /**
         * The error to pass again when the command is applied.
         */
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.onError(error);
        }
    }

    public class OnError403Command extends ViewCommand<OrdersListView> {
        public final ErrorItem error;

        OnError403Command(ErrorItem error) {
            super("onError403", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.onError403(error);
        }
    }

    public class OnNetworkErrorCommand extends ViewCommand<OrdersListView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(OrdersListView mvpView) {
            mvpView.onNetworkError();
        }
    }
}
