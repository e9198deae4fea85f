/*
 * Declares what the presenter can push to the purchase variants screen: a product list or a
 * network error.
 */
package ru.zenrovik.android.ui.purchase_variants;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ProductSubscribe;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Set at interface level, so both methods keep only their latest call in the view state.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface PurchaseVariantsView extends BaseView {

    void product(ArrayList<ProductSubscribe> products);

    void onNetworkError();
}
