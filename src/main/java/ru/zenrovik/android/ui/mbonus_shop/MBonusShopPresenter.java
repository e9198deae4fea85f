/*
 * Loads a shop's bonus info and its external URL for MBonusShopView over the injected API. Network
 * work runs on the io scheduler and results are delivered on the ui scheduler. Each request first
 * checks connectivity and reports onNetworkError instead of calling out. Subscriptions are added
 * to the base class's composite disposable. A loading flag, exposed by getLoadState, is set only
 * around getShop so the fragment can ignore refresh pulls during it.
 */
package ru.zenrovik.android.ui.mbonus_shop;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.mbonus.MbShopInfo;
import ru.zenrovik.android.models.mbonus.MbShopInfoResponse;
import ru.zenrovik.android.models.mbonus.MbUrlResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class MBonusShopPresenter extends BasePresenter<MBonusShopView> {
    private static final String TAG = "MBonusShopPresenter";

    /**
     * Set by the component call in the constructor; used for the connectivity checks.
     */
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;
    /**
     * True from the start of a getShop request until its success or error callback; stays false
     * when the request is skipped for lack of network.
     */
    private boolean loading = false;

    /**
     * Injection happens at construction, so mContext and apiMain are ready before any getShop or
     * getUrl call.
     */
    public MBonusShopPresenter() {
        App.getAppComponent().inject(this);
    }

    public void getShop(int shop_id) {
        Log.d(TAG, "getShop");
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }
        loading = true;
        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.epnShop(shop_id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<MbShopInfoResponse>>() {
                    @Override
                    public void accept(Response<MbShopInfoResponse> response) {
                        Log.d(TAG, "getShop accept");
                        // A 2xx response with a body may still carry an error object, which goes
                        // to onError. A non-2xx response or an empty body is turned into an error
                        // by parseError.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == null) {
                                // the same shop info shown as two list items of different types
                                ArrayList<MbShopInfo> list = new ArrayList<>();
                                list.add(MbShopInfo.clone(response.body().getResult(), 0));
                                list.add(MbShopInfo.clone(response.body().getResult(), 1));
                                getViewState().onLoadData(list);
                            } else {
                                getViewState().onError(response.body().getError());
                            }
                        } else {
                            getViewState().onError(parseError(response).getError());
                        }
                        // Cleared in the callback on the ui scheduler, so a refresh pull that
                        // arrives afterwards is allowed again.
                        loading = false;
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.d(TAG, "getShop error");
                        // Any failure in the stream shows the default error and still clears the
                        // flag.
                        loading = false;
                        throwable.printStackTrace();
                        getViewState().onError(ErrorItem.getDefaultError());
                        getViewState().onStopLoadLoad();
                    }
                }));
    }

    public void getUrl(int shop_id) {
        Log.d(TAG, "getUrl");
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }
        // Unlike getShop, this neither sets loading nor calls onStopLoadLoad; results go only to
        // the URL callbacks.
        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.getEpnUrl(shop_id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<MbUrlResponse>>() {
                    @Override
                    public void accept(Response<MbUrlResponse> response) {
                        Log.d(TAG, "getUrl accept");
                        // A body without a result takes the parseError path even if it holds an
                        // error object.
                        if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {
                            if (response.body().getError() == null) {
                                getViewState().onGetUrl(response.body().getResult().getUrl());
                            } else {
                                getViewState().onGetUrlError(response.body().getError());
                            }
                        } else {
                            getViewState().onGetUrlError(parseError(response).getError());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.d(TAG, "getUrl error");
                        throwable.printStackTrace();
                        getViewState().onGetUrlError(ErrorItem.getDefaultError());
                    }
                }));
    }

    public boolean getLoadState() {
        return loading;
    }

}
