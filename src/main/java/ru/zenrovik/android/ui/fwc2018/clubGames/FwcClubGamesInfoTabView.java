/*
 * Declares the four callbacks the club-info tab gets around a load: start, the delivered
 * ClubInfoResponse, stop and error, with SkipStrategy applied to every method.
 */
package ru.zenrovik.android.ui.fwc2018.clubGames;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.ClubInfoResponse;
import ru.zenrovik.android.mvp.BaseView;

// Отображение

@StateStrategyType(value = SkipStrategy.class)
public interface FwcClubGamesInfoTabView extends BaseView {

    void onStartLoad();

    void onLoadData(ClubInfoResponse result);

    void onStopLoadLoad();

    void onError(ErrorItem error);
}
