/*
 * Declares the callbacks a ticket reservation screen receives: loading start and stop, loaded
 * order data, reserved data, order creation, rejection, web return and error results.
 */
package ru.zenrovik.android.tickets.ui.reserve;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.InReserveResponse;
import ru.zenrovik.android.models.tickets.OrderCreateResponse;
import ru.zenrovik.android.models.tickets.OrderInfo;
import ru.zenrovik.android.mvp.BaseView;

/**
 * The class-level SkipStrategy covers every method here, so the view state delivers each call only
 * to views attached at that moment and keeps none for replay.
 */
@StateStrategyType(SkipStrategy.class)
public interface TicketReserveView extends BaseView {

    void onStartLoad();

    void onLoadData(final OrderInfo result);

    void onStopLoadLoad();

    void onError(final ErrorItem error);

    void onNetworkError();

    void onOrderRejected();

    void onOrderRejectedError();

    void onWebReturn();

    void onLoadReserved(final InReserveResponse response);

    void onLoadReservedError(final ErrorItem error);

    void onOrderCreate(final OrderCreateResponse result);

    void onOrderCreateError(final ErrorItem error);
}
