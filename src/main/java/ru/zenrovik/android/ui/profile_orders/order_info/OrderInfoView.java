/*
 * Callbacks the order presenter drives on the fragment; the class-level SkipStrategy applies to
 * every method, so none is queued or replayed for a view that attaches later.
 */
package ru.zenrovik.android.ui.profile_orders.order_info;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.v1.OrderViewResponse;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(value = SkipStrategy.class)
public interface OrderInfoView extends BaseView {
    void onStartLoad();
    void onLoadData(OrderViewResponse response);
    void onStopLoadLoad();
    void onError(ErrorItem error);
    void onNetworkError();
}
