/*
 * Callbacks the purchase-coins screen receives: the start of loading, the coin balance, the list
 * of coin offers, and a separate error for each of these two loads.
 */
package ru.zenrovik.android.ui.purchase_coins;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Offer;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Applies to every method here, so only the latest call of each method is kept for replay.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface PurchaseCoinsView extends BaseView {

    void onStartLoad();

    void onLoadCoins(int coins);

    void onLoadCoinProducts(ArrayList<Offer> products);

    void onLoadCoinsError();

    void onLoadCoinProductsError(ErrorItem error);
}
