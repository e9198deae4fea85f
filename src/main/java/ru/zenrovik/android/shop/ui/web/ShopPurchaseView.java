/*
 * Contract the presenter drives. The SkipStrategy on the interface covers every method, so
 * onStartLoading reaches only views attached at call time.
 */
package ru.zenrovik.android.shop.ui.web;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface ShopPurchaseView extends BaseView {

    void onStartLoading();

}
