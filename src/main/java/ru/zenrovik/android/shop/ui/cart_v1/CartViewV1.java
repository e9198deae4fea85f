/*
 * Contract through which the cart presenter drives the cart screen. It covers the loading start,
 * loaded data (items, button, totals, count), success signals for add, update and delete, and the
 * order URL. Each failing operation has its own callback that receives an ErrorItem.
 */
package ru.zenrovik.android.shop.ui.cart_v1;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.ButtonItem;
import ru.zenrovik.android.models.shop.TotalItemUI;
import ru.zenrovik.android.models.shop.v1.CartItem;
import ru.zenrovik.android.mvp.BaseView;

/**
 * The interface-level SkipStrategy applies to every method here, so no call is replayed to a view
 * that attaches later.
 */
@StateStrategyType(SkipStrategy.class)
public interface CartViewV1 extends BaseView {

    void onStartCartLoading();

    void onCartLoad(ArrayList<CartItem> cartItems);

    void onButtonLoad(ButtonItem buttonItem);

    void onTotalLoad(TotalItemUI totalItemUI);

    void onLoadingCartError(ErrorItem errorItem);

    /**
     * Separate from onLoadingCartError so the view can give this load failure its own handling.
     */
    void onLoadingCart403Error(ErrorItem errorItem);

    void onLoadCartCount(int count);

    void onAddToCart();

    void onUpdateCart();

    void onDeleteItem();

    void onAddToCartError(ErrorItem errorItem);

    void onDeleteItemError(ErrorItem errorItem);

    void onUpdateCartError(ErrorItem errorItem);

    void onCreateOrder(String url);

    void onCreateOrderError(ErrorItem errorItem);
}
