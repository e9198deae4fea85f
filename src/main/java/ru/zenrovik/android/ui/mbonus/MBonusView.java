/*
 * Callbacks MBonusPresenter sends to the shop-list screen. The type-level StateStrategyType
 * applies SkipStrategy to every method.
 */
package ru.zenrovik.android.ui.mbonus;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.mbonus.MbShop;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface MBonusView extends BaseView
{
    void onStartLoad();

    /**
     * result is one page of shops. next is true only for getNext, and end means offset plus limit
     * reached the server's count.
     */
    void onLoadData(ArrayList<MbShop> result, boolean next, boolean end);

    void onComplete(int count);

    void onStopLoadLoad();

    void onError(ErrorItem errorItem);

    void onNetworkError();

    void onGetUrl(String url);

    void onGetUrlError(ErrorItem errorItem);
}
