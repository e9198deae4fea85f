/*
 * Loads one club's info and reports it to the view. getClubInfo sets the load flag and signals the
 * view, then calls the API on the io scheduler and handles the result on the ui scheduler. A
 * successful response goes to onLoadData, an HTTP error goes through parseError, and an exception
 * becomes the default error. In every case the flag is then cleared and onStopLoadLoad is called.
 * The subscription is added to the base class's CompositeDisposable.
 */
package ru.zenrovik.android.ui.fwc2018.clubGames;

import android.content.Context;
import android.util.Log;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class FwcClubGamesInfoTabPresenter extends BasePresenter<FwcClubGamesInfoTabView> {

    private static final String TAG = "FwcClubGamesInfoTabPresenter";

    private final static int PRIOR = 1;
    private final static int NEXT = 0;
    /**
     * True from the start of getClubInfo until its result or failure has been handled.
     */
    private boolean load = false;

    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected Context mContext;

    public FwcClubGamesInfoTabPresenter() {
        // Fills apiMain, mContext and the base-class fields; it must run before getClubInfo, which
        // uses apiMain and the schedulers.
        App.getAppComponent().inject(this);
    }

    public void getClubInfo(int id_club){
        Log.d(TAG, "getGroups");
        setLoadState(true);
        getViewState().onStartLoad();
        // Adding the subscription to the composite lets the base presenter dispose of it together
        // with the others.
        getCompositeDisposable().add(
                apiMain.getClubInfo(id_club)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(clubInfoResponseResponse -> {
                            // isSuccessful covers HTTP 2xx codes; other codes still arrive here as
                            // responses rather than as exceptions.
                            if (clubInfoResponseResponse.isSuccessful()) {
                                getViewState().onLoadData(clubInfoResponseResponse.body());


                            } else {
                                getViewState().onError(parseError(clubInfoResponseResponse).getError());
                            }
                            // Runs after both successful and unsuccessful HTTP responses.
                            setLoadState(false);
                            getViewState().onStopLoadLoad();
                        }, throwable -> {
                            // Reached on network or conversion failures, where there is no
                            // response body to parse, so a generic error is shown.
                            setLoadState(false);
                            throwable.printStackTrace();
                            getViewState().onError(ErrorItem.getDefaultError());
                            getViewState().onStopLoadLoad();
                        }));

    }




    public void onItemClick(BaseObject baseObject, int position) {
    }


    /**
     * Reports whether a request is in flight; it is only as accurate as the calls to setLoadState.
     */
    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean state) {
        load = state;
    }


}
