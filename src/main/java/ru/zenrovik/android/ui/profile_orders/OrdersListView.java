/*
 * Lists the calls the presenter makes on the orders screen. SkipStrategy on the interface applies
 * to all six methods, so none is stored for replay to a view attached later.
 */
package ru.zenrovik.android.ui.profile_orders;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.v1.Order;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface OrdersListView extends BaseView {

    void onStartLoad();
    void onStopLoadLoad();
    void onLoadData(ArrayList<Order> resultresult);

    void onError(ErrorItem error);

    void onError403(ErrorItem error);
    void onNetworkError();

}
