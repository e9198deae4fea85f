/*
 * Declares the eleven callbacks a shop view receives, for the start and stop of loading, loaded
 * data, and errors; each callback takes the data or error it reports.
 */
package ru.zenrovik.android.shop.ui.shop;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Banner;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.Catalog;
import ru.zenrovik.android.models.shop.ProductItem;
import ru.zenrovik.android.mvp.BaseView;

/**
 * The class-level SkipStrategy applies to every method, so none of these calls is kept for a view
 * that attaches later; a method-level annotation would override it for that method.
 */
@StateStrategyType(SkipStrategy.class)
public interface ShopView extends BaseView {

    public void onStartLoading();

    public void onLoad(ArrayList<BaseObject> results);

    public void onLoadCatalog(Catalog catalog);

    public void onLoadingError(ErrorItem errorItem);

    public void onBannersLoading(ArrayList<Banner> results);

    public void onBannersLoadingError(String internetError);

    public void onLoadProducts(ArrayList<ProductItem> result, int page);

    public void onLoadProductsError(ErrorItem errorItem);

    public void onStopLoadLoad();

    public void onLoadCartCount(int count);

    public void onLoadingCartError(String internetError);
}
