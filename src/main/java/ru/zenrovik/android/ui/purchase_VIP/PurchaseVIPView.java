/*
 * Declares the calls a presenter makes on the VIP purchase screen: start of loading, VIP state as
 * a long date plus an int count, a coin count, the offers list, and separate error callbacks for
 * each load and for purchase.
 */
package ru.zenrovik.android.ui.purchase_VIP;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Offer;
import ru.zenrovik.android.mvp.BaseView;

/**
 * This interface-wide SkipStrategy applies to every method, so none of these calls is kept for a
 * view that attaches later.
 */
@StateStrategyType(SkipStrategy.class)
public interface PurchaseVIPView extends BaseView {

    void onStartLoad();
    void onLoadVip(long dateEx, int count);
    void onLoadCoins(int count);
    void onLoadVipProducts(ArrayList<Offer> productsList);
    void onLoadVipError();
    void onLoadVipProductsError(ErrorItem error);
    void onPurchase();
    void onPurchaseError(ErrorItem error);

}
