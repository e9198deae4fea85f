/*
 * The contract the presenter uses to drive the statistics screen: a data list or an error item,
 * plus start and stop signals around each request. The annotation gives all four methods
 * SkipStrategy.
 */
package ru.zenrovik.android.ui.fwc2018.stat;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.Stat;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface FwcStatView extends BaseView {

    void onError(ErrorItem item);

    void onLoadData(ArrayList<Stat> result);

    void onStartLoad();

    void onStopLoadLoad();
}
