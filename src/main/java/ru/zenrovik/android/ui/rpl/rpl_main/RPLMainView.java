/*
 * Declares the callbacks a presenter uses to drive the RPL main screen through loading: start,
 * data or tournament results, errors and stop. The class-level SkipStrategy covers every method,
 * so none of them are replayed to views attached later.
 */
package ru.zenrovik.android.ui.rpl.rpl_main;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tournament.Tournament;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface RPLMainView extends BaseView {
    void onStartLoad();
    void onLoadData(ArrayList<BaseObject> result);
    void onStopLoadLoad();
    void onError(ErrorItem e);
    void onNetworkError();
    void onLoadTournamentList(ArrayList<Tournament> result);
    void onLoadTournamentInfo(Tournament tournament);
}
