/*
 * Callbacks the presenter uses to drive the navigate-to-shop screen. SkipStrategy, set on the
 * interface, applies to every method, so each call reaches only the views attached at that moment.
 */
package ru.zenrovik.android.shop.ui.navigateToShop;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.ShopsFeed;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface NavigateToShopView extends BaseView {
    void onStartLoading();
    void onLoad(ArrayList<ShopsFeed> result);
    void onLoadingError(ErrorItem error);
    void onRetry();
}
