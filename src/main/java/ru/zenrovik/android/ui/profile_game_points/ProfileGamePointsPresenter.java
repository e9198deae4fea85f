/*
 * Loads the user's game-point totals page by page and reports each outcome to the attached
 * ProfileGamesPointsView. getData starts from a given page and getNext moves one page on. Both go
 * through getInternal, which turns the page into an offset, calls apiMain.gamePointsList on the io
 * scheduler and handles the reply on the ui scheduler. The load flag is true while a request runs,
 * and the view reads and resets it. Page size starts at 20 and then follows the limit the server
 * returns.
 */
package ru.zenrovik.android.ui.profile_game_points;

import android.content.Context;
import android.util.Log;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class ProfileGamePointsPresenter extends BasePresenter<ProfileGamesPointsView> {

    private static final String TAG = "ProfileGamePointsDetailPresenter";

    /**
     * Zero until the first request, then replaced by the server's limit, so the page size can
     * change between pages.
     */
    private int per_page;
    private boolean load = false;
    private int page = 1;

    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    public ProfileGamePointsPresenter() {
        App.getAppComponent().inject(this);
    }

    /**
     * Example: per_page 20 and page 3 give offset 40. With no network the view gets
     * onNetworkError, no request is sent, and load is left as it was.
     */
    public void getInternal(int page) {
        Log.d(TAG, "getProduct");
        if (per_page == 0) {
            per_page = 20;
        }
        int _per_page = per_page;
        int offset = (page - 1) * _per_page;
        final boolean isNetwork = UtilsMethods.isNetworkAvailable(mContext);
        if (!isNetwork) {
            getViewState().onNetworkError();
            return;
        }
        // Set before the request, so the view's scroll and refresh handlers skip new requests
        // until a reply or an error clears it.
        load = true;
        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.gamePointsList(_per_page, offset).
                subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(gamePointsResponseResponse -> {
                    Log.d(TAG, "getProduct accept");
                    if (gamePointsResponseResponse.isSuccessful() && gamePointsResponseResponse.body() != null) {
                        if (gamePointsResponseResponse.body().getError() == null) {
                            int limit = gamePointsResponseResponse.body().getLimit();
                            int offset1 = gamePointsResponseResponse.body().getOffset();
                            per_page = limit;
                            int count = gamePointsResponseResponse.body().getCount();
                            // The end is reached once offset plus limit reaches count, or when one
                            // page alone holds count items. Example: offset 40, limit 20, count 55
                            // gives 60 >= 55, so no Loader row is added. isReload is always false
                            // here.
                            getViewState().onLoadData(gamePointsResponseResponse.body().getResult(), false, (offset1 + limit) >= count || gamePointsResponseResponse.body().getResult().size() >= count);
                        } else {
                            getViewState().onError(gamePointsResponseResponse.body().getError());
                        }
                    } else {
                        // A 403 goes to onError403 so the view shows the login row; other failures
                        // parse the error body and go to onError.
                        if (gamePointsResponseResponse.code() == 403) {
                            getViewState().onError403(parseError(gamePointsResponseResponse).getError());
                        } else {
                            getViewState().onError(parseError(gamePointsResponseResponse).getError());
                        }
                    }
                    load = false;
                    getViewState().onStopLoadLoad();
                }, throwable -> {
                    Log.d(TAG, "getProduct error");
                    load = false;
                    getViewState().onError(ErrorItem.getDefaultError());
                    getViewState().onStopLoadLoad();
                }));
    }

    public void getData(int page) {
        Log.d(TAG, "getData");
        // A page of 0 becomes 1; other values pass through unchanged.
        this.page = (page == 0) ? 1 : page;
        getInternal(this.page);
    }

    public void getNext() {
        // Without network the page is not advanced, so getInternal reports onNetworkError and the
        // same next page is tried again later.
        if (UtilsMethods.isNetworkAvailable(mContext)) {
            page += 1;
        }
        getInternal(page);
    }

    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean status) {
        load = status;
    }
}
