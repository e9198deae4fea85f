/*
 * Callbacks a product screen implements to receive loading, list, cart-count and cart-change
 * results from its presenter. The @StateStrategyType annotation makes SkipStrategy the default, so
 * a call is delivered only to views attached at that moment.
 */
package ru.zenrovik.android.shop.ui.product;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.ProductItem;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface ProductView extends BaseView {

    void onStartLoading();

    void onLoad(ArrayList<BaseObject> news);

    void onLoadingError(ErrorItem errorItem);

    void onLoadProducts(ArrayList<ProductItem> products, int totalCount);

    void onLoadProductsError(ErrorItem errorItem);

    /**
     * Sent once a getData result has been handled, after any onLoad or onLoadingError call.
     */
    void onStopLoadLoad();

    void onLoadCartCount(int count);

    void onLoadingCartError(String message);

    void onAddToCart();

    void onAddToCartError(String message);

    void onUpdateCart();

    void onUpdateCartError(String message);
}
