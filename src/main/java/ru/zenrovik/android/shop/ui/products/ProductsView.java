/*
 * Callbacks the products screen receives from ProductsPresenter: loading start and stop, the
 * catalog object, the mixed listing, paged product items, the cart count, and their errors. The
 * class-level SkipStrategy applies to every method.
 */
package ru.zenrovik.android.shop.ui.products;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.Catalog;
import ru.zenrovik.android.models.shop.ProductItem;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface ProductsView extends BaseView{

    void onStartLoading();

    void onLoad(ArrayList<BaseObject> products);

    /**
     * page is the page number the presenter requested for these items.
     */
    void onLoadProducts(ArrayList<ProductItem> products, int page);

    void onLoadProductsError(ErrorItem error);

    void onLoadingError(ErrorItem error);

    void onStopLoadLoad();

    void onLoadCatalog(Catalog catalog);

    void onLoadCartCount(int count);

    void onLoadingCartError(String text);

}
