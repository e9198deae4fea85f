/*
 * Drives the daily bonus screen by fetching the bonus list, activating the bonus and fetching a
 * banner. Each request runs on the io scheduler and is delivered on the ui scheduler, and its
 * results go to the view state. Every subscription is added to the composite disposable from the
 * base presenter, so disposing that container cancels pending work. A successful activation starts
 * a new bonus-list fetch, so the list is reloaded after activation. The loading flag follows only
 * the bonus-list request and is read through getLoadState.
 */
package ru.zenrovik.android.ui.daily_bonus;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.V2.BannerResponse;
import ru.zenrovik.android.models.V2.DailyBonusResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class DailyBonusPresenter extends BasePresenter<DailyBonusView> {

    private static final String    TAG      = "DailyBonusPresenter";

    /**
     * Set by the injector separately from the base presenter's member of the same name; calls in
     * this class use this field.
     */
    @Inject
    protected ApiMainImpl          apiMain;

    @Inject
    protected Context              mContext;

    /**
     * True from the start of a bonus-list request until either of its callbacks runs; the
     * no-network exit in getDailyBonus leaves it unchanged.
     */
    private boolean                loading  = false;

    /**
     * Injection runs in the constructor, so apiMain and mContext are set before any request method
     * can run.
     */
    public DailyBonusPresenter() {
        App.getAppComponent().inject(this);
    }

    public void getDailyBonus() {
        Log.d(TAG, "getDailyBonus");
        // Without a connection the view gets onNetworkError and returns at once: no request is
        // made and the loading flag is not touched.
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        loading = true;
        getCompositeDisposable().add(apiMain.dailyMyBonus()
                                            .subscribeOn(getSchedulerProvider().io())
                                            .observeOn(getSchedulerProvider().ui())
                                            .subscribe(new Consumer<Response<DailyBonusResponse>>() {
                        @Override
                        public void accept(Response<DailyBonusResponse> response) {
                            Log.d(TAG, "getDailyBonus accept");
                            // There are three outcomes: an HTTP success with no error in the body
                            // passes the result list on; a success carrying an error item passes
                            // that item to onError; a failed status or an empty body goes through
                            // parseError from the base class, and its error item goes to onError.
                            if (response.isSuccessful() && response.body() != null) {
                                if (response.body().getError() == null) {
                                    getViewState().onLoadData(response.body().getResult());
                                } else {
                                    getViewState().onError(response.body().getError());
                                }
                            } else {
                                getViewState().onError(parseError(response).getError());
                            }
                            // Reached on every response path, after the data or error, so the view
                            // gets the result before its loading state ends.
                            loading = false;
                            getViewState().onStopLoadLoad();
                        }
                    }, new Consumer<Throwable>() {

                        @Override
                        public void accept(Throwable e) {
                            // Transport failures, such as a timeout, become the default error
                            // item, and the flag and indicator are reset just as they are for a
                            // response.
                            Log.d(TAG, "getDailyBonus error");
                            loading = false;
                            e.printStackTrace();
                            getViewState().onError(ErrorItem.getDefaultError());
                            getViewState().onStopLoadLoad();
                        }
                    }));
    }

    public boolean getLoadState() {
        return loading;
    }

    /**
     * Unlike getDailyBonus, this makes no connectivity check and leaves the loading flag alone.
     */
    public void activate() {
        Log.d(TAG, "activate DailyBonus");
        getCompositeDisposable().add(apiMain.activateDailyBonus()
                                            .subscribeOn(getSchedulerProvider().io())
                                            .observeOn(getSchedulerProvider().ui())
                                            .subscribe(new Consumer<Response<BaseResponse>>() {
                        @Override
                        public void accept(Response<BaseResponse> response) {
                            Log.d(TAG, "activate DailyBonus accept");
                            if (response.isSuccessful() && response.body() != null) {
                                // On success the view is told that loading starts, the list is
                                // fetched again and onActivated follows. The fetch is
                                // asynchronous, so onActivated and the onStopLoadLoad below reach
                                // the view before the new list arrives.
                                if (response.body().getError() == null) {
                                    getViewState().onStartLoad();
                                    getDailyBonus();
                                    getViewState().onActivated();
                                } else {
                                    getViewState().onAcceptError(response.body().getError());
                                }
                            } else {
                                // A failed status or an empty body still triggers a list fetch
                                // before the activation error is reported through onAcceptError.
                                getDailyBonus();
                                getViewState().onAcceptError(parseError(response).getError());
                            }
                            // Runs after both the success path and the error-in-body path.
                            getViewState().onStopLoadLoad();
                        }
                    }, new Consumer<Throwable>() {

                        @Override
                        public void accept(Throwable e) {
                            Log.d(TAG, "activate DailyBonus error");
                            e.printStackTrace();
                            getViewState().onAcceptError(ErrorItem.getDefaultError());
                        }
                    }));
    }

    public void getBanner() {
        // The banner is requested for the fixed key daily_bonus. Only a successful response with
        // no error calls the view; an error body or a thrown failure is only logged, and the view
        // gets no call.
        getCompositeDisposable().add(apiMain.getBanner("daily_bonus")
                                            .subscribeOn(getSchedulerProvider().io())
                                            .observeOn(getSchedulerProvider().ui())
                                            .subscribe(new Consumer<Response<BannerResponse>>() {
                        @Override
                        public void accept(Response<BannerResponse> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                if (response.body().getError() == null) {
                                    Log.d(TAG, "getBanner accept");
                                    getViewState().onLoadBanner(response.body().getResult());
                                } else {
                                    Log.w(TAG, "getBanner error");
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {

                        @Override
                        public void accept(Throwable e) {
                            Log.d(TAG, "getBanner error");
                            e.printStackTrace();
                        }
                    }));
    }

}
