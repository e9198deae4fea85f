/*
 * Records every CreateOrderView call and forwards it to the attached views, so the presenter talks
 * to this object rather than to views. Each interface method wraps its arguments in a command
 * object and hands it to the command queue's beforeApply. It then returns early if no view is
 * attached, and otherwise calls the same method on each attached view and finishes with
 * afterApply. Each command's apply method repeats the call on one given view. Every command uses
 * SkipStrategy, which keeps nothing in the queue, so a call made while no view is attached is lost
 * rather than replayed later.
 */
package ru.zenrovik.android.tickets.ui.createOrder;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.tickets.OrderInfo;
import ru.zenrovik.android.models.tickets.PaymentResponse;

public class CreateOrderView$$State extends MvpViewState<CreateOrderView> implements CreateOrderView {

    /**
     * beforeApply runs before the hasNotView check, so the strategy sees every command even when
     * no view receives it. With SkipStrategy that step stores nothing.
     */
    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        mViewCommands.beforeApply(onStartLoadCommand);

        if (hasNotView()) return;

        // mViews can hold more than one view, and each one gets the same call in iteration order.
        for (CreateOrderView view : mViews) {
            view.onStartLoad();
        }

        mViewCommands.afterApply(onStartLoadCommand);
    }

    /**
     * Command for onStartLoad. The name and strategy class passed to super identify it in the
     * queue, and apply repeats the call on one view.
     */
    public class OnStartLoadCommand extends ViewCommand<CreateOrderView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(CreateOrderView mvpView) {
            mvpView.onStartLoad();
        }
    }


    @Override
    public void onLoadData(UserInfo result) {
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) return;

        for (CreateOrderView view : mViews) {
            view.onLoadData(result);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    public class OnLoadDataCommand extends ViewCommand<CreateOrderView> {
        /**
         * Keeps the UserInfo captured when the call was made, so apply passes on that same object.
         */
        public final UserInfo result;

        OnLoadDataCommand(UserInfo result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(CreateOrderView mvpView) {
            mvpView.onLoadData(result);
        }
    }
    @Override
    public void onOrderInfoLoadData(OrderInfo result) {
        OnOrderInfoLoadDataCommand onOrderInfoLoadDataCommand = new OnOrderInfoLoadDataCommand(result);
        mViewCommands.beforeApply(onOrderInfoLoadDataCommand);

        if (hasNotView()) return;

        for (CreateOrderView view : mViews) {
            view.onOrderInfoLoadData(result);
        }

        mViewCommands.afterApply(onOrderInfoLoadDataCommand);
    }

    public class OnOrderInfoLoadDataCommand extends ViewCommand<CreateOrderView> {
        public final OrderInfo result;

        OnOrderInfoLoadDataCommand(OrderInfo result) {
            super("onOrderInfoLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(CreateOrderView mvpView) {
            mvpView.onOrderInfoLoadData(result);
        }
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) return;

        for (CreateOrderView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    public class OnStopLoadLoadCommand extends ViewCommand<CreateOrderView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(CreateOrderView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) return;

        for (CreateOrderView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    public class OnErrorCommand extends ViewCommand<CreateOrderView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CreateOrderView mvpView) {
            mvpView.onError(error);
        }
    }

    @Override
    public void onErrorForm(Form_error error) {
        OnErrorFormCommand onErrorFormCommand = new OnErrorFormCommand(error);
        mViewCommands.beforeApply(onErrorFormCommand);

        if (hasNotView()) return;

        for (CreateOrderView view : mViews) {
            view.onErrorForm(error);
        }

        mViewCommands.afterApply(onErrorFormCommand);
    }

    public class OnErrorFormCommand extends ViewCommand<CreateOrderView> {
        public final Form_error error;

        OnErrorFormCommand(Form_error error) {
            super("onErrorForm", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CreateOrderView mvpView) {
            mvpView.onErrorForm(error);
        }
    }

    @Override
    public void onPayment(PaymentResponse result) {
        OnPaymentCommand onPaymentCommand = new OnPaymentCommand(result);
        mViewCommands.beforeApply(onPaymentCommand);

        if (hasNotView()) return;

        for (CreateOrderView view : mViews) {
            view.onPayment(result);
        }

        mViewCommands.afterApply(onPaymentCommand);
    }

    public class OnPaymentCommand extends ViewCommand<CreateOrderView> {
        public final PaymentResponse result;

        OnPaymentCommand(PaymentResponse result) {
            super("onPayment", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(CreateOrderView mvpView) {
            mvpView.onPayment(result);
        }
    }

    @Override
    public void onPaymentError(ErrorItem error) {
        OnPaymentErrorCommand onPaymentErrorCommand = new OnPaymentErrorCommand(error);
        mViewCommands.beforeApply(onPaymentErrorCommand);

        if (hasNotView()) return;

        for (CreateOrderView view : mViews) {
            view.onPaymentError(error);
        }

        mViewCommands.afterApply(onPaymentErrorCommand);
    }

    public class OnPaymentErrorCommand extends ViewCommand<CreateOrderView> {
        public final ErrorItem error;

        OnPaymentErrorCommand(ErrorItem error) {
            super("onPaymentError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CreateOrderView mvpView) {
            mvpView.onPaymentError(error);
        }
    }

    @Override
    public void onNetworkError() {
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (hasNotView()) return;

        for (CreateOrderView view : mViews) {
            view.onNetworkError();
        }

        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    public class OnNetworkErrorCommand extends ViewCommand<CreateOrderView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(CreateOrderView mvpView) {
            mvpView.onNetworkError();
        }
    }

    @Override
    public void onOrderRejected() {
        OnOrderRejectedCommand onOrderRejectedCommand = new OnOrderRejectedCommand();
        mViewCommands.beforeApply(onOrderRejectedCommand);

        if (hasNotView()) return;

        for (CreateOrderView view : mViews) {
            view.onOrderRejected();
        }

        mViewCommands.afterApply(onOrderRejectedCommand);
    }

    public class OnOrderRejectedCommand extends ViewCommand<CreateOrderView> {
        OnOrderRejectedCommand() {
            super("onOrderRejected", SkipStrategy.class);
        }

        @Override
        public void apply(CreateOrderView mvpView) {
            mvpView.onOrderRejected();
        }
    }

    @Override
    public void onOrderRejectedError() {
        OnOrderRejectedErrorCommand onOrderRejectedErrorCommand = new OnOrderRejectedErrorCommand();
        mViewCommands.beforeApply(onOrderRejectedErrorCommand);

        if (hasNotView()) return;

        for (CreateOrderView view : mViews) {
            view.onOrderRejectedError();
        }

        mViewCommands.afterApply(onOrderRejectedErrorCommand);
    }

    public class OnOrderRejectedErrorCommand extends ViewCommand<CreateOrderView> {
        OnOrderRejectedErrorCommand() {
            super("onOrderRejectedError", SkipStrategy.class);
        }

        @Override
        public void apply(CreateOrderView mvpView) {
            mvpView.onOrderRejectedError();
        }
    }

}
