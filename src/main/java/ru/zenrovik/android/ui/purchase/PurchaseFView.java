/*
 * Declares the calls the purchase screen takes: load start and end, the items to show, an error
 * that may be null, and a back-refresh signal. Under SkipStrategy none of these calls is replayed.
 */
package ru.zenrovik.android.ui.purchase;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface PurchaseFView extends BaseView {
    void onStartLoad();
    void onLoadData(ArrayList<BaseObject> data);
    void onStopLoadLoad();
    void onError(ErrorItem error);
    void onBackRefresh();
}
