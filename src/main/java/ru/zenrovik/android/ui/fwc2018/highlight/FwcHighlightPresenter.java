/*
 * Loads the rows for one match and reports them through the view state. getPlayersMatch sets the
 * load flag and signals onStartLoad. It then runs the request on the io scheduler and handles the
 * result on the ui scheduler, where both callbacks clear the flag and end with onStopLoadLoad. The
 * fragment reads and sets the same flag through getLoadState and setLoadState so that it skips
 * refreshes while busy.
 */
package ru.zenrovik.android.ui.fwc2018.highlight;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.MatchPlayersResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class FwcHighlightPresenter extends BasePresenter<FwcHighlightView> {

    private final static String TAG = "FwcPlayersMatchPresenter";

    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected Context mContext;

    /**
     * The busy flag: true from the start of a request until either callback runs, and also set
     * directly by the fragment while it restores.
     */
    private boolean load = false;

    public void onItemClick(BaseObject item, int type) {

    }

    public FwcHighlightPresenter() {
        // Fills the @Inject fields from the app component, so apiMain and mContext are set before
        // getPlayersMatch can run.
        App.getAppComponent().inject(this);
    }

    public void getPlayersMatch(int id_match) {
        Log.d(TAG, "getHighlights");
        setLoadState(true);
        getViewState().onStartLoad();

        // The subscription is held in the presenter's shared composite disposable, not dropped.
        getCompositeDisposable().add(apiMain.getPlayersMatch(id_match)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<MatchPlayersResponse>>() {
                    @Override
                    public void accept(Response<MatchPlayersResponse> response) throws Exception {
                        // The flag is cleared before the view hears anything, so by the time the
                        // fragment sees a result or error the presenter already reports idle.
                        setLoadState(false);
                        if (response.isSuccessful()) {
                            getViewState().onLoadData(prepareList(response.body()));

                        } else {
                            // A non-success HTTP response goes through parseError. onStopLoadLoad
                            // follows both branches of a received response and a thrown error too.
                            getViewState().onError(parseError(response).getError());

                        }
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any thrown failure becomes the default ErrorItem; the throwable's
                        // details go only to the stack trace output.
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

    /**
     * Turns the response into view rows. As written it returns a new empty list, which the
     * fragment shows as one Empty row.
     */
    private ArrayList<BaseObject> prepareList(MatchPlayersResponse response) {

        return new ArrayList<>();
    }


}
