/*
 * Callbacks the on-air presenter sends to its screen: loading start and stop, data with an
 * optional banner, general errors and connectivity errors, all using SkipStrategy so none are
 * replayed.
 */
package ru.zenrovik.android.ui.onair;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.OnAirItem;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface OnAirView extends BaseView{

    void onStartLoad();
    void onLoadData(ArrayList<OnAirItem> data, BannerItem banner);
    void onStopLoadLoad();
    void onError(ErrorItem error);
    void onNetworkError();
}
