/*
 * Loads a game's results and pushes them to GameResultsView. The chosen path depends on the game
 * status. An active game yields an empty list, a stopped game yields a single waiting row, and any
 * other status requests winners and results in parallel. For the parallel case, both responses are
 * zipped into one CombinedData and turned into list rows or an error item on the UI scheduler. A
 * load flag, set at the start of each request and cleared by the view, is shared with the fragment
 * so that it can skip overlapping refreshes.
 */
package ru.zenrovik.android.ui.game_statistic_result;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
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
import ru.zenrovik.android.models.game.GameResultsResponse;
import ru.zenrovik.android.models.game.ResultsWait;
import ru.zenrovik.android.models.game.Winners;
import ru.zenrovik.android.models.game.WinnersResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class GameResultsPresenter extends BasePresenter<GameResultsView> {

    private static final String TAG = "GameResultsPresenter";
    /**
     * Set to true by getResults, and set back to false only from the view through setLoadState.
     */
    private boolean load = false;

    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected Context mContext;

    public GameResultsPresenter() {
        // Injection runs in the constructor, so apiMain and mContext are set before any getResults
        // call.
        App.getAppComponent().inject(this);
    }

    /**
     * Holds one zipped pair of response bodies; a field is null when that request failed or
     * returned no body.
     */
    private class CombinedData {
        public WinnersResponse winners;
        public GameInfoResponse gameInfo;
        public GameResultsResponse results;

        public CombinedData(WinnersResponse winners, GameResultsResponse resultsResponse, GameInfoResponse gameInfo) {
            this.winners = winners;
            this.results = resultsResponse;
            this.gameInfo = gameInfo;
        }

        public CombinedData(WinnersResponse winners, GameResultsResponse resultsResponse) {
            this.winners = winners;
            this.results = resultsResponse;
            this.gameInfo = gameInfo;
        }
    }

    public void getResults(int game_id, String game_status) {
        Log.d(TAG, "getResults game_status = " + game_status);
        setLoadState(true);
        getViewState().onStartLoad();
        // game_status must not be null, since a switch on a null String throws a
        // NullPointerException.
        switch (game_status) {
            case "active":
                // The empty list makes the fragment show its Empty placeholder.
                getViewState().onLoadData(new ArrayList<BaseObject>(), null);
                break;
            case "stop":
                ArrayList<BaseObject> list = new ArrayList<>();
                // The single ResultsWait row is the only content shown for a stopped game.
                list.add(new ResultsWait());
                getViewState().onLoadData(list, null);
                break;
            default: // load winners and results together
                Observable<Response<WinnersResponse>> obsWinners = apiMain.gameWinners(game_id)
                        .onErrorReturn(new Function<Throwable, Response<WinnersResponse>>() {
                            @Override
                            public Response<WinnersResponse> apply(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                return Response.success(null);
                            }
                        })
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui());

                Observable<Response<GameResultsResponse>> obsResults = apiMain.gameResults(game_id)
                        .onErrorReturn(new Function<Throwable, Response<GameResultsResponse>>() {
                            @Override
                            public Response<GameResultsResponse> apply(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                return Response.success(null);
                            }
                        })
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui());
                // Zip waits for one emission from each request and pairs them. For example, if
                // winners fails and results succeeds, the result is CombinedData(null,
                // resultsBody).
                Observable<CombinedData> obsCombinedData = Observable.zip(obsWinners, obsResults,
                        new BiFunction<Response<WinnersResponse>, Response<GameResultsResponse>, CombinedData>() {
                            @Override
                            public CombinedData apply(Response<WinnersResponse> winnersResponse, Response<GameResultsResponse> resultsResponse) {
                                return new CombinedData(winnersResponse != null ? winnersResponse.body() : null,
                                        resultsResponse != null ? resultsResponse.body() : null
                                );
                            }
                        }
                );

                Disposable obs = obsCombinedData
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<CombinedData>() {
                            @Override
                            public void accept(CombinedData combinedData) throws Exception {
                                // The default error row is used only when both bodies are null,
                                // for example when both requests fail.
                                if (combinedData == null || (combinedData.winners == null && combinedData.results == null)) {
                                    getViewState().onError(ErrorItem.getDefaultError());
                                } else {
                                    ArrayList<BaseObject> list = new ArrayList<>();
                                    // The winners row is added only when the body holds at least
                                    // one winner.
                                    if (combinedData.winners != null && combinedData.winners.getResult().size() > 0) {
                                        Winners winners = new Winners();
                                        winners.setWinners(combinedData.winners.getResult());
                                        list.add(winners);
                                    }
                                    // If winners is empty and the result is null, the list stays
                                    // empty and the fragment falls back to its Empty placeholder.
                                    if(combinedData.results != null && combinedData.results.getResult() != null){
                                        list.add(combinedData.results.getResult());
                                    }
                                    getViewState().onLoadData(list, null);
                                }
                            }
                        });
                // The subscription is kept in the shared CompositeDisposable along with the
                // presenter's other subscriptions.
                getCompositeDisposable().add(obs);
                break;
        }
    }

    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean state) {
        load = state;
    }

    public void onItemClick(BaseObject baseObject, int action) {

    }
}
