/*
 * Loads a match's event timeline and match info in parallel and hands the view one flattened list
 * of GameStatEvent rows, or a default error. getTimeLine raises the load flag and starts both
 * requests. It then zips their results and, on the UI thread, either passes prepareList's output
 * to onLoadData or calls onError, and finally lowers the flag. The fragment reads that flag
 * through getLoadState to skip refreshes and scroll restores while a request is running.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_timeline;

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
import ru.zenrovik.android.models.game.GameStatEvent;
import ru.zenrovik.android.models.game.GameStatEventsResponse;
import ru.zenrovik.android.models.game.GameStatPeriod;
import ru.zenrovik.android.models.tournament.MatchInfoResponseV1;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class RPLMatchTimelinePresenter extends BasePresenter<RPLMatchTimelineView> {

    private static final String TAG = "RPLMatchTimelinePresenter";

    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected Context mContext;

    private boolean load = false;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Interfaces methods

    public RPLMatchTimelinePresenter() {
        // Fills apiMain and mContext, along with the base presenter's fields, before any request
        // method can run; without it apiMain is null.
        App.getAppComponent().inject(this);
    }

    public void onItemClick(BaseObject baseObject, int position) {

    }

    public void getTimeLine(String id) {
        Log.d(TAG, "getTimeLine");

        setLoadState(true);

        getViewState().onStartLoad();

        // A failed request becomes a successful Response with a null body, so zip still receives a
        // value from both sides and the failure shows up later as a null body instead of an Rx
        // error.
        Observable<Response<GameStatEventsResponse>> events = apiMain.getMatchEvents(id)
                .onErrorReturn(new Function<Throwable, Response<GameStatEventsResponse>>() {
                    @Override
                    public Response<GameStatEventsResponse> apply(Throwable responseThrowable) throws Exception {
                        responseThrowable.printStackTrace();

                        return Response.success(null);
                    }
                })
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui());

        Observable<Response<MatchInfoResponseV1>> matchObservable = apiMain.getMatchInfo(id, true)
                .onErrorReturn(new Function<Throwable, Response<MatchInfoResponseV1>>() {
                    @Override
                    public Response<MatchInfoResponseV1> apply(Throwable responseThrowable) throws Exception {
                        responseThrowable.printStackTrace();

                        return Response.success(null);
                    }
                })
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui());

        // Pairs the single result of each request; Retrofit's body() is also null for non-2xx
        // replies, so an HTTP error ends the same way as a network failure.
        getCompositeDisposable().add(Observable.zip(events, matchObservable, new BiFunction<Response<GameStatEventsResponse>, Response<MatchInfoResponseV1>, CombinedData>() {
            @Override
            public CombinedData apply(Response<GameStatEventsResponse> events, Response<MatchInfoResponseV1> match) {
                if (events != null) {
                    return new CombinedData(events.body(), match.body());
                } else {
                    return null;
                }
            }
        })
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CombinedData>() {
                               @Override
                               public void accept(CombinedData result) throws Exception {
                                   // Only the events body decides success. When only match info is
                                   // missing, the list is still built, with no sport set and no
                                   // finish marker.
                                   if (result != null && result.events != null) {
                                       getViewState().onLoadData(prepareList(result.events, result.info));
                                   } else {
                                       getViewState().onError(ErrorItem.getDefaultError());
                                   }
                                   // Cleared in both branches so the next swipe refresh is
                                   // allowed.
                                   setLoadState(false);
                               }
                           }
        ));
    }

    /**
     * Carries both bodies from zip to the consumer; either may be null.
     */
    private class CombinedData {
        public GameStatEventsResponse events;
        public MatchInfoResponseV1 info;

        public CombinedData(GameStatEventsResponse eventsData, MatchInfoResponseV1 infoData) {
            events = eventsData;
            info = infoData;
        }
    }

    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean state) {
        load = state;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Private methods

    private ArrayList<BaseObject> prepareList(GameStatEventsResponse result, MatchInfoResponseV1 info) {
        // Every period header and event is inserted at index 0, so the list comes out reversed,
        // with the newest entry on top and each period header below its own events. Example:
        // periods P1 with events a, b and P2 with event c give [c, P2, b, a, P1]. With status end,
        // a finish marker goes on top and a start marker at the bottom: [finish, c, P2, b, a, P1,
        // start].
        ArrayList<BaseObject> newList = new ArrayList<>();

        if(result != null) {
            for(int i = 0; i < result.getResult().size(); i++) {
                GameStatEvent stat = new GameStatEvent();

                if(info != null)
                    stat.setSport(info.getResult().getSport());

                stat.setType(result.getResult().get(i).getPeriod());

                newList.add(0, stat);

                ArrayList<GameStatEvent> evs = result.getResult().get(i).getEvents();
                if(evs != null)
                    for(int j = 0; j < evs.size(); j++) {
                        // Sets sport on the response's own event objects, so they are changed in
                        // place.
                        if(info != null)
                            evs.get(j).setSport(info.getResult().getSport());
                        newList.add(0, evs.get(j));
                    }
            }
        }

        // Markers are added only when at least one period or event was produced, so an empty
        // timeline stays empty and the fragment shows its placeholder.
        if(info != null && newList.size() > 0) {
            if("end".equals(info.getResult().getStatus())) {
                GameStatEvent stat = new GameStatEvent();
                stat.setType("finish");
                stat.setSport(info.getResult().getSport());
                newList.add(0, stat);
            }
        }

        if(newList.size() > 0) {
            GameStatEvent stat = new GameStatEvent();
            stat.setType("start");
            if(info != null)
                stat.setSport(info.getResult().getSport());
            newList.add(stat);
        }

        return newList;
    }
}
