/*
 * Declares the callbacks the main-screen presenter sends to its views, each with a strategy. Five
 * use SkipStrategy and reach only views attached at call time. onChangeUser uses
 * AddToEndSingleStrategy, so its latest call is replayed to a view that attaches later.
 */
package ru.zenrovik.android.ui.main;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.EventSettings;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.mvp.BaseView;

public interface MainActivityView extends BaseView {

    @StateStrategyType(SkipStrategy.class)
    void onLoadData(UserInfo response);

    @StateStrategyType(SkipStrategy.class)
    void onLoadSettings(ArrayList<EventSettings> result);

    @StateStrategyType(SkipStrategy.class)
    void onLoadSettingsError();

    @StateStrategyType(SkipStrategy.class)
    void onNeedUpdate(boolean critical);

    @StateStrategyType(SkipStrategy.class)
    void showTermsDialog();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void onChangeUser();

}
