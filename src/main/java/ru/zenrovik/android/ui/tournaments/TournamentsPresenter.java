/*
 * Fetches the sports list and then pages of tournaments for one sport through ApiMainImpl. It
 * subscribes on the io scheduler and reports results to the view on the ui scheduler through
 * getViewState. Paging state (page, per_page, sport) lives here: getData starts at a page and
 * getNext moves to the following one. The load flag is shared with the fragment through
 * getLoadState and setLoadState to block overlapping requests. tl holds the latest list request so
 * cancel can dispose it.
 */
package ru.zenrovik.android.ui.tournaments;

import android.content.Context;
import android.util.Log;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.SportsResponse;
import ru.zenrovik.android.models.tournament.TournamentListResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class TournamentsPresenter extends BasePresenter<TournamentsView> {

    private static final String TAG = "TournamentsPresenter";

    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected Context mContext;

    /**
     * Only the latest tournament-list subscription is kept; it is also added to the composite
     * disposable.
     */
    private Disposable tl;

    public TournamentsPresenter() {
        // Fills apiMain and mContext; both are needed before any request method runs.
        App.getAppComponent().inject(this);
    }

    private boolean loading = false;
    /**
     * True while a request is running; the fragment checks it before paging or refreshing and
     * clears it after each list result.
     */
    private boolean load = false;

    //paging
    private int page = 1;
    /**
     * Zero until the first list request, then 20, then the limit returned by the server.
     */
    private int per_page;

    private int sport;

    /**
     * Sets load before the network check, so an offline call still leaves load true.
     */
    public void getTournamentSports(){
        load = true;

        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        getCompositeDisposable().add(
                apiMain.getTournamentSports()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<SportsResponse>>() {
                                       @Override
                                       public void accept(Response<SportsResponse> sportsResponse) throws Exception {

                                           if(sportsResponse.isSuccessful()){

                                               // A successful reply with an error field, or with no
                                               // body, is reported as a sports error rather than as
                                               // a result.
                                               if(sportsResponse.body() != null && sportsResponse.body().getError() == null){

                                                   getViewState().onLoadTournamentSports(sportsResponse.body().getResult());

                                               }else if (sportsResponse.body() != null) {
                                                   getViewState().onLoadTournamentSportsError(sportsResponse.body().getError());
                                               }else {
                                                   getViewState().onLoadTournamentSportsError(ErrorItem.getDefaultError());
                                               }

                                           }else {
                                               getViewState().onLoadTournamentSportsError(ErrorItem.getDefaultError());
                                           }

                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                        getViewState().onLoadTournamentSportsError(ErrorItem.getDefaultError());
                                    }
                                }
                        ));
    }

    public void getInternal(int toPage, Integer sportId) {
        Log.d(TAG, "getProduct");
        // Remembered so getNext can ask for the same sport.
        sport = sportId;
        if (per_page == 0) per_page = 20;
        // Example: page 3 with 20 per page gives offset 40.
        int off = (toPage-1)*per_page;

        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        load = true;

        getViewState().onStartLoad();

        tl = apiMain.getTournamentList(
                per_page,
                off,
                null,
                sportId,
                null
        )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        new Consumer<Response<TournamentListResponse>>() {
                            @Override
                            public void accept(Response<TournamentListResponse> response) {
                                Log.d(TAG, "getProduct accept");
                                if(response.isSuccessful() && response.body() != null){
                                    if(response.body().getError() == null){
                                        int lim = response.body().getLimit();
                                        int off = response.body().getOffset();
                                        per_page = lim;
                                        int cnt = response.body().getCount();

                                        // Example: offset 20, limit 20, count 35 gives 40 >= 35,
                                        // so this is the last page and the fragment adds no
                                        // trailing Loader.
                                        boolean end = (off + lim) >= cnt || (response.body().getResult().size()) >= cnt;

                                        // The add flag is always false here, so the fragment
                                        // redraws the whole list.
                                        getViewState().onLoadTournamentList(response.body().getResult(), false, end);

                                        if(response.body().getUser()!=null) {
                                            // Passes the notification count from the reply on
                                            // through notificationEvent.
                                            notificationEvent(response.body().getUser().getNotification_count());
                                        }
                                    }else{
                                        getViewState().onError(response.body().getError());
                                    }
                                }else{
                                    // A 403 goes to its own callback; other failures go to onError
                                    // with the error parsed from the reply.
                                    if(response.code() == 403){
                                        getViewState().onError403(parseError(response).getError());
                                    }else{
                                        getViewState().onError(parseError(response).getError());
                                    }
                                }
                                // Cleared after every reply, whatever its result; the error
                                // consumer does the same.
                                load = false;
                                getViewState().onStopLoadLoad();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Log.d(TAG, "getInternal error");
                                load = false;
                                throwable.printStackTrace();
                                getViewState().onError(ErrorItem.getDefaultError());
                                getViewState().onStopLoadLoad();
                            }
                        }

                );

        getCompositeDisposable().add(tl);
    }

    public void getData(int toPage, int sport) {
        Log.d(TAG, "getData");

        // page is the counter that getNext advances; the request itself uses toPage.
        page = toPage;
        if (page == 0) page = 1;

        getInternal(toPage, sport);
    }

    public void getNext() {
        // Example: after getData(1, id), the first getNext asks for page 2, which is offset 20 at
        // 20 per page.
        page++;
        getInternal(page, sport);
    }

    public boolean getLoadState(){
        return load;
    }
    public void setLoadState(boolean state){
        load = state;
    }

    public void cancel(){
        // Disposes only the latest list request; load is not changed here.
        if(tl!=null && !tl.isDisposed()){
            tl.dispose();
        }
    }
}
