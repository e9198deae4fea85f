/*
 * Callbacks from ShopListPresenter to the screen: loading started, shops loaded, load failed and
 * retry requested. Through the interface-level annotation, all four use SkipStrategy, so no call
 * is replayed.
 */
package ru.zenrovik.android.shop.ui.shopList;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.v1.Shop;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface ShopListView extends BaseView {
	void onStartLoading();

	void onLoad(ArrayList<Shop> result);

	void onLoadingError(ErrorItem error);

	void onRetry();
}
