/*
 * Drives the live channel player screen. Access checks, PPV checks, channel info and the day's
 * schedule are fetched through apiMain on the io scheduler, and results reach the view state on
 * the ui scheduler. Each loaded schedule becomes Handler callbacks: one at each programme's start,
 * plus one that fetches the next day's schedule a minute before the last programme ends. The class
 * also sends a video-start tracking event and relays purchase and user-change events to the view
 * 300 ms later. getCheck must store channel_id before the next-day reload fires, and every
 * schedule load or onDestroy clears the pending callbacks.
 */
package ru.zenrovik.android.ui.onair_player;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.models.V2.ChannelInfoResponse;
import ru.zenrovik.android.models.V2.CheckResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.models.V2.OnAirScheduleResponse;
import ru.zenrovik.android.models.tracking.VideoStartRequest;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.rest.ApiTrackingImpl;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;

@InjectViewState
public class OnAirPlayerFragmentPresenter extends BasePresenter<OnAirPlayerFragmentView> {

    private static final String TAG = "OnAirPlayerPresenter";
    /**
     * True while a check, schedule or PPV request is in flight; each of those sets it first and
     * clears it when its response or error arrives. getChannelInfo does not touch it.
     */
    private boolean load = false;

    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected Context mContext;
    @Inject
    protected PreferenceHelper preference;
    @Inject
    protected ApiTrackingImpl tracking;
    @Inject
    AuthInteractor authInteractor;
    /**
     * Set only by getCheck; the next-day reload in onSchedule uses it, so without a prior getCheck
     * that reload asks for channel 0.
     */
    private int channel_id;

    private static final int NEXT=0;
    private static final int PRIOR=1;

    private int last_oper = NEXT;
    private ArrayList<PRunnable> schedule = new ArrayList<>();
    /**
     * Holds every pending schedule callback; removeCallbacksAndMessages(null) drops all of them at
     * once.
     */
    private Handler handler;
    /**
     * Generated once per presenter on first use and sent with every video-start event from it.
     */
    private String pid;

    /**
     * new Handler() binds to the constructing thread's Looper, so the presenter must be created on
     * a thread that has one, which throws otherwise.
     */
    public OnAirPlayerFragmentPresenter() {
        handler = new Handler();
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs once per presenter, on the first view attach, so the purchase and user-change
        // subscriptions are not duplicated when views re-attach.
        subscribeToPurchaseResult();
        subscribeToChangeUser();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        super.onDestroy();
        // Pending schedule callbacks are dropped so none reach a destroyed presenter.
        handler.removeCallbacksAndMessages(null);
    }

    public void getCheck(int id) {
        Log.d(TAG, "getCheck()");
        channel_id = id;
        getInternal(id);
    }

