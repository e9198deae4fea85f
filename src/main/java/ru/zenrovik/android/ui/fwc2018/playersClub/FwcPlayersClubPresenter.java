/*
 * Loads one club's players from the API and reports progress, data or errors to its view state.
 * getPlayersClub raises the load flag, calls onStartLoad, runs the request on the io scheduler and
 * handles the result on the ui scheduler. Every outcome lowers the flag and ends with
 * onStopLoadLoad. The fragment also sets and reads the load flag, using it to hold back refreshes
 * and scrolls.
 */
package ru.zenrovik.android.ui.fwc2018.playersClub;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.PlayersClubResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class FwcPlayersClubPresenter extends BasePresenter<FwcPlayersClubView> {

    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;

    private static final String TAG = "FwcGroupsPresenter";

    private boolean load = false;

    public FwcPlayersClubPresenter() {
        // Dependencies are filled in here, so mContext and apiMain are set before any request
        // method runs.
        App.getAppComponent().inject(this);
    }

    public void getPlayersClub(final int id_club) {
        Log.d(TAG, "getPlayersClub");
        setLoadState(true);
        getViewState().onStartLoad();
        // The subscription is kept in the presenter's composite disposable.
        getCompositeDisposable().add(apiMain.getPlayersClub(id_club)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<PlayersClubResponse>>() {
                    @Override
                    public void accept(Response<PlayersClubResponse> response) throws Exception {
                        if (response.isSuccessful()) {
                            // A successful response's body list goes straight to the view; a
                            // non-success response goes through parseError instead.
                            getViewState().onLoadData(response.body().getResult());
                        } else {
                            getViewState().onError(parseError(response).getError());
                        }
                        // The flag is lowered only after the view has its data or error, so
                        // anything that reacts to that update still sees loading as true.
                        setLoadState(false);
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any throwable from the request is shown to the view as
                        // ErrorItem.getDefaultError().
                        setLoadState(false);
                        throwable.printStackTrace();
                        getViewState().onError(ErrorItem.getDefaultError());
                        getViewState().onStopLoadLoad();
                    }
                }));
    }

    public void onItemClick(BaseObject item, int position) {

    }

    public boolean getLoadState() {
        return load;
    }

    /**
     * The fragment calls this as well, so the request is not the only thing that changes the flag.
     */
    public void setLoadState(boolean load) {
        this.load = load;
    }
}
