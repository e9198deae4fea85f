/*
 * Lists the callbacks CreateOrderPresenter sends through its view state: loading start and stop,
 * profile and order data, the payment result, general, form and payment errors, no network, and
 * the outcome of an order rejection.
 */
package ru.zenrovik.android.tickets.ui.createOrder;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.tickets.OrderInfo;
import ru.zenrovik.android.models.tickets.PaymentResponse;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Applies SkipStrategy to every method, so no call is replayed to a view that attaches after it
 * was made.
 */
@StateStrategyType(value = SkipStrategy.class)
public interface CreateOrderView extends BaseView {

    void onStartLoad();
    void onLoadData(UserInfo result);
    void onOrderInfoLoadData(OrderInfo result);
    void onStopLoadLoad();
    void onError(ErrorItem error);
    void onErrorForm(Form_error form_error);
    void onPayment(PaymentResponse result);
    void onPaymentError(ErrorItem error);
    void onNetworkError();
    void onOrderRejected();
    void onOrderRejectedError();
}
