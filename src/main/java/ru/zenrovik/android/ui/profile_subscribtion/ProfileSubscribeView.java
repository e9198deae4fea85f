/*
 * Lists the callbacks a presenter sends to the subscription-profile screen. The type-level
 * AddToEndSingleStrategy keeps the latest call of each callback for replay to a view that attaches
 * later.
 */
package ru.zenrovik.android.ui.profile_subscribtion;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.SubscribeProfile;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface ProfileSubscribeView extends BaseView {

    /**
     * Overrides the default so that loaded data reaches only the views attached at the time of the
     * call.
     */
    @StateStrategyType(value = SkipStrategy.class)
    void onLoadData(ArrayList<SubscribeProfile> result);

    void onStartLoad();

    void onStopLoadLoad();

    void onError(ErrorItem error);

    void onError403(ErrorItem error);

    void onNetworkError();

    void onBackRefresh();

}
