/*
 * Loads one match's statistics for RPLMatchStatView and reports the outcome through the view
 * state. getStatistics sets a load flag, runs the request on the io scheduler, and on the ui
 * scheduler sends either the result list or an error item to the view before clearing the flag.
 * The fragment reads this flag so it does not start overlapping refreshes.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_statistic;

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

public class RPLMatchStatPresenter extends BasePresenter<RPLMatchStatView> {

    private static final String TAG = "RPLMatchStatPresenter";

    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    /**
     * True from the start of getStatistics until its response or failure has been handled; the
     * fragment also clears it directly.
     */
    private boolean load = false;

    /**
     * The app component fills the fields during construction, so apiMain and the scheduler
     * provider are ready before getStatistics can be called.
     */
    public RPLMatchStatPresenter() {
        App.getAppComponent().inject(this);
    }


    public void onItemClick(BaseObject object, int pos) {

    }

    public void getStatistics(final String match_id) {
        Log.d(TAG, "getStatistics");
        setLoadState(true);
        getViewState().onStartLoad();
        // The subscription is added to the composite disposable, so disposing that drops the
        // callbacks of a request still running.
        getCompositeDisposable().add(apiMain.getMatchStatistic(match_id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<StatResponse>>() {
                    @Override
                    public void accept(Response<StatResponse> response) throws Exception {
                        if (response.isSuccessful()) {
                            // A 2xx body can still carry an error item, and when it does, that
                            // error is shown instead of the result.
                            if (response.body().getError() == null) {
                                getViewState().onLoadData(response.body().getResult());
                            } else {
                                getViewState().onError(response.body().getError());
                            }
                        } else {
                            // parseError turns a non-2xx response into an error item.
                            getViewState().onError(parseError(response).getError());
                        }
                        setLoadState(false);
                        // Called here on the response path; a thrown failure reaches
                        // onStopLoadLoad from the error consumer.
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Thrown failures, such as a network exception, get the default error item
                        // instead of a parsed one.
                        setLoadState(false);
                        throwable.printStackTrace();
                        getViewState().onError(ErrorItem.getDefaultError());
                        getViewState().onStopLoadLoad();
                    }
                })
        );
    }


    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean f) {
        this.load = f;
    }


}//end class
