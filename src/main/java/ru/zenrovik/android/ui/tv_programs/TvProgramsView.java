/*
 * Declares what the presenter can tell the TV programs screen, with a Moxy strategy per call that
 * decides how its state class queues the call for replay.
 */
package ru.zenrovik.android.ui.tv_programs;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.models.ppv.PurchasePPV;
import ru.zenrovik.android.mvp.BaseView;

public interface TvProgramsView extends BaseView {
    @StateStrategyType(SkipStrategy.class)
    void onInit();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void onLoadData(ArrayList<BaseObject> result);

    /**
     * Left without an annotation, like onStartLoad and onStopLoadLoad; the state class queues
     * these three with AddToEndStrategy.
     */
    void onError(ErrorItem e);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void onLoadTodayPPV(ArrayList<OnAirSchedule> result);

    /**
     * The today, my and all error calls use SkipStrategy, so they reach only views attached when
     * they are sent.
     */
    @StateStrategyType(SkipStrategy.class)
    void onTodayError(ErrorItem error);

    @StateStrategyType(SkipStrategy.class)
    void onLoadMyPPV(ArrayList<PurchasePPV> result);

    @StateStrategyType(SkipStrategy.class)
    void onMyPPVError403(ErrorItem e);

    @StateStrategyType(SkipStrategy.class)
    void onMyError(ErrorItem error);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void onLoadAllPPV(ArrayList<OnAirSchedule> result, boolean more);

    @StateStrategyType(SkipStrategy.class)
    void onAllError(ErrorItem error);

    void onStartLoad();

    void onStopLoadLoad();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void onLoadAll(ArrayList<OnAirSchedule> today,
                   ArrayList<OnAirSchedule> all, boolean more, ArrayList<PurchasePPV> myPpvItems);

    /**
     * Purchase results use AddToEndSingleStrategy, so only the newest onPurchase or
     * onPurchaseError is kept for replay.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void onPurchase(int position);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void onPurchaseError(ErrorItem error);
}
