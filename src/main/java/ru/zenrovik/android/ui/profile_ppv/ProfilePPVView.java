/*
 * Declares the calls a presenter makes on the purchases screen: start and stop of loading,
 * delivery of the loaded items, three error cases and a back refresh. The interface-wide
 * SkipStrategy covers every method, since none sets its own.
 */
package ru.zenrovik.android.ui.profile_ppv;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.ppv.PurchasePPV;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface ProfilePPVView extends BaseView {
    public void onStartLoad();

    public void onLoadData(ArrayList<PurchasePPV> result);

    public void onStopLoadLoad();

    public void onError(ErrorItem error);

    public void onError403(ErrorItem error);

    public void onNetworkError();

    public void onBackRefresh();
}
