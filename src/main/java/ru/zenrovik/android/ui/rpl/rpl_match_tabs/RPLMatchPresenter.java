/*
 * Presenter for a match screen that loads match info and passes purchase results on to its view.
 * On first view attach it subscribes to purchase results and user changes from the auth
 * interactor. getGameInfo fetches match info on the io scheduler and delivers the result, or an
 * error, to the view state on the ui scheduler. Every subscription goes into the composite
 * disposable from getCompositeDisposable. mContext and the scheduler provider come from the base
 * presenter, so the constructor's injection has to run before any of these methods.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_tabs;

import android.os.Handler;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tournament.MatchInfoResponseV1;
import ru.zenrovik.android.models.tournament.TournamentInfoResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class RPLMatchPresenter extends BasePresenter<RPLMatchView> {
    @Inject
    protected ApiMainImpl apiMain;

    private static final String TAG = "RPLMatchPresenter";

    @Inject
    AuthInteractor authInteractor;


    private boolean load = false;

    public RPLMatchPresenter() {
        // Fills the @Inject fields, including apiMain and authInteractor, at construction, before
        // any request or subscription can use them.
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Subscribing here rather than on every attach keeps a single pair of subscriptions per
        // presenter, even when views detach and reattach.
        subscribeToPurchaseResult();
        subscribeToChangeUser();
    }

    /**
     * Requests match info for matchId with the flag TRUE and routes the outcome to the view state
     * exactly as the one-argument overload does.
     */
    public void getGameInfo(final String matchId, int code) {
        getCompositeDisposable()
                .add(apiMain.getMatchInfo(matchId, Boolean.TRUE)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                new Consumer<Response<MatchInfoResponseV1>>() {
                                    @Override
                                    public void accept(Response<MatchInfoResponseV1> response) throws Exception {
                                        // isSuccessful means an HTTP status in 200..299. For
                                        // example, a 200 passes the body's result with false to
                                        // onLoadMatchInfoData, while a 404 goes to onError with
                                        // the generic load-error strings.
                                        if (response.isSuccessful())
                                            getViewState().onLoadMatchInfoData(response.body().getResult(), false);
                                        else
                                            getViewState().onError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_matches)));
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Network or parsing failures end up here rather than in
                                        // the success consumer. They get the same title and
                                        // message as a failed HTTP status, so the view cannot tell
                                        // the two apart.
                                        throwable.printStackTrace();
                                        getViewState().onError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_matches)));
                                    }
                                }
                        )
                );
    }

    public void getGameInfo(final String matchId) {
        Log.d(TAG, "apiMain = " + apiMain);

        getCompositeDisposable()
                .add(apiMain.getMatchInfo(matchId, Boolean.TRUE)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<MatchInfoResponseV1>>() {
                                       @Override
                                       public void accept(Response<MatchInfoResponseV1> response) throws Exception {
                                           if (response.isSuccessful())
                                               getViewState().onLoadMatchInfoData(response.body().getResult(), false);
                                           else
                                               getViewState().onError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_matches)));
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                        getViewState().onError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_matches)));
                                    }
                                }
                        )
                );
    }

    /**
     * Reports the load flag, which starts out false.
     */
    public boolean getLoadState() {
        return load;
    }


    /**
     * Each purchase result is logged and then handed to the view one second later, but only when
     * its result is non-null; a null result is dropped without any view call.
     */
    private void subscribeToPurchaseResult() {
        getCompositeDisposable().add(authInteractor.purchaseVarResultObservable
                .subscribe(response -> {
                    Log.d(TAG, "subscribeToPurchaseResult " + response);
                    // new Handler() binds to the looper of the thread that delivers the emission,
                    // so purchaseVarResultObservable has to emit on a thread with a looper, such
                    // as the main thread, or the constructor throws.
                    Handler handler = new Handler();
                    // The 1000 ms delay counts from each emission. For example, two results
                    // arriving 300 ms apart reach the view 1000 ms and 1300 ms after the first
                    // one.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (response.getResult() != null)
                                getViewState().onPurchase(response);
                        }
                    }, 1000);
                }, Throwable::printStackTrace)
        );
    }

    /**
     * Logs each user change emitted by the auth interactor.
     */
    private void subscribeToChangeUser() {
        getCompositeDisposable().add(authInteractor.userChangeObservable()
                .subscribe(result -> {
                    Log.d(TAG, "userChangeObservable");
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 500);
                })
        );
    }

    /**
     * Pairs a match-info response with a tournament-info response so both can be passed around as
     * one value.
     */
    private class CombinedData {
        public Response<MatchInfoResponseV1> minfo;
        public Response<TournamentInfoResponse> tinfo;

        public CombinedData(Response<MatchInfoResponseV1> minfo, Response<TournamentInfoResponse> tinfo) {
            this.minfo = minfo;
            this.tinfo = tinfo;
        }
    }
}
