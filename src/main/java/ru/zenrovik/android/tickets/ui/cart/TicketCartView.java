/*
 * Declares the callbacks the cart presenter drives: the start and stop of loading, the loaded
 * OrderInfo, a generic ErrorItem error, a network error, the two order-rejection calls and
 * onWebReturn.
 */
package ru.zenrovik.android.tickets.ui.cart;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.OrderInfo;
import ru.zenrovik.android.mvp.BaseView;

/**
 * This interface-level SkipStrategy matches the strategy that each command in
 * TicketCartView$$State passes to its superclass.
 */
@StateStrategyType(SkipStrategy.class)
public interface TicketCartView extends BaseView {

    void onStartLoad();

    void onLoadData(OrderInfo result);

    void onStopLoadLoad();

    void onError(ErrorItem error);

    void onNetworkError();

    void onOrderRejected();

    void onOrderRejectedError();

    void onWebReturn();

}
