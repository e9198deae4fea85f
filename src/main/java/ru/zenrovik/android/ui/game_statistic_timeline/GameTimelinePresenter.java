/*
 * Loads one game's event timeline and its info at the same time, joins the two answers, and sends
 * either the built list or an error to the view. getTimeLine raises the load flag and tells the
 * view that loading started. It then runs both requests on the io scheduler and zips their first
 * answers into CombinedData on the ui scheduler. A failed request becomes a successful response
 * with an empty body, so the zip still emits and the subscriber chooses between onError and
 * onLoadData. prepareList turns the period groups into one flat list with added period, finish and
 * start markers.
 */
package ru.zenrovik.android.ui.game_statistic_timeline;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.game.GameInfoResponse;
import ru.zenrovik.android.models.game.GameStatEvent;
import ru.zenrovik.android.models.game.GameStatEventsResponse;
import ru.zenrovik.android.models.game.GameStatPeriod;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

// подгрузку не делаем, берем за один раз все

public class GameTimelinePresenter extends BasePresenter<GameTimelineView> {
    private final static String TAG = "GameTimelinePresenter";

    /**
     * Set by the inject call in the constructor and used for both requests, so it must be in place
     * before getTimeLine runs.
     */
    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected Context mContext;

    /**
     * True from the start of getTimeLine until the zipped result reaches the subscriber;
     * getLoadState exposes it.
     */
    private boolean load = false;

    public GameTimelinePresenter() {
        super();
        // Fills the injected fields here, before any call to getTimeLine can use apiMain.
        App.getAppComponent().inject(this);
    }

    public void getTimeLine(int id) {
        Log.d(TAG, "getTimeLine");

        setLoadState(true);
        getViewState().onStartLoad();

        Observable<Response<GameStatEventsResponse>> resultObservableEvents =
                apiMain.gameEvents(id)
                    .onErrorReturn(new Function<Throwable, Response<GameStatEventsResponse>>() {
                        @Override
                        public Response<GameStatEventsResponse> apply(Throwable e) throws Exception {
                            e.printStackTrace();
                            return Response.success(null);
                        }
                    })
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui());

        Observable<Response<GameInfoResponse>> resultObservableInfo =
                apiMain.getGameInfo(id)
                    .onErrorReturn(new Function<Throwable, Response<GameInfoResponse>>() {
                        @Override
                        public Response<GameInfoResponse> apply(Throwable e) throws Exception {
                            e.printStackTrace();
                            return Response.success(null);
                        }
                    })
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui());

        // zip waits for one answer from each request and pairs them, so the view is updated once,
        // after both have finished.
        Observable<CombinedData> zippedObservable = Observable.zip(
                resultObservableEvents,
                resultObservableInfo,
                new BiFunction<Response<GameStatEventsResponse>, Response<GameInfoResponse>, CombinedData>() {
                    @Override
                    public CombinedData apply(Response<GameStatEventsResponse> eventsResponse, Response<GameInfoResponse> infoResponse) {
                        if (eventsResponse == null) {
                            return null;
                        }
                        // Either body may be null here when its request failed; the subscriber
                        // checks only events.
                        return new CombinedData(eventsResponse.body(), infoResponse.body());
                    }
                }
        );


        // Adding the subscription to the shared composite disposable means that disposing that
        // container also cancels this load.
        getCompositeDisposable().add(
        zippedObservable
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CombinedData>() {
                    @Override
                    public void accept(CombinedData combinedData) throws Exception {
                        setLoadState(false);
                        // Missing events, from a failed request or an empty body, show the default
                        // error even if info arrived.
                        if (combinedData == null || combinedData.events == null) {
                            getViewState().onError(ErrorItem.getDefaultError());
                        } else {
                            ArrayList<BaseObject> result = prepareList(combinedData.events, combinedData.info);
                            getViewState().onLoadData(result);
                        }
                    }
                }));
    }

    // ------------------------------------------------------------------------
    // state
    // ------------------------------------------------------------------------

    public boolean getLoadState() {
        return this.load;
    }

    public void setLoadState(boolean load) {
        this.load = load;
    }

    // ------------------------------------------------------------------------
    // helpers
    // ------------------------------------------------------------------------

    // Builds the timeline in reverse order: newest first, "start" marker last
    private ArrayList<BaseObject> prepareList(GameStatEventsResponse data, GameInfoResponse gameData) {
        ArrayList<BaseObject> result = new ArrayList<>();
        if (data != null) {
            // Each period is put at the front, then each of its events in front of it, so the
            // order of both periods and events is reversed. For example, periods P1 with events a,
            // b and P2 with event c give [c, P2, b, a, P1]. With status "end" the final list
            // becomes [finish, c, P2, b, a, P1, start].
            for (int i = 0; i < data.getResult().size(); i++) {
                GameStatEvent periodItem = new GameStatEvent();
                periodItem.setType(data.getResult().get(i).getPeriod());
                result.add(0, periodItem);

                ArrayList<GameStatEvent> events = data.getResult().get(i).getEvents();
                if (events != null) {
                    for (int j = 0; j < events.size(); j++) {
                        result.add(0, events.get(j));
                    }
                }
            }
        }

        // The finish marker needs loaded info whose status is "end" and at least one entry already
        // in the list, so an empty timeline stays empty.
        if (gameData != null && result.size() > 0) {
            if ("end".equals(gameData.getResult().getStatus())) {
                GameStatEvent periodItem = new GameStatEvent();
                periodItem.setType("finish");
                result.add(0, periodItem);
            }
        }

        // Start goes at the end, the oldest position; an empty list gets no start marker, and the
        // view then receives an empty list.
        if (result.size() > 0) {
            GameStatEvent periodItem = new GameStatEvent();
            periodItem.setType("start");
            result.add(periodItem);
        }

        return result;
    }

    public void onItemClick(BaseObject item, int adapterPosition) {

    }


    // ------------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------------

    private class CombinedData {
        /**
         * Pairs the two bodies for one zip emission; either may be null.
         */
        public GameStatEventsResponse events;
        public GameInfoResponse info;

        public CombinedData(GameStatEventsResponse events, GameInfoResponse info) {
            this.events = events;
            this.info = info;
        }
    }

}
