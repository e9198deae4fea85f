/*
 * Loads the players of one match and turns them into a flat list for the view. getPlayersMatch
 * subscribes to the API on the io scheduler and handles the result on the ui scheduler. A
 * successful body goes through prepareList and reaches the view through onLoadData; a server error
 * or an exception reaches it through onError. The load flag is set before the request starts and
 * cleared after each outcome, so getLoadState reports whether a request is in flight. The view
 * always sees onStartLoad first and onStopLoadLoad last.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_teams;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.MatchPlayersResponse;
import ru.zenrovik.android.models.fwc.Player;
import ru.zenrovik.android.models.fwc.Players;
import ru.zenrovik.android.models.fwc.SquadTitle;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class RPLMatchTeamPresenter extends BasePresenter<RPLMatchTeamView> {
    private static final String TAG = "RPLMatchTeamPresenter";
    /**
     * These fields have the same names as base-class fields and hide them, so code in this class
     * reads these copies and not the ones BasePresenter holds.
     */
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;

    /**
     * Set to true only between the start of getPlayersMatch and the end of its subscriber, on
     * success or failure.
     */
    private boolean load = false;

    public RPLMatchTeamPresenter() {
        App.getAppComponent().inject(this);
    }

    /**
     * Callers can check getLoadState before calling to avoid starting a second overlapping
     * request; this method does not check it itself.
     */
    public void getPlayersMatch(String matchId){
        Log.d(TAG, "getPlayersMatch");
        setLoadState(true);
        getViewState().onStartLoad();
        // The disposable is held by the composite, so disposing the composite cancels a pending
        // request and no view callback follows.
        getCompositeDisposable().add(apiMain.getMatchPlayers(matchId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        response -> {
                            if (response.isSuccessful()) {
                                // An HTTP success can still carry an error object in its body;
                                // that case goes to onError and not to onLoadData.
                                if (response.body().getError() == null) {
                                    getViewState().onLoadData(prepareList(response.body()));
                                } else {
                                    getViewState().onError(response.body().getError());
                                }
                            } else {
                                // For a non-2xx response, the error is taken from what parseError
                                // builds from the raw response.
                                getViewState().onError(parseError(response).getError());
                            }
                            // The flag is cleared only after the data or the error has been
                            // delivered, so a view reacting to onLoadData still sees the load as
                            // active.
                            setLoadState(false);
                            getViewState().onStopLoadLoad();
                        },
                        throwable -> {
                            // On a network or parsing exception, the view gets the default
                            // ErrorItem instead of any details from the throwable.
                            setLoadState(false);
                            throwable.printStackTrace();
                            getViewState().onError(ErrorItem.getDefaultError());
                            getViewState().onStopLoadLoad();
                        }
                ));
    }


    public void onItemClick(BaseObject item, int data) {

    }

    public boolean getLoadState() {
        return load;
    }
    public void setLoadState(boolean load) {
        this.load = load;
    }

    // Splits both squads into starting and reserve players and pairs them row by row (home/away)
    private ArrayList<BaseObject> prepareList(MatchPlayersResponse result){
        ArrayList<BaseObject> lineups = new ArrayList<>();
        if(result != null && result.getResult()!= null && result.getResult().getHome() != null && result.getResult().getAway() != null){

            if(result.getResult().getHome().size() > 0 && result.getResult().getAway().size() > 0){
                // These are the response's own lists, so the sorts below reorder them in place.
                ArrayList<Player> homePlayers = result.getResult().getHome();
                ArrayList<Player> awayPlayers = result.getResult().getAway();

                ArrayList<Player> startHome = new ArrayList<>();
                ArrayList<Player> startAway = new ArrayList<>();
                ArrayList<Player> reserveHome = new ArrayList<>();
                ArrayList<Player> reserveAway = new ArrayList<>();

                // Collections.sort is stable, so starters move ahead of reserves and each group
                // keeps its original order from the response.
                Collections.sort(homePlayers, new Comparator<Player>() {
                    @Override
                    public int compare(Player o1, Player o2) {
                        return compare_(o1.isReserve(), o2.isReserve());
                    }

                    private int compare_(boolean isReserve, boolean isReserve1) {
                        if(isReserve == isReserve1) return 0;
                        return isReserve ? 1 : -1;
                    }
                });

                Collections.sort(awayPlayers, new Comparator<Player>() {
                    @Override
                    public int compare(Player o1, Player o2) {
                        return compare_(o1.isReserve(), o2.isReserve());
                    }

                    private int compare_(boolean isReserve, boolean isReserve1) {
                        if(isReserve == isReserve1) return 0;
                        return isReserve ? 1 : -1;
                    }
                });

                // Starters and reserves are then split into separate lists per side, keeping the
                // sorted order, so row i pairs the i-th starter of each side.
                for (int i = 0; i < homePlayers.size(); i++){
                    if(!homePlayers.get(i).isReserve()){
                        startHome.add(homePlayers.get(i));
                    }
                }
                for (int i = 0; i < awayPlayers.size(); i++){
                    if(!awayPlayers.get(i).isReserve()){
                        startAway.add(awayPlayers.get(i));
                    }
                }
                for (int i = 0; i < homePlayers.size(); i++){
                    if(homePlayers.get(i).isReserve()){
                        reserveHome.add(homePlayers.get(i));
                    }
                }
                for (int i = 0; i < awayPlayers.size(); i++){
                    if(awayPlayers.get(i).isReserve()){
                        reserveAway.add(awayPlayers.get(i));
                    }
                }

                // The section length is the larger of the two starter counts, so the side with
                // fewer players is padded.
                int startSize = 0;
                if(startHome.size() > startAway.size()){
                    startSize = startHome.size();
                }else {
                    startSize = startAway.size();
                }

                // The title is added only if at least one side has a starter.
                if(startSize > 0) lineups.add(new SquadTitle("C\u0442\u0430\u0440\u0442\u043e\u0432\u044b\u0439 \u0441\u043e\u0441\u0442\u0430\u0432"));

                for (int i = 0; i < startSize; i++){
                    Player hP = null;
                    Player aP = null;

                    if (i < startHome.size()){
                        hP = startHome.get(i);
                    }else {
                        // A padding player is marked hidden so that the shorter side's cell stays
                        // empty while the row still holds both players.
                        hP = new Player();
                        hP.setHide(true);
                    }

                    if(i < startAway.size()){
                        aP = startAway.get(i);
                    }else {
                        aP = new Player();
                        aP.setHide(true);
                    }
                    Players players = new Players();
                    players.setHomePlayer(hP);
                    players.setAwayPlayer(aP);
                    lineups.add(players);
                }


                // Reserves follow the same rule: the longer side sets the row count and the
                // shorter side is padded with hidden players.
                int reserveSize = 0;
                if(reserveHome.size() > reserveAway.size()){
                    reserveSize = reserveHome.size();
                }else {
                    reserveSize = reserveAway.size();
                }

                // When neither side has reserves, no reserve title or rows are added.
                if(reserveSize > 0) lineups.add(new SquadTitle("\u0420\u0435\u0437\u0435\u0440\u0432\u043d\u044b\u0439 \u0441\u043e\u0441\u0442\u0430\u0432"));
                for (int i = 0; i < reserveSize; i++){
                    Player rhP = null;
                    Player raP = null;
                    if (i < reserveHome.size()){
                        rhP = reserveHome.get(i);
                    }else {
                        rhP = new Player();
                        rhP.setHide(true);
                    }

                    if(i < reserveAway.size()){
                        raP = reserveAway.get(i);
                    }else {
                        raP = new Player();
                        raP.setHide(true);
                    }
                    Players rPlayers = new Players();
                    rPlayers.setHomePlayer(rhP);
                    rPlayers.setAwayPlayer(raP);
                    lineups.add(rPlayers);
                }
            }
        }
        return lineups;
    }
}
