/*
 * Loads a month's user ranking and the current user's own rank from the API, then pushes the
 * results to MonthRatingView through the view state. A first-page request carries no paging
 * parameters and learns the page size from the server's limit; later pages reuse that size to
 * compute offsets. Every request subscribes on the io scheduler, reports on the ui scheduler and
 * is kept in the composite disposable. The view reads the loading flag to skip overlapping ranking
 * requests.
 */
package ru.zenrovik.android.ui.profile_month_rating;

import android.content.Context;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.V2.MyRateResponse;
import ru.zenrovik.android.models.V2.UserStatResponse;
import ru.zenrovik.android.models.game.MonthsResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

/**
 * The annotation gives this presenter a view state built by
 * MonthRatingPresenter$$ViewStateProvider.
 */
@InjectViewState
public class MonthRatingPresenter extends BasePresenter<MonthRatingView> {

    private static final String TAG  = "MonthRatingPresenter";

    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    /**
     * Set when a ranking page is requested. This class clears it on errors and after later pages,
     * and the view clears it after drawing data.
     */
    private boolean loading = false;
    private boolean load_categories = false;
    /**
     * date and page remember the last ranking request, so getNext can ask for the page after it.
     */
    private String date;
    private int page = 1;
    /**
     * Copied from the server's limit on each successful ranking answer. It is 0 until then, and in
     * that case getInternal(date, page) falls back to 20.
     */
    private int per_page;

    public MonthRatingPresenter() {
        App.getAppComponent().inject(this);
    }

    public void getRatings(String date, int page) {
        Log.d(TAG, "getRatings");

        // Pages 0 and 1 both mean the first page. getRatings(m, 0) stores page 1 and calls
        // getInternal(m) without paging, while page 3 goes to getInternal(m, 3).
        if (page == 0) page = 1;

        this.page = page;
        this.date = date;
        if (page <= 1) {
            getInternal(date);
        } else {
            getInternal(date, page);
        }
    }

    public void getNext() {
        // page is pre-incremented, so after page 1 this asks for page 2; it relies on getRatings
        // having set date.
        getInternal(date, ++page);
    }

    public void getInternal(String date) {
        getViewState().onStartLoad();
        loading = true;

        getCompositeDisposable().add(apiMain.getRatingMonthList(date)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<UserStatResponse>>() {
                    @Override
                    public void accept(Response<UserStatResponse> response) throws Exception {
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() ==  null) {
                                // The page is marked last when offset plus limit reaches count or
                                // the result already holds count rows. For example, offset 0,
                                // limit 20 and count 15 give 20 >= 15, so the view adds no Loader.
                                int limit = response.body().getLimit();
                                int offset = response.body().getOffset();
                                per_page = limit;
                                int count = response.body().getCount();
                                // On success loading stays true here, and the view resets it after
                                // drawing.
                                getViewState().onLoadData(response.body().getResult(),
                                        false,
                                        ((offset + limit >= count) || (response.body().getResult().size() >= count)));
                            } else {
                                getViewState().onError(response.body().getError());
                                loading = false;
                            }
                        } else {
                            ErrorResult error = parseError(response);
                            getViewState().onError(error.getError());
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
                }));
    }

    /**
     * Loads a numbered page from offset (page - 1) * perPage. With a learned limit of 20, page 3
     * asks for 20 rows starting at offset 40.
     */
    public void getInternal(String date, int page) {
        if (per_page == 0) per_page = 20;

        int perPage = per_page;

        getViewState().onStartLoad();
        loading = true;
        getCompositeDisposable().add(apiMain.getRatingMonthList(date, perPage, (page - 1) * perPage)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<UserStatResponse>>() {
                    @Override
                    public void accept(Response<UserStatResponse> response) throws Exception {
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() ==  null) {
                                int limit = response.body().getLimit();
                                int offset = response.body().getOffset();
                                // The server's limit replaces the page size, so a different limit
                                // changes the offsets of later pages.
                                per_page = limit;
                                int count = response.body().getCount();

                                // Here last only compares offset plus limit with count. For
                                // example, offset 40, limit 20 and count 55 give 60 >= 55, so this
                                // is the final page.
                                getViewState().onLoadData(response.body().getResult(),
                                        true,
                                        ((offset + limit >= count)));
                            } else {
                                getViewState().onError(response.body().getError());
                            }
                        } else {
                            ErrorResult error = parseError(response);
                            getViewState().onError(error.getError());
                        }
                        // Every response clears loading on this path, whether it succeeded or
                        // failed.
                        loading = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        loading = false;
                        getViewState().onError(ErrorItem.getDefaultError());
                    }
                }));
    }

    /**
     * Only a successful answer that has a result and no error reaches the view. Failures are only
     * printed, which leaves the header as it was and loading untouched.
     */
    public void getMyRate(String date) {
        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.getRatingMonthMy(date)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<MyRateResponse>>() {
                    @Override
                    public void accept(Response<MyRateResponse> response) throws Exception {
                        if (response.isSuccessful() && response.body() != null && response.body().getResult() != null && response.body().getError() == null) {
                            getViewState().onLoadMyRate(response.body().getResult());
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
     * An error body or a failed response produces no callback, and only a thrown error clears
     * loading.
     */
    public void getMonths() {
        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.getRatingMonths()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<MonthsResponse>>() {
                    @Override
                    public void accept(Response<MonthsResponse> response) throws Exception {
                        if (response.isSuccessful() && response.body() != null && response.body().getError() ==  null) {
                            getViewState().onLoadMonthsData(response.body().getResult());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        loading = false;
                    }
                }));
    }

    public boolean getLoadState() {
        return loading;
    }

    public void setLoadState(boolean state) {
        this.loading = state;
    }

}
