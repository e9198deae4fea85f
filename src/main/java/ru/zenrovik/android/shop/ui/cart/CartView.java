/*
 * Declares the callbacks the cart presenter sends to its screen: loading start, the product list,
 * totals, buttons, item count, and success or error results for adding, updating, deleting and
 * ordering. The interface-level SkipStrategy covers every method, so none is replayed to a view
 * that attaches later.
 */
package ru.zenrovik.android.shop.ui.cart;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.ButtonItem;
import ru.zenrovik.android.models.shop.TotalItemUI;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface CartView extends BaseView {
    void onStartCartLoading();
    /**
     * Receives only CART_ITEM objects; totals and buttons arrive through onTotalLoad and
     * onButtonLoad.
     */
    void onCartLoad(ArrayList<BaseObject> result);
    void onLoadingCartError(ErrorItem errorResult);
    void onLoadCartCount(int count);
    void onAddToCart();
    void onAddToCartError(ErrorItem errorResult);
    void onCreateOrder();
    void onCreateOrderError(String errorResult);
    void onUpdateCart();
    void onDeleteItem();
    void onDeleteItemError(ErrorItem errorResult);
    void onUpdateCartError(ErrorItem errorResult);
    void onTotalLoad(TotalItemUI totalItemUI);
    void onButtonLoad(ButtonItem buttonItem);

}
