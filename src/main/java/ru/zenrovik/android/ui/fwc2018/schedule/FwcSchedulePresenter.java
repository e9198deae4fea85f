/*
 * Loads the match schedule for a filter and takes the schedule view through one load cycle per
 * request. A caller passes the filter to getGroups, which stores it in fields and starts a
 * request. The view gets onStartLoad first, then either onLoadData or onError, and onStopLoadLoad
 * last. The load flag stays true from the start of a request until its result or failure is
 * handled, so callers can poll getLoadState to see whether a request is still open.
 */
package ru.zenrovik.android.ui.fwc2018.schedule;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.ScheduleResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class FwcSchedulePresenter extends BasePresenter<FwcScheduleView> {

    private static final String TAG = "FwcSchedulePresenter";
    /**
     * True while a request is in flight. It is set before the request and cleared in both
     * consumers.
     */
    private boolean load = false;

    private static final int PRIOR = 1;
    private static final int NEXT = 0;

    /**
     * Holds the last filter passed to getGroups. internalCall reads these fields, not parameters.
     */
    private String type;
    private String group;
    private String stage;
    private Integer club;

    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    /**
     * The injected fields are filled during construction, before any load can start.
     */
    public FwcSchedulePresenter() {
        App.getAppComponent().inject(this);
    }


    public void getGroups(String type, String group, String stage, Integer club) {
        Log.d(TAG, "getGroups");
        this.type = type;
        this.group = group;
        this.stage = stage;
        this.club = club;
        internalCall();
    }

    private void internalCall() {
        setLoadState(true);
        getViewState().onStartLoad();

        // The request runs on the io scheduler and both consumers run on the ui scheduler. The
        // subscription is kept in the base presenter's composite disposable. Each call adds a new
        // subscription and leaves earlier ones running.
        getCompositeDisposable().add(apiMain.getScheduleMatches(type, group, stage, club)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ScheduleResponse>>() {
                    @Override
                    public void accept(Response<ScheduleResponse> response) throws Exception {
                        if (response.isSuccessful()) {
                            getViewState().onLoadData(response.body().getResult());
                        } else {
                            getViewState().onError(parseError(response).getError());
                        }
                        // Cleared only after the data or error has reached the view, so the flag
                        // is still true while onLoadData or onError runs.
                        setLoadState(false);
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error clears the flag and shows the default error. This path
                        // also sends onStopLoadLoad.
                        setLoadState(false);
                        throwable.printStackTrace();
                        getViewState().onError(ErrorItem.getDefaultError());
                        getViewState().onStopLoadLoad();
                    }
                }));
    }

    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean load) {
        this.load = load;
    }

    public void onItemClick(BaseObject object, int position) {
    }
}