    public void getInternal(int id) {
        Log.d(TAG, "getNews()");
        setLoadState(true);
        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.check(id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<CheckResponse>>() {
                    @Override
                    public void accept(Response<CheckResponse> response) throws Exception {
                        // A successful body without an error goes to onLoadData; a body error goes
                        // to onError; a null body sends neither; a non-2xx response goes through
                        // parseError.
                        if (response.isSuccessful()) {
                            if (response.body() != null){
                                if(response.body().getError()==null) {
                                    getViewState().onLoadData(response.body());
                                }else getViewState().onError(response.body().getError());
                            }
                            setLoadState(false);
                        } else {
                            setLoadState(false);
                            getViewState().onError(parseError(response).getError());
                        }
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        setLoadState(false);
                        getViewState().onError(ErrorItem.getDefaultError());
                        e.printStackTrace();
                    }
                }));
    }

    private void checkAccess(int id) {
        getViewState().showPurchaseView(id);
    }

    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean loadState) {
        load = loadState;
    }

    public void getSchedule(int id, long start_date) {
        Log.d(TAG, "getInternal");
        setLoadState(true);
        getViewState().onStartLoad();
        // Only the calendar day of start_date is sent; for example, any time on the day returns
        // that whole day's list.
        String date = DateUtilsEx.getCorrectedDate("yyyy-MM-dd",start_date);
        Log.d(TAG,"date = "+date);
        getCompositeDisposable().add(apiMain.getSchedule(id, date)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<OnAirScheduleResponse>>() {
                    @Override
                    public void accept(Response<OnAirScheduleResponse> response) throws Exception {
                        // Unsuccessful responses and body errors reach the view through onError.
                        if(response.isSuccessful()){
                            if(response.body()!=null){
                                if(response.body().getError()==null){
                                    // Events are scheduled before the view gets the list, so a
                                    // programme already running is reported through onSchedule
                                    // first.
                                    prepareScheduleEvents(response.body().getResult());
                                    getViewState().onLoadScheduleData(response.body().getResult());
                                } else getViewState().onError(response.body().getError());
                            }
                            setLoadState(false);
                        } else {
                            setLoadState(false);
                            getViewState().onError(parseError(response).getError());
                        }
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                        setLoadState(false);
                        getViewState().onError(ErrorItem.getDefaultError());
                        getViewState().onStopLoadLoad();
                    }
                }));
    }

    private void prepareScheduleEvents(ArrayList<OnAirSchedule> result) {
        // Clearing first makes a reload replace all old callbacks, including an earlier pending
        // next-day reload.
        handler.removeCallbacksAndMessages(null);
        if (result != null) {
            long n = Calendar.getInstance().getTimeInMillis();
            // offset between wall-clock time and uptime, used to convert dates for postAtTime
            long s = n-SystemClock.uptimeMillis();
            for (int i = 0; i < result.size(); i++) {
                OnAirSchedule item = result.get(i);
                long start_date = DateUtilsEx.getCorrectDateInMillis(item.getDt_start());
                long end_date = DateUtilsEx.getCorrectDateInMillis(item.getDt_finish());
                // Both bounds are inclusive: a programme whose start equals now counts as running
                // and is reported at once; finished programmes are skipped.
                if(n>=start_date && n<=end_date){
                    onSchedule(start_date,end_date,false);
                } else if(n<=start_date){
                    // Example: with wall time 10,000,000 and uptime 4,000, s is 9,996,000, so a
                    // start at 10,060,000 is posted at uptime 64,000, sixty seconds ahead. Uptime
                    // stops in deep sleep, so a callback can fire late.
                    handler.postAtTime(new PRunnable(start_date,end_date,false,this),start_date-s);
                }
            }
            // The last programme still gets its start callback from the loop; this adds a separate
            // reload callback for it.
            if(result.size()>0){
                OnAirSchedule item = result.get(result.size()-1);
                long start_date = DateUtilsEx.getCorrectDateInMillis(item.getDt_start());
                long end_date = DateUtilsEx.getCorrectDateInMillis(item.getDt_finish());
                // reload the next day's schedule one minute before the last item ends
                if(end_date>n){
                    // Example: a last programme ending at 23:59:00 schedules the reload for
                    // 23:58:00. If the end is less than a minute away, the target time has passed
                    // and the callback runs as soon as the handler gets to it.
                    handler.postAtTime(new PRunnable(start_date,end_date,true,this),end_date-60000-s);
                }
            }
        }
    }

    public void onSchedule(long start_date, long end_date, boolean last) {
        Log.d(TAG, "onSchedule start_date = "+start_date+"; end_date = "+end_date);
        // A normal event only tells the view the current programme window; the last flag instead
        // triggers a fetch.
        if(!last) {
            getViewState().onSchedule(start_date,end_date);
        } else {
            Calendar calendar = Calendar.getInstance();
            // Tomorrow is computed from the current time when the callback fires, not from the
            // schedule's date.
            calendar.add(Calendar.DAY_OF_MONTH,1);
            getSchedule(channel_id,calendar.getTimeInMillis());
        }
    }

    /**
     * Builds a video-start tracking request with fixed field values, the device id in lower case
     * and this presenter's pid, then sends it. The response is ignored and errors are only
     * printed.
     */
    public void postVideoStart(int media_id, int media_state_code) {
        VideoStartRequest request = new VideoStartRequest();
        request.media_state_code = media_state_code;
        request.media_id = media_id;
        request.playeri = 0;
        request.player_version = "21.3.2";
        request.has_adblock = 0;
        request.site_owner_id = 3;
        request.uuid = UtilsMethods.getDeviceId(mContext).toLowerCase();
        // User id and pmid are sent only when user info exists and the preferences say logged in;
        // otherwise uid is 0 and pmid null.
        if(App.getUserInfo()!=null && preference.isLogin()) {
            request.uid = App.getUserInfo().getId();
            request.pmid = App.getUserInfo().getPass_media_id();
        } else {
            request.uid = 0;
            request.pmid = null;
        }
        // flash_version carries the Android SDK level.
        request.flash_version = Build.VERSION.SDK_INT;
        request.app = "m_And";
        request.pid = getPid();
        request.mid = App.getMid();
        request.n = 1;
        request.curr_ts = 3;

        getCompositeDisposable().add(tracking.video_start(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> responseBodyResponse) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                }));
    }

    private String getPid() {
        // An empty or null pid is replaced with a random UUID, which is then reused for every
        // later call.
        if(TextUtils.isEmpty(pid))pid = UUID.randomUUID().toString();
        return pid;
    }

    /**
     * Posted to the handler by prepareScheduleEvents. It carries one programme's bounds and the
     * last flag, and run passes them back to onSchedule. Creating one logs the start time in
     * readable form.
     */
    public class PRunnable implements Runnable{
        private long start_date;
        private long end_date;
        private boolean last;
        private OnAirPlayerFragmentPresenter presenter;

        public PRunnable(long start_date, long end_date, boolean last, OnAirPlayerFragmentPresenter presenter) {
            this.start_date=start_date;
            this.end_date=end_date;
            this.presenter=presenter;
            this.last=last;
            Log.i(TAG,"create schedule at time = "+DateUtilsEx.getCorrectedDate("HH:mm dd-MM-yyyy",start_date));
        }

        @Override
        public void run() {
            if(presenter!=null) presenter.onSchedule(start_date,end_date,last);
        }
    }

    /**
     * A successful response without a body error passes the body to onChannelInfo; a failed call,
     * a body error or a thrown error passes null, so the view must accept null.
     */
    public void getChannelInfo(int channel_id) {
        getCompositeDisposable().add(apiMain.getChannelInfo(channel_id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ChannelInfoResponse>>() {
                    @Override
                    public void accept(Response<ChannelInfoResponse> response) throws Exception {
                        if(response.isSuccessful() && response.body().getError()==null){
                            getViewState().onChannelInfo(response.body());
                        } else {
                            getViewState().onChannelInfo(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                        getViewState().onChannelInfo(null);
                    }
                }));
    }

    /**
     * Check ppv
     * @param ppv
     */
    public void checkPPV(String ppv) {
        // Follows the same flow as getInternal, but sends a PPV code to checkPPVVideo. The result
        // reaches the same onLoadData, so the view cannot tell the two requests apart.
        Log.d(TAG, "checkPPV");
        setLoadState(true);
        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.checkPPVVideo(ppv)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<CheckResponse>>() {
                    @Override
                    public void accept(Response<CheckResponse> response) throws Exception {
                        if (response.isSuccessful()) {
                            if (response.body() != null){
                                // As in getInternal, a body with an error field goes to onError.
                                if(response.body().getError()==null) {
                                    getViewState().onLoadData(response.body());
                                }else getViewState().onError(response.body().getError());
                            }
                            setLoadState(false);
                        } else {
                            setLoadState(false);
                            getViewState().onError(parseError(response).getError());
                        }
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                        setLoadState(false);
                        getViewState().onError(ErrorItem.getDefaultError());
                    }
                }));
    }

    private void subscribeToPurchaseResult() {
        // Each purchase result triggers onPurchase 300 ms later, through a new Handler on the
        // thread that delivered the event, so that thread needs a Looper.
        getCompositeDisposable().add(authInteractor.purchaseVarResultObservable.subscribe(
                response -> {
                    Log.d(TAG,"subscribeToPurchaseResult "+response);
                    new Handler().postDelayed(() -> {
                        if(getViewState()!=null) {
                            getViewState().onPurchase();
                        }
                    },300);
                },Throwable::printStackTrace
        ));
    }

    private void subscribeToChangeUser() {
        // Each user change calls onChangeUser after the same 300 ms delay and on the same kind of
        // new Handler.
        getCompositeDisposable().add(authInteractor.userChangeObservable().subscribe(o -> {
            Log.d(TAG,"userChangeObservable");
            new Handler().postDelayed(() -> {
                getViewState().onChangeUser();
            },300);
        }));
    }
}
