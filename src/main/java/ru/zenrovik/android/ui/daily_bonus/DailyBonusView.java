/*
 * Declares the callbacks the daily bonus presenter sends to its screen: loading start and stop,
 * the bonus list, a banner, list errors, activation errors, no connection and a completed
 * activation. The SkipStrategy on the interface applies to every method.
 */
package ru.zenrovik.android.ui.daily_bonus;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.DailyBonus;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface DailyBonusView extends BaseView {

    public void onStartLoad();

    public void onLoadData(ArrayList<DailyBonus> result);

    public void onLoadBanner(BannerItem result);

    public void onStopLoadLoad();

    public void onError(ErrorItem error);

    public void onNetworkError();

    public void onAcceptError(ErrorItem error);

    public void onActivated();
}
