/*
 * Stands in for the attached OrderInfoView so the presenter can call view methods whether or not a
 * view is attached. Every method wraps its call and arguments in a command and hands it to the
 * command queue. It then forwards the call to each attached view and reports it applied, and the
 * command classes can also replay a call on a single view. Because every command uses
 * SkipStrategy, nothing is kept for views that attach later.
 */
package ru.zenrovik.android.ui.profile_orders.order_info;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.v1.OrderViewResponse;

public class OrderInfoView$$State extends MvpViewState<OrderInfoView> implements OrderInfoView {

    @Override
    public void onStartLoad() {
        ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView$$State.OnStartLoadCommand command = new ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView$$State.OnStartLoadCommand();
        // beforeApply runs before the no-view check, so the strategy sees the command even when
        // the call goes nowhere.
        this.mViewCommands.beforeApply(command);

        // With no view attached the method ends here; under SkipStrategy the call is then lost,
        // and a view that attaches later never gets it.
        if (hasNotView())
            return;

        // Each view attached at this moment receives the call directly, not through the command.
        for (ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView view : mViews)
        {
            view.onStartLoad();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onLoadData(ru.zenrovik.android.models.shop.v1.OrderViewResponse response) {
        // The command keeps a reference to response for replay.
        ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView$$State.OnLoadDataCommand command = new ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView$$State.OnLoadDataCommand(response);
        this.mViewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView view : mViews)
        {
            // If the fragment is detached when data arrives, the data is dropped; it shows again
            // only because onCreateView calls getData once more.
            view.onLoadData(response);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onStopLoadLoad() {
        // Sent after both success and failure of a request, but not on the offline path.
        ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView$$State.OnStopLoadLoadCommand command = new ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView$$State.OnStopLoadLoadCommand();
        this.mViewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView view : mViews)
        {
            view.onStopLoadLoad();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onError(ru.zenrovik.android.models.V2.ErrorItem error) {
        ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView$$State.OnErrorCommand command = new ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView$$State.OnErrorCommand(error);
        this.mViewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView view : mViews)
        {
            view.onError(error);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onNetworkError() {
        // Carries no arguments, so the command only records that the call happened.
        ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView$$State.OnNetworkErrorCommand command = new ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView$$State.OnNetworkErrorCommand();
        this.mViewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView view : mViews)
        {
            view.onNetworkError();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Each command class carries the method name as its tag and SkipStrategy as its strategy;
     * apply repeats the call on one view with the stored arguments.
     */
    public class OnNetworkErrorCommand extends ViewCommand<OrderInfoView>
    {
        OnNetworkErrorCommand()
        {
            super("onNetworkError", SkipStrategy.class);
        }

        public void apply(ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView view)
        {
            view.onNetworkError();
        }
    }

    public class OnErrorCommand extends ViewCommand<OrderInfoView>
    {
        /**
         * Argument kept for apply; because it is final, it stays the value of the original call.
         */
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error)
        {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        public void apply(ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView view)
        {
            view.onError(error);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<OrderInfoView>
    {
        OnStopLoadLoadCommand()
        {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        public void apply(ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView view)
        {
            view.onStopLoadLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<OrderInfoView>
    {
        /**
         * The response handed to onLoadData when the command is applied.
         */
        public final ru.zenrovik.android.models.shop.v1.OrderViewResponse result;

        OnLoadDataCommand(ru.zenrovik.android.models.shop.v1.OrderViewResponse result)
        {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        public void apply(ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView view)
        {
            view.onLoadData(result);
        }
    }

    public class OnStartLoadCommand extends ViewCommand<OrderInfoView>
    {
        OnStartLoadCommand()
        {
            super("onStartLoad", SkipStrategy.class);
        }

        public void apply(ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView view)
        {
            view.onStartLoad();
        }
    }
}
