/*
 * Loads a match's player lineups through ApiMainImpl and turns them into display rows for
 * GameTeamView. getPlayersMatch raises the load flag and tells the view that loading started. It
 * then runs the request on the io scheduler and handles the reply on the ui scheduler, sending
 * rows through onLoadData or an ErrorItem through onError. After either outcome it lowers the flag
 * and calls onStopLoadLoad. prepareList splits each side into starters and reserves and pairs the
 * two sides row by row under section titles. The fragment also reads and writes the load flag
 * during refresh and restore.
 */
package ru.zenrovik.android.ui.game_statistic_teams;

import android.content.Context;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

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

@InjectViewState
public class GameTeamPresenter extends BasePresenter<GameTeamView> {
    private static final String TAG = "GameTeamPresenter";

    /**
     * Filled by the injection call in the constructor, so it is usable as soon as the presenter
     * exists.
     */
    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected Context mContext;

    /**
     * True from the start of a request until its reply or failure is handled; GameTeamFragment
     * also sets it while a scroll restore is pending and checks it before refreshing.
     */
    private boolean load = false;

    public GameTeamPresenter() {
        App.getAppComponent().inject(this);
    }

    public void onItemClick(BaseObject baseObject, int column) {
    }

    public void getPlayersMatch(int id_game) {
        Log.d(TAG, "getPlayersMatch");
        // The flag is raised before subscribing, so a swipe refresh during the request does not
        // start a second one.
        setLoadState(true);
        getViewState().onStartLoad();
        // The subscription is added to the composite disposable from BasePresenter.
        getCompositeDisposable()
                .add(apiMain.gamePlayers(id_game)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<MatchPlayersResponse>>() {
                                       @Override
                                       public void accept(Response<MatchPlayersResponse> response) throws Exception {
                                           // An HTTP success can still carry an error in its body,
                                           // which goes to onError in place of rows; a non-success
                                           // status is turned into an error through parseError.
                                           if (response.isSuccessful()) {
                                               if (response.body().getError() == null)
                                                   getViewState().onLoadData(prepareList(response.body()));
                                               else getViewState().onError(response.body().getError());

                                           } else {
                                               getViewState().onError(parseError(response).getError());
                                           }
                                           // Both reply branches lower the flag and end loading;
                                           // an exception thrown inside this consumer is routed by
                                           // RxJava to the failure consumer below, which does the
                                           // same.
                                           setLoadState(false);
                                           getViewState().onStopLoadLoad();

                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable throwable) throws Exception {
                                           // On a network or parsing failure the flag is lowered,
                                           // a default error is sent and loading stops.
                                           setLoadState(false);
                                           throwable.printStackTrace();
                                           // The view gets a generic ErrorItem because the
                                           // throwable itself is not turned into a message.
                                           getViewState().onError(ErrorItem.getDefaultError());
                                           getViewState().onStopLoadLoad();
                                       }
                                   }
                        ));
    }

    public boolean getLoadState() {
        return load;
    }

    /**
     * A plain field with no locking, read and written by this presenter and by GameTeamFragment.
     */
    public void setLoadState(boolean state) {
        this.load = state;
    }

    /**
     * Returns an empty list unless the result has non-null, non-empty home and away lists; if
     * either side has no players, the view therefore receives an empty result and shows its Empty
     * row.
     */
    private ArrayList<BaseObject> prepareList(MatchPlayersResponse response) {
        ArrayList<BaseObject> rawList = new ArrayList<>();

        if (response != null) {
            if (response.getResult() != null) {
                if (response.getResult().getHome() != null && response.getResult().getAway() != null &&
                        response.getResult().getHome().size() > 0 && response.getResult().getAway().size() > 0) {

                    ArrayList<Player> listHome = response.getResult().getHome();
                    ArrayList<Player> listAway = response.getResult().getAway();

                    ArrayList<Player> homeList = new ArrayList<>();
                    ArrayList<Player> awayList = new ArrayList<>();
                    ArrayList<Player> homeReserveList = new ArrayList<>();
                    ArrayList<Player> awayReserveList = new ArrayList<>();

                    // Sorts the response's own lists in place, putting starters (isReserve false)
                    // before reserves; Collections.sort is stable, so players keep their order
                    // within each group.
                    Collections.sort(listHome, new Comparator<Player>() {
                        @Override
                        public int compare(Player p1, Player p2) {
                            return compare_(p1.isReserve(), p2.isReserve());
                        }

                        private int compare_(boolean a, boolean b) {
                            return a == b ? 0 : a ? 1 : -1;
                        }
                    });
                    Collections.sort(listAway, new Comparator<Player>() {
                        @Override
                        public int compare(Player p1, Player p2) {
                            return compare_(p1.isReserve(), p2.isReserve());
                        }

                        private int compare_(boolean a, boolean b) {
                            return a == b ? 0 : a ? 1 : -1;
                        }
                    });
                    // These loops copy starters and reserves into separate lists, each in sorted
                    // order.
                    for (int i = 0; i < listHome.size(); i++) {
                        if (!listHome.get(i).isReserve()) homeList.add(listHome.get(i));
                    }
                    for (int i = 0; i < listAway.size(); i++) {
                        if (!listAway.get(i).isReserve()) awayList.add(listAway.get(i));
                    }

                    for (int i = 0; i < listHome.size(); i++) {
                        if (listHome.get(i).isReserve()) homeReserveList.add(listHome.get(i));
                    }

                    for (int i = 0; i < listAway.size(); i++) {
                        if (listAway.get(i).isReserve()) awayReserveList.add(listAway.get(i));
                    }


                    rawList.add(new SquadTitle("Cтартовый состав"));

                    // Row count is the longer starter list; for example, 11 home and 10 away
                    // starters give 11 rows, and the 11th row has a hidden placeholder for away.
                    int size = homeList.size() > awayList.size() ? homeList.size() : awayList.size();

                    for (int i = 0; i < size; i++) {
                        Player home;
                        if (i < homeList.size()) home = homeList.get(i);
                        else {
                            // A blank Player marked hidden fills the shorter side so every row
                            // keeps a home and an away slot.
                            home = new Player();
                            home.setHide(true);
                        }
                        Player away;
                        if (i < awayList.size()) away = awayList.get(i);
                        else {
                            away = new Player();
                            away.setHide(true);
                        }

                        Players players = new Players();
                        players.setHomePlayer(home);
                        players.setAwayPlayer(away);
                        rawList.add(players);
                    }


                    // The reserve title is added only when some reserves exist; for example, 7
                    // home reserves and 0 away reserves give the title plus 7 rows, each with a
                    // hidden away player.
                    int sizeReserve = homeReserveList.size() > awayReserveList.size() ? homeReserveList.size() : awayReserveList.size();

                    if (sizeReserve > 0) rawList.add(new SquadTitle("Резервный состав"));

                    for (int i = 0; i < sizeReserve; i++) {
                        Player home;
                        if (i < homeReserveList.size()) home = homeReserveList.get(i);
                        else {
                            home = new Player();
                            home.setHide(true);
                        }
                        Player away;
                        if (i < awayReserveList.size()) away = awayReserveList.get(i);
                        else {
                            away = new Player();
                            away.setHide(true);
                        }

                        Players players = new Players();
                        players.setHomePlayer(home);
                        players.setAwayPlayer(away);
                        rawList.add(players);
                    }

                }
            }
        }

        // The row order is: starters title, starter pairs, then the optional reserves title and
        // reserve pairs.
        return rawList;
    }
}
