/*
 * View contract for the bonus-operations screen: the presenter reports loading start, the coin
 * balance, each page of operations, and the result of a cash-back request for one list position,
 * each with a matching error callback.
 */
package ru.zenrovik.android.ui.mbonus_operations;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.mbonus.MbOperation;
import ru.zenrovik.android.mvp.BaseView;

/**
 * SkipStrategy on the interface is the default for every method, so no call is kept for a view
 * that attaches later.
 */
@StateStrategyType(SkipStrategy.class)
public interface MBonusOperationsView extends BaseView {
    void onStartLoad();
    void onLoadCoins(int coins);
    void onLoadOperations(ArrayList<MbOperation> operations, boolean next, boolean end);
    void onLoadCoinsError();
    void onLoadOperationsError(ErrorItem error);
    void onGetCashBack(int position);
    void onGetCashBackError(ErrorItem error, int position);
}
