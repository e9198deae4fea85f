/*
 * Loads the rating of one game's players page by page, and the current user's own rate, then
 * passes the results to GameRatingView. getRatings with page 1 or less asks without limit or
 * offset, so the server picks the size. getNext moves page forward and asks with an offset taken
 * from per_page, which is the limit the server last reported. The loading flag is set when a
 * rating request starts, and the view reads and clears it through getLoadState and setLoadState.
 * Each request runs on the io scheduler, delivers on the ui scheduler and is added to the
 * composite disposable.
 */
package ru.zenrovik.android.ui.game_rating;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.V2.MyRateResponse;
import ru.zenrovik.android.models.V2.UserStatResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class GameRatingPresenter extends BasePresenter<GameRatingView> {
    private static final String TAG = "GameRatingPresenter";

    private static final int LIMIT_DEFAULT = 30;
    /**
     * Stays 0 until the first rating response arrives, then holds the server's reported limit.
     */
    private int per_page;
    private int game_id;
    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected Context mContext;

    private boolean loading = false;
    private boolean load_categories = false;
    /**
     * Page numbers start at 1.
     */
    private int page = 1;


    /**
     * Dagger fills apiMain and mContext here, so this must run before any request.
     */
    public GameRatingPresenter() {
        App.getAppComponent().inject(this);
    }

    public void getRatings(int game_id, int page) {
        Log.d(TAG, "getRatings");
        // Example: getRatings(id, 0) stores page 1 and takes the first-page request. Any value of
        // 1 or less takes that path.
        page = page != 0 ? page : 1;
        this.page = page;
        this.game_id = game_id;
        if (page <= 1) {
            getInternal(game_id);
        } else {
            getInternal(game_id, page);
        }
    }

    public void getNext() {
        // The counter moves before the request and moves back if the server rejects the page.
        page++;
        int p = page;
        // p holds this request's page, so a later rollback returns to the page before it and not
        // to whatever page holds by then.
        getInternal(game_id, p);
    }

    public void getInternal(int game_id) {
        getViewState().onStartLoad();
        loading = true;
        getCompositeDisposable().add(
                apiMain.getGamePlayerRate(game_id)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<UserStatResponse>>() {
                                       @Override
                                       public void accept(Response<UserStatResponse> userStatResponseResponse) throws Exception {
                                           if (userStatResponseResponse.isSuccessful() && userStatResponseResponse.body() != null) {
                                               if (userStatResponseResponse.body().getError() == null) {
                                                   // Saving the server's limit into per_page keeps
                                                   // later offsets in step with the first page's size.
                                                   int limit = userStatResponseResponse.body().getLimit();
                                                   int offset = userStatResponseResponse.body().getOffset();
                                                   per_page = limit;

                                                   int count = userStatResponseResponse.body().getCount();
                                                   // hide_load example: limit 30, offset 0, count 25
                                                   // gives 30 >= 25, so no loader row. With count 100,
                                                   // 30 < 100 and 30 results < 100, so the loader
                                                   // stays. On success the flag is left for the view to
                                                   // clear.
                                                   getViewState().onLoadData(userStatResponseResponse.body().getResult(), false, offset + limit >= count || userStatResponseResponse.body().getResult().size() >= count);
                                               } else {
                                                   getViewState().onError(userStatResponseResponse.body().getError());
                                                   loading = false;
                                               }
                                           } else {
                                               ErrorResult errorResult = parseError(userStatResponseResponse);
                                               getViewState().onError(errorResult.getError());
                                               loading = false;
                                           }
                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable throwable) throws Exception {
                                           throwable.printStackTrace();
                                           loading = false;
                                           getViewState().onError(ErrorItem.getDefaultError());
                                       }
                                   }
                        ));
    }

    public void getInternal(int game_id, int p) {
        // No first page has come back yet, so 20 rows per page is used.
        if (per_page == 0) {
            per_page = 20;
        }
        int limit = per_page;
        // Example: p = 2 and per_page = 30 give offset 30, the 31st to 60th rows.
        int offset = (p - 1) * limit;

        getViewState().onStartLoad();
        loading = true;
        getCompositeDisposable().add(
                apiMain.getGamePlayerRate(game_id, limit, offset)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<UserStatResponse>>() {
                                       @Override
                                       public void accept(Response<UserStatResponse> userStatResponseResponse) throws Exception {
                                           if (userStatResponseResponse.isSuccessful() && userStatResponseResponse.body() != null) {
                                               if (userStatResponseResponse.body().getError() == null) {
                                                   int limit = userStatResponseResponse.body().getLimit();
                                                   int offset = userStatResponseResponse.body().getOffset();
                                                   per_page = limit;

                                                   int count = userStatResponseResponse.body().getCount();
                                                   // Example: offset 60, limit 30, count 75 gives 90 >=
                                                   // 75, so this is the last page and no loader is
                                                   // added.
                                                   getViewState().onLoadData(userStatResponseResponse.body().getResult(), true, offset + limit >= count);
                                               } else {
                                                   getViewState().onError(userStatResponseResponse.body().getError());
                                                   // Rolling back lets the next scroll to the loader
                                                   // ask for the same page again.
                                                   page = p - 1;
                                               }
                                           } else {
                                               // Failures on later pages are reported to the view
                                               // and the page counter moves back.
                                               ErrorResult errorResult = parseError(userStatResponseResponse);
                                               getViewState().onError(errorResult.getError());
                                               page = p - 1;
                                           }
                                           // Cleared for every response on this path, before the
                                           // view's own delayed clear.
                                           loading = false;
                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable throwable) throws Exception {
                                           throwable.printStackTrace();
                                           loading = false;
                                           getViewState().onError(ErrorItem.getDefaultError());
                                       }
                                   }
                        ));
    }

    public void getMyRate(int game_id) {
        // This call never sets or clears loading, so the guard of a rating load in flight is kept.
        getViewState().onStartLoad();
        getCompositeDisposable().add(
                apiMain.getMyRate(game_id)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<MyRateResponse>>() {
                                       @Override
                                       public void accept(Response<MyRateResponse> myRateResponseResponse) throws Exception {
                                           if (myRateResponseResponse.isSuccessful() && myRateResponseResponse.body() != null) {
                                               if (myRateResponseResponse.body().getError() == null) {
                                                   // The result is passed on even if it is null, and
                                                   // the fragment then hides the card. An error body or
                                                   // a failed response reaches the view as nothing at
                                                   // all.
                                                   getViewState().onLoadMyRate(myRateResponseResponse.body().getResult());
                                               }
                                           }
                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable throwable) throws Exception {
                                           // Network failures are only printed, so the card keeps
                                           // whatever it showed before.
                                           throwable.printStackTrace();
                                       }
                                   }
                        ));
    }

    /**
     * Read by the fragment before a refresh or a next-page request, so a second request is not
     * started on top of one already running.
     */
    public boolean getLoadState() {
        return loading;
    }

    /**
     * Called by the fragment after it has shown a result or an error.
     */
    public void setLoadState(boolean loading) {
        this.loading = loading;
    }
}
