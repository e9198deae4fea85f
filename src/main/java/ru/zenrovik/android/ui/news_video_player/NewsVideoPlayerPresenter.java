/*
 * Runs a news video screen's access checks. Each public check method sets a load flag, tells the
 * view loading started, and sends one ApiMainImpl request on the io scheduler. The result comes
 * back on the ui scheduler. There the presenter clears the flag, passes either the CheckResponse
 * or an ErrorItem to the view, and signals that loading stopped. The view calls go through
 * getViewState(), whose commands NewsVideoPlayerView$$State builds. getCheck first checks network
 * availability with the injected Context. The three PPV variants call the API directly and also
 * treat an error inside a successful body as a failure.
 */
package ru.zenrovik.android.ui.news_video_player;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.CheckResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class NewsVideoPlayerPresenter extends BasePresenter<NewsVideoPlayerView> {
    private static final String TAG = "NewsVideoPlayerPresenter";
    /**
     * Used only for the network availability check in getInternal.
     */
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;
    /**
     * Holds the id most recently passed to getCheck; the request methods take their id as a
     * parameter instead.
     */
    private String media_id;
    /**
     * True from the moment a request is started until its result or failure arrives; read through
     * getLoadState.
     */
    private boolean load = false;
    private int last_oper = 0;
    private final static int NEXT = 0;
    private final static int PRIOR = 1;
    /**
     * Bound to the thread that constructs the presenter; onDestroy clears anything queued on it.
     */
    private Handler handler = new Handler();

    /**
     * Injection runs in the constructor, so mContext and apiMain are set before any check method
     * can be called.
     */
    public NewsVideoPlayerPresenter() {
        App.getAppComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        super.onDestroy();
        // A null token makes removeCallbacksAndMessages drop every pending callback and message of
        // this handler, so nothing queued runs after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Stores the id and then runs the same request as getInternal, so callers that need media_id
     * remembered should use this entry point.
     */
    public void getCheck(String media_id) {
        Log.d(TAG, "getCheck()");
        this.media_id = media_id;
        getInternal(media_id);
    }

    /**
     * Sends onNetworkError instead of requesting when there is no network. Otherwise it follows
     * the start, request, stop sequence described for the class.
     */
    public void getInternal(String media_id) {
        Log.d(TAG, "getInternal()");
        if (UtilsMethods.isNetworkAvailable(mContext)) {
            // The flag and the start signal are set before subscribing, so the view shows loading
            // even if the result arrives quickly.
            setLoadState(true);
            getViewState().onStartLoad();
            // The subscription is added to the base presenter's composite disposable so it can be
            // disposed together with the presenter's other subscriptions.
            getCompositeDisposable().add(apiMain.checkNewsVideo(media_id).subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<Response<CheckResponse>>() {
                                   @Override
                                   public void accept(Response<CheckResponse> result) throws Exception {
                                       if (result.isSuccessful()) {
                                           // A successful response with no body sends no data and
                                           // no error, but still clears the flag and sends
                                           // onStopLoadLoad.
                                           if (result.body() != null) {
                                               getViewState().onLoadData(result.body());
                                           }
                                           setLoadState(false);
                                       } else {
                                           setLoadState(false);
                                           // For a non-2xx response, the base presenter's
                                           // parseError turns the response into an item, and only
                                           // its getError result reaches the view.
                                           getViewState().onError(parseError(result).getError());
                                       }
                                       // Reached after both the success and the non-success
                                       // branch, so the view gets exactly one stop signal per
                                       // completed response.
                                       getViewState().onStopLoadLoad();
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Exception {
                                    // A thrown failure, such as a transport error, clears the flag
                                    // and sends the default ErrorItem; this path sends no
                                    // onStopLoadLoad.
                                    e.printStackTrace();
                                    setLoadState(false);
                                    getViewState().onError(ErrorItem.getDefaultError());
                                }
                            }));
        } else {
            // Without a network the load flag is left unchanged and neither onStartLoad nor
            // onStopLoadLoad is sent.
            getViewState().onNetworkError();
        }
    }

    /**
     * Unlike getInternal, this method does not check the network first. It also inspects the body:
     * a successful HTTP response can still carry an error item.
     */
    public void checkPPV(String media_id) {
        Log.d(TAG, "checkPPV");
        setLoadState(true);
        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.checkPPVVideo(media_id).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<CheckResponse>>() {
                               @Override
                               public void accept(Response<CheckResponse> result) throws Exception {
                                   if (result.isSuccessful()) {
                                       if (result.body() != null) {
                                           // Example: HTTP 200 with a body whose getError is
                                           // non-null leads to onError with that item, then
                                           // load=false, then onStopLoadLoad; onLoadData is not
                                           // called.
                                           if (result.body().getError() == null) {
                                               getViewState().onLoadData(result.body());
                                           } else {
                                               setLoadState(false);
                                               getViewState().onError(result.body().getError());
                                           }

                                       }
                                       setLoadState(false);
                                   } else {
                                       setLoadState(false);
                                       getViewState().onError(parseError(result).getError());
                                   }
                                   // Sent for every response path, including HTTP 200 with a null
                                   // body, but not for the throwable path below.
                                   getViewState().onStopLoadLoad();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                e.printStackTrace();
                                setLoadState(false);
                                getViewState().onError(ErrorItem.getDefaultError());
                            }
                        }));
    }

    /**
     * Same result handling as checkPPV, but the request goes to apiMain.checkPPVVideoEx.
     */
    public void checkPPVEx(String media_id) {
        Log.d(TAG, "checkPPVEx");
        setLoadState(true);
        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.checkPPVVideoEx(media_id).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<CheckResponse>>() {
                               @Override
                               public void accept(Response<CheckResponse> result) throws Exception {
                                   if (result.isSuccessful()) {
                                       if (result.body() != null) {
                                           if (result.body().getError() == null) {
                                               getViewState().onLoadData(result.body());
                                           } else {
                                               setLoadState(false);
                                               getViewState().onError(result.body().getError());
                                           }

                                       }
                                       setLoadState(false);
                                   } else {
                                       setLoadState(false);
                                       getViewState().onError(parseError(result).getError());
                                   }
                                   getViewState().onStopLoadLoad();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                e.printStackTrace();
                                setLoadState(false);
                                getViewState().onError(ErrorItem.getDefaultError());
                            }
                        }));
    }

    /**
     * Same result handling as checkPPV, but the request goes to apiMain.checkPPVVideoV2.
     */
    public void checkPPVV2(String media_id) {
        Log.d(TAG, "checkPPVV2");
        setLoadState(true);
        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.checkPPVVideoV2(media_id).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<CheckResponse>>() {
                               @Override
                               public void accept(Response<CheckResponse> result) throws Exception {
                                   if (result.isSuccessful()) {
                                       if (result.body() != null) {
                                           if (result.body().getError() == null) {
                                               getViewState().onLoadData(result.body());
                                           } else {
                                               setLoadState(false);
                                               getViewState().onError(result.body().getError());
                                           }

                                       }
                                       setLoadState(false);
                                   } else {
                                       setLoadState(false);
                                       getViewState().onError(parseError(result).getError());
                                   }
                                   getViewState().onStopLoadLoad();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                e.printStackTrace();
                                setLoadState(false);
                                getViewState().onError(ErrorItem.getDefaultError());
                            }
                        }));
    }

    /**
     * Lets the view tell whether a request is still in flight, for example to avoid starting a
     * second one.
     */
    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean load) {
        this.load = load;
    }
}
