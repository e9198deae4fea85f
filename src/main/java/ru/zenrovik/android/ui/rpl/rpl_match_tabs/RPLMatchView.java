/*
 * Declares the calls a presenter makes on the match tab screen: start and stop of loading, the
 * on-air list with a banner, errors, network failure, match info in two overloaded forms, user
 * info, and a purchase result. The type-level StateStrategyType sets AddToEndSingleStrategy for
 * every method, and RPLMatchView$$State applies it when queuing commands.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_tabs;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.OnAirItem;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.billing.TransactionFinishResponse;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.models.tournament.Tournament;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface RPLMatchView extends BaseView {
    public void onStartLoad();

    public void onLoadData(ArrayList<OnAirItem> result, BannerItem bannerItem);

    public void onStopLoadLoad();

    public void onError(ErrorItem error);

    public void onNetworkError();

    public void onLoadMatchInfoData(SecondScreenGame result, boolean ws);

    public void onLoadMatchInfoData(SecondScreenGame result, Tournament tournament);

    public void onLoadInfoData(UserInfo result);

    public void onPurchase(TransactionFinishResponse result);
}
