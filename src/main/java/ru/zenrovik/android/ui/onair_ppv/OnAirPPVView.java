/*
 * Screen callbacks for the PPV on-air list: load start and stop, purchases, errors and refresh.
 * The class-level SkipStrategy keeps none of them for later views.
 */
package ru.zenrovik.android.ui.onair_ppv;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.ppv.PurchasePPV;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface OnAirPPVView extends BaseView {

    void onStartLoad();

    void onLoadData(ArrayList<PurchasePPV> result);

    void onStopLoadLoad();

    void onError(ErrorItem error);

    void onNetworkError();

    void onBackRefresh();

}
