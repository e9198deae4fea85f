/*
 * Callbacks the tournaments presenter sends to its screen: load start and stop, the sports list, a
 * page of tournaments, and several error cases.
 */
package ru.zenrovik.android.ui.tournaments;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Sport;
import ru.zenrovik.android.models.tournament.Tournament;
import ru.zenrovik.android.mvp.BaseView;

/**
 * This class-level SkipStrategy covers every method here, which is why each command in the view
 * state uses it.
 */
@StateStrategyType(SkipStrategy.class)
public interface TournamentsView extends BaseView {

    void onStartLoad();

    void onLoadTournamentSports(ArrayList<Sport> result);

    void onLoadTournamentSportsError(ErrorItem error);

    void onLoadTournamentList(ArrayList<Tournament> result, boolean next, boolean end);

    void onStopLoadLoad();

    void onError403(ErrorItem message);

    void onError(ErrorItem message);

    void onNetworkError();
}
