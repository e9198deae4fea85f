/*
 * Loads one player's data for RPLPLayerView. getPlayerInfo first checks connectivity with the
 * injected context. Without a network it posts onNetworkError and stops. Otherwise it calls
 * apiMain.gePlayer on the io scheduler and delivers the outcome to onLoadData or onError on the ui
 * scheduler. The subscription is added to the CompositeDisposable held by BasePresenter.
 */
package ru.zenrovik.android.ui.rpl.rpl_player;

import android.os.Handler;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tournament.PlayerResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class RPLPlayerPresenter extends BasePresenter<RPLPLayerView> {
    private static final String TAG = "RPLPlayerPresenter";
    @Inject
    protected ApiMainImpl apiMain;
    private boolean load = false;

    /**
     * The app component fills the base class's context, schedulers and disposables, plus apiMain,
     * here, so the presenter the binder creates can serve requests right away.
     */
    public RPLPlayerPresenter() {
        App.getAppComponent().inject(this);
    }

    public void getPlayerInfo(String id) {
        Log.d(TAG, "getPlayerInfo");

        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            Log.d(TAG, "onNetworkError");
            // Posting defers the view call to a later message on this thread's looper.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    getViewState().onNetworkError();
                }
            });

            return;
        }

        getCompositeDisposable().add(apiMain.gePlayer(id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<PlayerResponse>>() {
                    @Override
                    public void accept(Response<PlayerResponse> response) throws Exception {
                        // isSuccessful covers HTTP codes 200 to 299. Any other code, e.g. 404,
                        // goes through parseError and shows the ErrorItem it yields.
                        if (response.isSuccessful()) {
                            getViewState().onLoadData(response.body().getResult());
                        } else {
                            getViewState().onError(parseError(response).getError());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport and conversion failures land here and show the default
                        // ErrorItem.
                        throwable.printStackTrace();
                        getViewState().onError(ErrorItem.getDefaultError());
                    }
                }));
    }

    public boolean getLoadState() {
        return load;
    }
}
