/*
 * Fetches a match's media through ApiMainImpl with RxJava, running requests on the io scheduler
 * and handling results on the ui scheduler, and forwards them to the view state. getMedia raises
 * the load flag and reports start. It then reports data or an error, and both of its handlers end
 * with onStopLoadLoad. For type "translation" with non-empty results, it chains getMatchInfo to
 * add the channel. Subscriptions go into the composite disposable from BasePresenter. The fragment
 * reads the load flag to block overlapping refreshes.
 */
package ru.zenrovik.android.ui.fwc2018.media;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.MatchInfoResponse;
import ru.zenrovik.android.models.fwc.MediaResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class FwcMediaPresenter extends BasePresenter<FwcMediaMatchView> {

    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;


    private static final String TAG = "FwcCamsPresenter";
    /**
     * Set true when getMedia starts and cleared when its request ends; the fragment also clears it
     * after a restore.
     */
    private boolean load = false;

    /**
     * Injection runs in the constructor, so mContext and apiMain are set before any request.
     */
    public FwcMediaPresenter() {
        App.getAppComponent().inject(this);
    }


    public void getMedia(final int id_match, final String type) {
        Log.d(TAG, "getMedia");
        setLoadState(true);
        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.getMedia(id_match, type)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<MediaResponse>>() {
                    @Override
                    public void accept(Response<MediaResponse> response) throws Exception {
                        // A non-2xx HTTP response becomes its error item through parseError. A
                        // thrown failure goes to the second consumer and shows the default error
                        // instead.
                        if (response.isSuccessful()) {
                            getViewState().onLoadData(response.body().getResult());
                            // Comparing from the literal means a null type is simply false. The
                            // follow-up runs only for "translation" with at least one media item.
                            if ("translation".equals(type) && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                getMatchInfo(id_match);
                            }
                        } else {
                            getViewState().onError(parseError(response).getError());
                        }
                        // Cleared after the view updates, so getLoadState still returns true while
                        // onLoadData runs.
                        setLoadState(false);
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setLoadState(false);
                        throwable.printStackTrace();
                        // Transport failures show the default error, then onStopLoadLoad.
                        getViewState().onError(ErrorItem.getDefaultError());
                        getViewState().onStopLoadLoad();
                    }
                }));
    }

    public void getMatchInfo(final int id_match) {
        Log.d(TAG, "getMatchInfo");
        getCompositeDisposable().add(apiMain.getMatchInfo(id_match)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<MatchInfoResponse>>() {
                    @Override
                    public void accept(Response<MatchInfoResponse> response) throws Exception {
                        // A non-2xx response is ignored, leaving only the media rows on screen.
                        if (response.isSuccessful()) {
                            getViewState().onMatchInfo(response.body());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure, the flag is cleared and the stack trace printed; the view is
                        // not told.
                        setLoadState(false);
                        throwable.printStackTrace();
                    }
                }));
    }

    public boolean getLoadState() {
        return this.load;
    }

    public void setLoadState(boolean state) {
        this.load = state;
    }

    public void onItemClick(BaseObject object, int type) {

    }


}
