/*
 * Callbacks the tour table presenter invokes on its screen: loading start and stop, errors, loaded
 * table data and loaded tournament info.
 */
package ru.zenrovik.android.ui.rpl.rpl_tour_table;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tournament.TableResponse;
import ru.zenrovik.android.models.tournament.TournamentInfoResponse;
import ru.zenrovik.android.mvp.BaseView;

/**
 * SkipStrategy on the interface covers every method, so none of these calls is replayed to a view
 * that attaches later.
 */
@StateStrategyType(value = SkipStrategy.class)
public interface RPLTourTableView extends BaseView {

    void onStartLoad();

    void onStopLoadLoad();

    void onError(ErrorItem error);

    void onNetworkError();

    void onLoadTableData(TableResponse result);

    void onLoadTournamentInfo(TournamentInfoResponse result);
}
