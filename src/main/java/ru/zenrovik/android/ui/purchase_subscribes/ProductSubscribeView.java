/*
 * Callbacks the subscription-product screen gets: load start and stop, the product list, a banner,
 * errors and a refresh after purchase.
 */
package ru.zenrovik.android.ui.purchase_subscribes;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ProductSubscribe;
import ru.zenrovik.android.mvp.BaseView;

/**
 * This strategy keeps only the latest call of each method in the replay queue.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface ProductSubscribeView extends BaseView {

    void onStartLoad();
    void onLoadData(ArrayList<ProductSubscribe> result);
    void onStopLoadLoad();
    void onError(ErrorItem error);
    void onNetworkError();

    void onBackRefresh();

    void onLoadBanner(BannerItem banner);
}
