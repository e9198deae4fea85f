/*
 * Hands the MVP library a new ProductsV1View$$State on each call, the view state object behind
 * this presenter's view calls.
 */
package ru.zenrovik.android.shop.ui.products_v1;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProductsV1Presenter$$ViewStateProvider extends ViewStateProvider {
    public ProductsV1Presenter$$ViewStateProvider() {
    }

    public MvpViewState<? extends MvpView> getViewState() {
        return new ProductsV1View$$State();
    }
}
