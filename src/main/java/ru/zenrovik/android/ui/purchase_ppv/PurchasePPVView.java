/*
 * A view contract with one callback; the annotation gives every method AddToEndSingleStrategy, so
 * only its latest call is replayed.
 */
package ru.zenrovik.android.ui.purchase_ppv;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface PurchasePPVView extends BaseView {
    void onStartLoad();
}
