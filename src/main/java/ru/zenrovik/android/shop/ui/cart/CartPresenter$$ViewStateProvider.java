/*
 * Supplies the Moxy view state for the cart presenter by returning a new CartView$$State on every
 * call.
 */
package ru.zenrovik.android.shop.ui.cart;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CartPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ru.zenrovik.android.shop.ui.cart.CartView$$State();
    }

}
