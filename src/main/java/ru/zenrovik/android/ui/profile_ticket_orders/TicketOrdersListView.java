/*
 * Declares the callbacks for a list of OrderInfo items: load start and stop, the data, and three
 * error cases, on top of BaseView.
 */
package ru.zenrovik.android.ui.profile_ticket_orders;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.OrderInfo;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Sets SkipStrategy for every method, which is why each command in the state class uses it.
 */
@StateStrategyType(SkipStrategy.class)
public interface TicketOrdersListView extends BaseView {
    void onStartLoad();

    void onLoadData(ArrayList<OrderInfo> result);

    void onStopLoadLoad();

    void onError(ErrorItem error);

    void onError403(ErrorItem error);

    void onNetworkError();
}
