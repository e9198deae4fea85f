/*
 * Contract for a match-statistics screen: a load start, delivery of the stat list, a load stop and
 * an error, all under the class-level SkipStrategy, since no method declares its own.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_statistic;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.Stat;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface RPLMatchStatView extends BaseView {
    void onStartLoad();
    void onLoadData(ArrayList<Stat> result);
    void onStopLoadLoad();
    void onError(ErrorItem errorItem);
}
