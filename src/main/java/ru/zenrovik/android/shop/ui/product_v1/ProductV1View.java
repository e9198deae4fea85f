/*
 * Callbacks the presenter drives for a product screen: loading start and stop, the product result
 * or a load error, the cart count, and the outcomes of adding to or updating the cart.
 */
package ru.zenrovik.android.shop.ui.product_v1;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.v1.ProductDetail;
import ru.zenrovik.android.mvp.BaseView;

/**
 * The class-level SkipStrategy applies to every method, since none of them declares its own
 * strategy.
 */
@StateStrategyType(value = SkipStrategy.class)
public interface ProductV1View extends BaseView {
    void onLoad(ProductDetail result);

    void onLoadingError(ErrorItem error);

    void onStartLoading();

    void onStopLoadLoad();

    void onLoadCartCount(int count);

    void onLoadingCartError(String message);

    void onAddToCart();

    void onAddToCartError(String message);

    void onUpdateCart();

    void onUpdateCartError(ErrorItem error);
}
