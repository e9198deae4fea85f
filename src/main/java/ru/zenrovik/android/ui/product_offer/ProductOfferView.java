/*
 * Callbacks through which ProductOfferPresenter drives the product offer screen, wrapped by
 * ProductOfferView$$State; SkipStrategy means no call is kept for a view that attaches later.
 */
package ru.zenrovik.android.ui.product_offer;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ProductSubscribe;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface ProductOfferView extends BaseView {

    void onStartLoad();

    /**
     * data starts with the product, followed by the Google-store offers.
     */
    void onLoadData(ArrayList<BaseObject> data);

    void onStopLoadLoad();

    void onError(ErrorItem error);

    void onNetworkError();

    void product(ProductSubscribe product);
}
