/*
 * Declares the callbacks the shop screen receives: load start and stop, a page of MbShopInfo
 * items, a URL or its error, and general and network errors.
 */
package ru.zenrovik.android.ui.mbonus_shop;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.mbonus.MbShopInfo;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Puts every method under SkipStrategy, the same strategy each command in the view state is built
 * with.
 */
@StateStrategyType(SkipStrategy.class)
public interface MBonusShopView extends BaseView {
    void onStartLoad();
    void onLoadData(ArrayList<MbShopInfo> dataPage);
    void onGetUrl(String url);
    void onGetUrlError(ErrorItem errorItem);
    void onStopLoadLoad();
    void onError(ErrorItem errorItem);
    void onNetworkError();
}
