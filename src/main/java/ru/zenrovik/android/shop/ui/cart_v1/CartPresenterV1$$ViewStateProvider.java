/*
 * Supplies CartViewV1$$State as the view state that the MVP library places between CartPresenterV1
 * and its view.
 */
package ru.zenrovik.android.shop.ui.cart_v1;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CartPresenterV1$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CartViewV1$$State();
    }
}
