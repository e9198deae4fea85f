/*
 * Lists the calls ShopsFeedPresenter makes on its screen. SkipStrategy on the interface applies to
 * all four calls, so none is kept for views that attach later.
 */
package ru.zenrovik.android.shop.ui.shopsFeed;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.ShopsFeed;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface ShopsFeedView extends BaseView {

    void onStartLoading();

    void onLoad(ArrayList<ShopsFeed> result);

    void onLoadingError(ErrorItem error);

    void onRetry();

}
