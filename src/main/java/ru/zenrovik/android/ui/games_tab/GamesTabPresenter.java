/*
 * Drives a games tab: it loads game info, the user's rate and votes over REST, and keeps game info
 * current through a WSGameEvents socket. REST calls run on the io scheduler, deliver on the ui
 * scheduler and are tracked in the shared composite disposable. The REST and socket paths share
 * the first_game_info flag. It is reset on first attach, pause and destroy, passed with each game
 * info delivery and set afterwards, so only the first delivery after a reset carries false. Socket
 * messages either update the view directly or are rebroadcast as GAME_ITEM_EVENTS intents.
 */
package ru.zenrovik.android.ui.games_tab;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.MyRateResponse;
import ru.zenrovik.android.models.V2.UserInfoResponse;
import ru.zenrovik.android.models.game.GameInfoResponse;
import ru.zenrovik.android.models.game.VoteTeamRequest;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.ui.game.WSGameEvents;

public class GamesTabPresenter extends BasePresenter<GamesTabView> {

    private static final String TAG = "GamesTabPresenter";

    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected Context mContext;

    /**
     * Injection runs in the constructor, so apiMain and mContext are set before any request method
     * can be called.
     */
    public GamesTabPresenter() {
        App.getAppComponent().inject(this);
    }

    /**
     * Null until internalInitWs runs; startWS, stopWS and onDestroy all check it first.
     */
    private WSGameEvents wsEvents;

    @Override
    public void onDestroy() {
        super.onDestroy();
        first_game_info = false;
        if (wsEvents != null) {
            wsEvents.stop();
        }
        Log.d(TAG, "onDestroy");
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        first_game_info = false;
        Log.d(TAG, "onFirstViewAttach");
    }

    /**
     * False means the next game info delivery is the first since the last reset; any delivery sets
     * it true.
     */
    private boolean first_game_info = false;

    /**
     * Called on pause so that the next game info after resuming is again treated as the first.
     */
    public void onPause() {
        first_game_info = false;
    }

    /**
     * Only successful responses reach the view: an HTTP error status produces no callback at all,
     * and a network or parsing failure is only printed.
     */
    public void getGameInfo(int game_id) {
        getCompositeDisposable().add(apiMain.getGameInfo(game_id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<GameInfoResponse>>() {
                    @Override
                    public void accept(Response<GameInfoResponse> response) throws Exception {
                        if (response.isSuccessful()) {
                            // The flag is read before it is set. For example, the first response
                            // after attach passes false and a later socket update passes true. The
                            // body may be null here.
                            getViewState().onLoadGameInfoData(response.body(), first_game_info);
                            first_game_info = true;
                            // User info comes from the game response itself, and the view is still
                            // called, with null, when the body or its user is missing.
                            if (response.body() != null && response.body().getUser() != null) {
                                getViewState().onLoadInfoData(response.body().getUser());
                            } else {
                                getViewState().onLoadInfoData(null);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    public void getMyRate(int game_id) {
        getCompositeDisposable().add(apiMain.getMyRate(game_id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<MyRateResponse>>() {
                    @Override
                    public void accept(Response<MyRateResponse> response) throws Exception {
                        // A successful response with no body passes null to the view.
                        if (response.isSuccessful()) {
                            getViewState().onLoadMyRate(response.body());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * The response body is not read; only a thrown error is printed.
     */
    public void vote(final int game_id, final int team_id) {
        VoteTeamRequest request = new VoteTeamRequest();
        // team 0 means the vote is withdrawn
        request.setTeam(team_id == 0 ? null : team_id);
        request.setGame(game_id);

        getCompositeDisposable().add(apiMain.voteTeam(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> response) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                }));
    }


    /**
     * Uses the cached user from App when present. Otherwise it fetches the user, caches it with
     * App.setUserInfo and only then builds the socket, so the socket always gets a user id.
     */
    public void initWS(final int game_id) {
        Log.d(TAG, "initWS = " + game_id);
        if (App.getUserInfo() != null) {
            internalInitWs(game_id, App.getUserInfo().getId());
        } else {
            Log.d(TAG, "App.getUserInfo() == null");
            getCompositeDisposable().add(apiMain.getUserInfo()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<Response<UserInfoResponse>>() {
                        @Override
                        public void accept(Response<UserInfoResponse> response) throws Exception {
                            // A failed status, missing body or missing result reports state 0 and
                            // creates no socket, so a later startWS with wsEvents still null goes
                            // through initWS again.
                            if (response.isSuccessful() && response.body() != null
                                    && response.body().getResult() != null) {
                                App.setUserInfo(response.body().getResult());
                                internalInitWs(game_id, App.getUserInfo().getId());
                            } else {
                                getViewState().webSocketState(0);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            getViewState().webSocketState(0);
                        }
                    }));
        }
    }

    /**
     * Builds a WSGameEvents for the game and user and routes its message and connection callbacks
     * to the view.
     */
    private void internalInitWs(int game_id, int user_id) {
        Log.d(TAG, "internalInitWs game_id = " + game_id + "; user_id = " + user_id);
        wsEvents = new WSGameEvents(game_id, user_id);
        wsEvents.setOnUpdateListener(new WSGameEvents.OnUpdateListener() {
            @Override
            public void onMessageReceived(String message) {
                Log.d(TAG, "onMessageReceived = " + message);
                try {
                    JSONObject obj = new JSONObject(message);
                    String type = obj.optString("type");
                    Log.d(TAG, "str = " + obj.optString("message"));
                    // A game_info message carries the game info as JSON text in its message field;
                    // Gson parses it, and it goes through the same first-delivery flag as the REST
                    // path.
                    if ("game_info".equals(type)) {
                        GameInfoResponse game_info = new Gson().fromJson(obj.optString("message"), GameInfoResponse.class);
                        getViewState().onLoadGameInfoData(game_info, first_game_info);
                        first_game_info = true;
                    } else {
                        // Every other type is broadcast app-wide with message, type and id, which
                        // default to an empty string and 0 when missing, so receivers outside this
                        // presenter see item events.
                        Intent intent = new Intent("GAME_ITEM_EVENTS");
                        intent.putExtra("message", obj.optString("message", ""));
                        intent.putExtra("type", type);
                        intent.putExtra("id", obj.optInt("id", 0));
                        mContext.getApplicationContext().sendBroadcast(intent);

                        if ("game_item_insert".equals(type)) {
                            getViewState().onNewGameItem(obj.optString("message"), type, obj.optInt("id", 0));
                        }
                    }
                } catch (JSONException | JsonParseException e) {
                    e.printStackTrace();
                }
            }

            // socket states: 0 - disconnected, 1 - reconnecting, 2 - connected
            @Override
            public void disconnect() {
                getViewState().webSocketState(0);
            }

            @Override
            public void reconnect() {
                getViewState().webSocketState(1);
            }

            @Override
            public void connected() {
                getViewState().webSocketState(2);
            }
        });

    }

    /**
     * Leaves wsEvents in place, so startWS can restart the same instance.
     */
    public void stopWS() {
        if (wsEvents != null) {
            wsEvents.stop();
        }
    }

    /**
     * Restarts an existing socket, or goes through initWS when none has been built yet.
     */
    public void startWS(int game_id) {
        if (wsEvents != null) {
            wsEvents.start();
        } else {
            initWS(game_id);
        }
    }
}
