/*
 * Loads the player line-ups of one match and turns them into a flat list of rows for the view.
 * getPlayersMatch sets the load flag and tells the view loading started. It fetches on the io
 * scheduler, handles the result on the ui scheduler, and reports data or an error, followed by the
 * end of loading. prepareList sorts each side so starters come before reserves, then builds two
 * sections, each a title followed by home/away pairs from addPairs. The load flag is the only
 * state kept between calls.
 */
package ru.zenrovik.android.ui.fwc2018.playersMatch;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.MatchPlayersResponse;
import ru.zenrovik.android.models.fwc.Player;
import ru.zenrovik.android.models.fwc.Players;
import ru.zenrovik.android.models.fwc.SquadTitle;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class FwcPlayersMatchPresenter extends BasePresenter<FwcPlayersMatchView> {

    private static final String TAG = "FwcPlayersMatchPresenter";

    /**
     * True from the start of getPlayersMatch until one of the result consumers runs; read through
     * getLoadState.
     */
    private boolean load = false;

    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;

    /**
     * Dagger fills the injected fields here, so apiMain and the base-class helpers are ready
     * before any load starts.
     */
    public FwcPlayersMatchPresenter() {
        App.getAppComponent().inject(this);
    }


    public void getPlayersMatch(int matchId) {
        Log.d(TAG, "getHighlights");
        setLoadState(true);
        getViewState().onStartLoad();
        // The subscription is added to the composite disposable from the base class, so its
        // lifetime follows whatever disposes that container.
        getCompositeDisposable().add(
                apiMain.getPlayersMatch(matchId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<MatchPlayersResponse>>() {
                            @Override
                            public void accept(Response<MatchPlayersResponse> response) throws Exception {
                                // A non-2xx response carries no usable body, so the error payload
                                // is parsed from the response instead.
                                if (response.isSuccessful()) {
                                    getViewState().onLoadData(prepareList(response.body()));
                                } else {
                                    getViewState().onError(parseError(response).getError());
                                }
                                setLoadState(false);
                                getViewState().onStopLoadLoad();

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures that produce no HTTP response, such as a dropped
                                // connection, end here and show the default error because there is
                                // no server error item.
                                setLoadState(false);
                                throwable.printStackTrace();
                                getViewState().onError(ErrorItem.getDefaultError());
                                getViewState().onStopLoadLoad();
                            }
                        })
        );
    }

    public void onItemClick(BaseObject model, int position) {

    }

    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean loadState) {
        this.load = loadState;
    }

    private ArrayList<BaseObject> prepareList(MatchPlayersResponse response) {
        ArrayList<BaseObject> list = new ArrayList<>();
        // Any missing part, or an empty home or away list, yields an empty list, so the view gets
        // no section titles at all.
        if (response != null && response.getResult() != null && response.getResult().getHome() != null && response.getResult().getAway() != null
                && response.getResult().getHome().size() > 0 && response.getResult().getAway().size() > 0) {

            ArrayList<Player> homePlayers = response.getResult().getHome();
            ArrayList<Player> awayPlayers = response.getResult().getAway();


            // Collections.sort is stable, so starters (reserve false, ordered -1) come first and
            // each group keeps the server's order; the response's own lists are reordered in
            // place.
            Collections.sort(homePlayers, new Comparator<Player>() {
                @Override
                public int compare(Player o1, Player o2) {
                    return compare_(o1.isReserve(), o2.isReserve());
                }

                private int compare_(boolean o1, boolean o2) {
                    return o1 == o2 ? 0 : o1 ? 1 : -1;
                }
            });

            Collections.sort(awayPlayers, new Comparator<Player>() {
                @Override
                public int compare(Player o1, Player o2) {
                    return compare_(o1.isReserve(), o2.isReserve());
                }

                private int compare_(boolean o1, boolean o2) {
                    return o1 == o2 ? 0 : o1 ? 1 : -1;
                }
            });

            // The starters title comes first, then the starting rows, then the reserve title and
            // reserve rows; with 11 starters and 3 reserves a side, the list holds 1 + 11 + 1 + 3
            // = 16 items.
            list.add(new SquadTitle("C\u0442\u0430\u0440\u0442\u043e\u0432\u044b\u0439 \u0441\u043e\u0441\u0442\u0430\u0432"));
            addPairs(list, homePlayers, awayPlayers, false);

            list.add(new SquadTitle("\u0420\u0435\u0437\u0435\u0440\u0432"));
            addPairs(list, homePlayers, awayPlayers, true);
        }
        return list;
    }

    /**
     * Home and away players are paired by index. A row is added only when both players at that
     * index are reserves (reserve true) or both are starters (reserve false). If one list runs out
     * first, its side of the row is left null and only the other player is checked.
     */
    private static void addPairs(ArrayList<BaseObject> list, ArrayList<Player> homePlayers,
                                 ArrayList<Player> awayPlayers, boolean reserve) {
        // Looping to the longer size lets a side with extra players still produce rows, with null
        // on the shorter side. For example, with home at 11 starters + 3 reserves and away at 11 +
        // 5, the reserve pass adds rows for i 11 to 15, and i 14 and 15 have a null home player.
        int count = Math.max(homePlayers.size(), awayPlayers.size());
        for (int i = 0; i < count; i++) {
            Player home = playerAt(homePlayers, i);
            Player away = playerAt(awayPlayers, i);
            if ((home == null || home.isReserve() == reserve) && (away == null || away.isReserve() == reserve)) {
                Players players = new Players();
                players.setHomePlayer(home);
                players.setAwayPlayer(away);
                list.add(players);
            }
        }
    }

    private static Player playerAt(ArrayList<Player> players, int i) {
        return i < players.size() ? players.get(i) : null;
    }
}
