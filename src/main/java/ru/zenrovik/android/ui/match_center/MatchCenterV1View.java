/*
 * Declares the calls MatchCenterPresenter makes on its screen. The SkipStrategy annotations keep
 * loaded data and errors from being stored for replay, and the view state records the unannotated
 * methods with AddToEndStrategy.
 */
package ru.zenrovik.android.ui.match_center;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BaseView;

public interface MatchCenterV1View extends BaseView{
    void onNeedReload();

    @StateStrategyType(SkipStrategy.class)
    void onLoadData(ArrayList<BaseObject> result, boolean next, boolean end);

    @StateStrategyType(SkipStrategy.class)
    void onError(ErrorItem error);

    @StateStrategyType(SkipStrategy.class)
    void onError403(ErrorItem error);

    @StateStrategyType(SkipStrategy.class)
    void onNetworkError();

    void onFirstAttach();

    void onStartLoad();

    void onStopLoadLoad();
}
