/*
 * Loads the prize list for PrizesView. getPrizes checks connectivity, then runs apiMain.getPrizes
 * on the io scheduler and reports on the ui scheduler through the view state. The loading flag,
 * read by getLoadState, marks a request in flight.
 */
package ru.zenrovik.android.ui.prizes;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.PrizeResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

/**
 * Описание: Призы
 */

public class PrizesPresenter extends BasePresenter<PrizesView> {

    private static final String TAG = "PrizesPresenter";

    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected Context mContext;

    private boolean loading = false;

    public PrizesPresenter() {
        // Injection runs in the constructor, so apiMain and mContext are set before any getPrizes
        // call.
        App.getAppComponent().inject(this);
    }

    public void getPrizes() {
        Log.d(TAG, "getShops");

        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        // This is set only after the network check, so an offline call leaves loading false and a
        // later pull can retry at once.
        loading = true;
        getViewState().onStartLoad();

        getCompositeDisposable().add(apiMain
                .getPrizes()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<PrizeResponse>>() {
                    @Override
                    public void accept(Response<PrizeResponse> response) {
                        Log.d(TAG, "getShops accept");

                        // There are three outcomes. A body without an error goes to onLoadData, a
                        // body with an error goes to onError, and an unsuccessful or bodiless
                        // response is turned into an error by parseError.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == null) {
                                getViewState().onLoadData(response.body().getResult());
                            } else {
                                getViewState().onError(response.body().getError());
                            }
                        } else {
                            getViewState().onError(parseError(response).getError());
                        }

                        loading = false;
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.d(TAG, "getShops error");
                        // Any thrown failure clears loading and shows ErrorItem.getDefaultError.
                        loading = false;
                        throwable.printStackTrace();

                        getViewState().onError(ErrorItem.getDefaultError());
                    }
                }));

    }

    public boolean getLoadState() {
        return loading;
    }


}
