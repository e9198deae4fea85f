/*
 * Declares the calls a ticket order screen receives: load start and end, the loaded order info,
 * general and network errors, and the result of cancelling an order.
 */
package ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.OrderInfo;
import ru.zenrovik.android.mvp.BaseView;

/**
 * The annotation on the interface covers every method, so none of these calls is replayed to a
 * view that attaches later.
 */
@StateStrategyType(SkipStrategy.class)
public interface TicketListView extends BaseView {
    void onStartLoad();
    void onLoadData(OrderInfo data);
    void onStopLoadLoad();

    void onError(ErrorItem error);
    void onNetworkError();
    void onOrderCanceled();
    void onOrderCanceledError(ErrorItem error);

}
