/*
 * View contract for the settings screen: a loaded row list, a server or parse error, or a missing
 * connection; the class-level strategy keeps only the latest call of each method.
 */
package ru.zenrovik.android.ui.match_center_settings;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface MatchCenterSettingsView extends BaseView {
    void onLoadData(ArrayList<BaseObject> items);
    void onError(ErrorItem item);

    void onNetworkError();

}
