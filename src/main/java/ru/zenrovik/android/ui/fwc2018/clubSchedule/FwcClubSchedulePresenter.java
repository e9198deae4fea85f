/*
 * Loads the schedule for one club from the main API and reports the result to its view. getGroups
 * stores the filters and calls internalCall, which raises the load flag, signals onStartLoad,
 * subscribes on the io scheduler and handles results on the ui scheduler. On every outcome the
 * flag is lowered, and onStopLoadLoad follows either the data or an error.
 */
package ru.zenrovik.android.ui.fwc2018.clubSchedule;

import android.content.Context;
import android.util.Log;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class FwcClubSchedulePresenter extends BasePresenter<FwcClubScheduleView> {

    private static final String TAG = "FwcSchedulePresenter";
    /**
     * Raised at request start and lowered when the request ends. The fragment reads it to skip
     * refresh requests.
     */
    private boolean load = false;

    private static final int NEXT = 0;
    private static final int PRIOR = 1;

    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;

    private String type;
    private String group;
    private String stage;
    private Integer club;

    /**
     * The app component fills mContext, apiMain and the base-class fields here, so they are set
     * before getGroups can run.
     */
    public FwcClubSchedulePresenter() {
        App.getAppComponent().inject(this);
    }

    /**
     * The filters are kept in fields because internalCall reads them instead of taking parameters.
     */
    public void getGroups(String type, String group, String stage, Integer club) {
        Log.d(TAG,"getGroups");
        this.type = type;
        this.group = group;
        this.stage = stage;
        this.club = club;
        internalCall();
    }

    private void internalCall() {
        setLoadState(true);
        getViewState().onStartLoad();
        getCompositeDisposable().add(
                apiMain.getScheduleMatches(type, group, stage, club)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            if (response.isSuccessful()) {
                                // A successful response passes the body's result; any other
                                // response is turned into an ErrorItem by parseError.
                                getViewState().onLoadData(response.body().getResult());
                            }
                            else {
                                getViewState().onError(parseError(response).getError());
                            }
                            // On this path the flag is lowered after onLoadData or onError,
                            // whereas the failure handler lowers it first.
                            setLoadState(false);
                            getViewState().onStopLoadLoad();
                        }, e -> {
                            // A thrown failure lowers the flag and shows the default error, and
                            // onStopLoadLoad is sent on this path too.
                            setLoadState(false);
                            e.printStackTrace();
                            getViewState().onError(ErrorItem.getDefaultError());
                            getViewState().onStopLoadLoad();
                        })
        );
    }

    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean load) {
        this.load = load;
    }

    public void onItemClick(BaseObject item, int type) {
    }
}
