/*
 * Declares the match-center screen callbacks that a presenter drives: load start and stop,
 * delivered data, reload requests and three kinds of error. The type-level AddToEndSingleStrategy
 * makes loading and reload states replay to a reattached view. The methods marked SkipStrategy
 * reach only the views attached when they are called.
 */
package ru.zenrovik.android.ui.match_center;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface MatchCenterView extends BaseView {

    void onStartLoad();


    @StateStrategyType(value = SkipStrategy.class)
    void onLoadData(ArrayList<BaseObject> result, boolean next, boolean end);

    void onStopLoadLoad();

    void onNeedReload();

    @StateStrategyType(value = SkipStrategy.class)
    void onNetworkError();

    @StateStrategyType(value = SkipStrategy.class)
    void onError(ErrorItem error);

    @StateStrategyType(value = SkipStrategy.class)
    void onError403(ErrorItem error);
}
