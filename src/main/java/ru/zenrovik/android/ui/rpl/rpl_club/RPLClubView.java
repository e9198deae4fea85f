/*
 * Declares the calls made on a club screen: load start and stop, a server error item, a network
 * failure, and loaded team info with a flag.
 */
package ru.zenrovik.android.ui.rpl.rpl_club;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tournament.TeamInfoResponse;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface RPLClubView extends BaseView {
    void onStartLoad();
    void onStopLoadLoad();
    void onError(ErrorItem error);
    void onNetworkError();
    void onLoadData(TeamInfoResponse o, boolean b);
}
