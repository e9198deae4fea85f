/*
 * Loads one match's statistics from the API and reports the outcome to GameStatView. getStatistics
 * sets the load flag and signals onStartLoad. It then runs the request on the IO scheduler and
 * handles the reply on the UI scheduler. Success delivers the result list, while an error object
 * in the body, an unsuccessful HTTP status or a thrown error each become onError. Both consumers
 * clear the flag and end with onStopLoadLoad, and the fragment reads and resets that flag to avoid
 * overlapping requests.
 */
package ru.zenrovik.android.ui.game_statistic_statistic;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.StatResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class GameStatPresenter extends BasePresenter<GameStatView> {
    private static final String TAG = "GameStatPresenter";
    /**
     * True from the start of getStatistics until its reply or failure is handled; it can also be
     * changed from outside through setLoadState.
     */
    private boolean load = false;

    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    /**
     * The app's Dagger component fills the injected fields here, so mContext and apiMain are set
     * before getStatistics can run.
     */
    public GameStatPresenter() {
        App.getAppComponent().inject(
                this);
    }

    public void onItemClick(BaseObject baseObject, int action) {
    }

    public void getStatistics(int idMatch) {
        Log.d(TAG, "getStatistics");

        setLoadState(
                true);

        getViewState()
                .onStartLoad();

        // The subscription is held in the shared composite disposable, so disposing that container
        // cancels the request.
        getCompositeDisposable().add(
                apiMain.gameStatistic(idMatch)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<StatResponse>>() {
                            @Override
                            public void accept(Response<StatResponse> responseList) throws Exception {
                                if (responseList.isSuccessful()) {
                                    // A 2xx reply can still carry an error object in its body, and
                                    // that error takes priority over the result.
                                    if (responseList.body().getError() == null) {
                                        getViewState().onLoadData(
                                                responseList.body().getResult());
                                    } else {
                                        getViewState().onError(
                                                responseList.body().getError());
                                    }
                                } else {
                                    // For replies outside 2xx, parseError reads the response, and
                                    // its error is shown.
                                    getViewState().onError(
                                            parseError(responseList).getError());
                                }

                                setLoadState(
                                        false);
                                getViewState().onStopLoadLoad();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network failures and failures inside the success consumer both
                                // end here with the default error item.
                                setLoadState(
                                        false);

                                throwable.printStackTrace();
                                getViewState().onError(
                                        ErrorItem.getDefaultError());
                                getViewState().onStopLoadLoad();
                            }
                        }));
    }

    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean state) {
        load = state;
    }
}
