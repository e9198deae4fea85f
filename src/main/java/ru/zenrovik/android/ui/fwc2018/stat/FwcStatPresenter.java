/*
 * Loads a match's statistics for the fragment and reports back through the view state.
 * getPlayersClub sets the load flag, signals onStartLoad and runs the request on the io scheduler,
 * with the reply delivered on the ui scheduler. A successful response sends the body's result
 * list, a failed response sends the parsed error, and a thrown error sends the default error item.
 * Every path clears the flag and ends with onStopLoadLoad. The fragment also reads and writes the
 * flag directly to gate refreshes and scroll restores.
 */
package ru.zenrovik.android.ui.fwc2018.stat;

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

public class FwcStatPresenter extends BasePresenter<FwcStatView> {

    private static final String TAG = "FwcStatPresenter";
    /**
     * True from the start of getPlayersClub until its reply arrives, and also while the fragment
     * restores a scroll position.
     */
    private boolean load = false;
    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected Context mContext;

    public FwcStatPresenter() {
        // Fills apiMain and mContext here, so a request cannot start on a null apiMain.
        App.getAppComponent().inject(this);
    }

    public void getPlayersClub(int id) {
        Log.d(TAG, "getPlayersClub");
        setLoadState(true);
        getViewState().onStartLoad();
        // The subscription is held in the presenter's composite disposable.
        getCompositeDisposable().add(apiMain.getStatistic(id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<StatResponse>>() {
                    @Override
                    public void accept(Response<StatResponse> result) throws Exception {
                        if (result.isSuccessful()) {
                            // The fragment turns a null or empty list into a single Empty row.
                            getViewState().onLoadData(result.body().getResult());
                        } else {
                            // A non-success status is turned into an error item by parseError.
                            getViewState().onError(parseError(result).getError());
                        }
                        setLoadState(false);
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The flag is cleared here as after a completed response.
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

    public void setLoadState(boolean p) {
        load = p;
    }

    /**
     * Item clicks are accepted and ignored.
     */
    public void onItemClick(BaseObject item, int pos) {

    }

}
