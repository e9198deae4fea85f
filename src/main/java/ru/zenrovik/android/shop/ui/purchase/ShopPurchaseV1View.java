/*
 * View contract for the purchase screen. With SkipStrategy, commands sent while no view is
 * attached are dropped rather than replayed later.
 */
package ru.zenrovik.android.shop.ui.purchase;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface ShopPurchaseV1View extends BaseView {

    /**
     * The fragment implements this as a no-op.
     */
    void onStartLoading();



}
