/*
 * Presenter for a channel's on-air schedule, fetched one day per request. getSchedule sets the
 * starting day and clears all timers. getNext and getPrior then page forward and backward with
 * separate day cursors, and getLast repeats whichever direction ran last. Each forward page also
 * arms Handler timers: one per upcoming programme that tells the view it has started, and one
 * shortly before the day's last programme ends that loads the next day. Results and errors reach
 * the view on the UI scheduler.
 */
package ru.zenrovik.android.ui.onair_schedule;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.models.V2.OnAirScheduleResponse;
import ru.zenrovik.android.models.ppv.PurchasePPVResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.DateUtilsEx;

public class OnAirSchedulePresenter extends BasePresenter<OnAirScheduleView> {

    private static final String TAG = "OnAirSchedulePresenter";
    @Inject protected Context mContext;
    @Inject protected ApiMainImpl apiMain;
    /**
     * Set true when a request starts and false on any error; read through getLoadState.
     */
    private boolean load = false;
    private boolean load_categories = false;
    private int channel_id;
    /**
     * Day of the latest forward page in epoch milliseconds; getNext moves it one day ahead.
     */
    private long last_date;
    private static final int NEXT = 0;
    private static final int PRIOR = 1;
    /**
     * Direction of the latest getNext or getPrior call, which getLast repeats.
     */
    private int last_oper = NEXT;
    /**
     * Day of the earliest backward page; it starts equal to last_date and only getPrior moves it.
     */
    private long prior_date = -1;
    /**
     * Pending PRunnables live on this handler; they are cleared in onDestroy and by getSchedule.
     * Each forward page replaces only the next-day PRunnable, posted with LAST_TOKEN.
     */
    private Handler handler = new Handler();
    private static final Object LAST_TOKEN = new Object();
    /**
     * Latest programme start already armed, so a reloaded day does not post its timers twice.
     */
    private long armed_until = 0;

    public OnAirSchedulePresenter() {
        App.getAppComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending PRunnable so none calls back into this presenter or its view after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Method for getting list
     */
    public void getSchedule(int channel_id, long last_date) {
        Log.d(TAG, "getSchedule");
        getViewState().onStartLoad();
        this.last_date = last_date;
        prior_date = last_date;
        this.channel_id = channel_id;
        // A new channel or starting day cancels all armed timers, and zeroing armed_until lets the
        // new day's programmes be armed again.
        handler.removeCallbacksAndMessages(null);
        armed_until = 0;
        getInternal(channel_id, last_date, NEXT);
    }

    public void getInternal(int channel_id, long last_date, int oper) {
        Log.d(TAG, "getInternal");

        setLoadState(true);
        getViewState().onStartLoad();
        // Only the day formatted from last_date is sent to the API, not the time of day.
        String date = DateUtilsEx.getCorrectedDate("yyyy-MM-dd", last_date);
        Log.d(TAG, "date = " + date);
        getCompositeDisposable().add(
                apiMain.getSchedule(channel_id, date)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<OnAirScheduleResponse>>() {
                    @Override
                    public void accept(@NonNull Response<OnAirScheduleResponse> response) {
                        Log.d(TAG, "getMyPPVList accept");

                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == null) {
                                // Timers are armed only for forward pages, never for days loaded
                                // by getPrior.
                                if (oper == NEXT) {
                                    prepareScheduleEvents(response.body().getResult());
                                }

                                response.body().getLimit();
                                response.body().getOffset();
                                response.body().getCount();

                                // oper tells the view which paging direction produced this day.
                                getViewState().onLoadData(response.body().getResult(), oper, false);
                            } else {
                                setLoadState(false);

                                ErrorItem error_item = response.body().getError();
                                getViewState().onError(error_item);
                            }
                        } else {
                            // Covers both a non-success status and a successful response with no
                            // body; the error is then read from the raw response through
                            // parseError.
                            setLoadState(false);

                            ErrorItem error_item = parseError(response).getError();
                            getViewState().onError(error_item);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) {
                        Log.d(TAG, "getMyPPVList error");

                        // Any exception in the stream ends in the default error item instead of a
                        // server message.
                        setLoadState(false);
                        ErrorItem error_item = ErrorItem.getDefaultError();
                        getViewState().onError(error_item);
                    }
                }));
    }

    /**
     * Advances the forward cursor one calendar day in the device time zone. A month end rolls into
     * the next month, and the time of day is kept.
     */
    public void getNext() {
        Log.d(TAG, "getNext");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(last_date);
        c.add(Calendar.DATE, 1);
        last_date = c.getTimeInMillis();
        last_oper = NEXT;
        getInternal(channel_id, last_date, NEXT);
    }

    /**
     * Moves only the backward cursor, so forward and backward paging never disturb each other.
     */
    public void getPrior() {
        Log.d(TAG, "getPrior");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(prior_date);
        c.add(Calendar.DATE, -1);
        prior_date = c.getTimeInMillis();
        last_oper = PRIOR;
        getInternal(channel_id, prior_date, PRIOR);
    }

    /**
     * Right after getSchedule both cursors hold the starting day, so a retry fetches that day
     * whichever direction is stored.
     */
    public void getLast() {
        Log.d(TAG, "getLast");
        getInternal(channel_id, (last_oper == PRIOR) ? prior_date : last_date, last_oper);
    }

    private class CombinedData {
        public PurchasePPVResponse myPPV;
        public OnAirScheduleResponse scheduleResponse;

        public CombinedData(OnAirScheduleResponse scheduleResponse, PurchasePPVResponse myPPV) {
            this.scheduleResponse = scheduleResponse;
            this.myPPV = myPPV;
        }
    }

    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean state) {
        load = state;
    }

    public void onItemClick(BaseObject object, int keyTag) {
        // Only the RETRY key acts; every other key is ignored.
        if (keyTag == ButtonsConst.RETRY) {
            getLast();
        }
    }

    private void prepareScheduleEvents(ArrayList<OnAirSchedule> result) {
        // Replaces the earlier next-day timer; programme timers already armed stay in place.
        handler.removeCallbacksAndMessages(LAST_TOKEN);
        if (result != null) {
            long armed = armed_until;
            Calendar calend = Calendar.getInstance();
            long current_date = calend.getTimeInMillis();
            // offset between wall-clock time and uptime, used to convert dates for postAtTime
            long currentTimestamp = current_date - SystemClock.uptimeMillis();

            for (int i = 0; i < result.size(); i++) {
                OnAirSchedule item = result.get(i);
                long start_date = DateUtilsEx.getCorrectDateInMillis(item.getDt_start());
                long end_date = DateUtilsEx.getCorrectDateInMillis(item.getDt_finish());
                // A programme on air right now is reported at once instead of being posted.
                if (current_date >= start_date && current_date <= end_date) {
                    Log.d("prepareScheduleEvents", "i = " + i);
                    onSchedule(start_date, end_date, false);
                } else if (current_date <= start_date && start_date > armed_until){
                    Log.d("prepareScheduleEvents", "posttime i = " + i);
                    // Example: wall clock 1,000,000 ms and uptime 400 ms give an offset of
                    // 999,600. A start at 1,060,000 is then posted for uptime 60,400, which is 60
                    // seconds from now.
                    handler.postAtTime(new PRunnable(start_date, end_date, false, this), start_date - currentTimestamp);
                    armed = Math.max(armed, start_date);
                }
            }
            // Saved after the loop so the latest start posted here blocks repeats on later pages.
            armed_until = armed;
            if (result.size() > 0) {
                OnAirSchedule item = result.get(result.size() - 1);
                long start_date = DateUtilsEx.getCorrectDateInMillis(item.getDt_start());
                long end_date = DateUtilsEx.getCorrectDateInMillis(item.getDt_finish());
                // Skipped once the day has ended, so reloading a finished day arms no automatic
                // paging.
                if (end_date > current_date) {
                    // Fires one minute before the last programme ends and, through onSchedule with
                    // last true, loads the next day. That page then arms its own timers.
                    // LAST_TOKEN lets the next forward page replace this timer.
                    handler.postAtTime(new PRunnable(start_date, end_date, true, this), LAST_TOKEN, end_date - (60 * 1000) - currentTimestamp);
                }
            }
        }
    }

    /**
     * Ordinary timers tell the view a programme has started; the last-item timer pages forward
     * instead.
     */
    public void onSchedule(long start_date, long end_date, boolean last) {
        Log.d(TAG, "onSchedule start_date = " + start_date + "; end_date = " + end_date);
        if (!last) {
            getViewState().onSchedule(start_date, end_date);
        } else {
            Calendar.getInstance();
            getNext();
        }
    }

    /**
     * Holds a reference to the presenter until it runs or is removed, which is why the handler
     * must be cleared when the presenter is destroyed.
     */
    public class PRunnable implements Runnable {
        private long start_date;
        private long end_date;
        private OnAirSchedulePresenter presenter;
        private boolean last;

        public PRunnable(long start_date, long end_date, boolean last, OnAirSchedulePresenter presenter) {
            this.start_date = start_date;
            this.end_date = end_date;
            this.presenter = presenter;
            this.last = last;
        }

        @Override
        public void run() {
            if (presenter != null) {
                presenter.onSchedule(start_date, end_date, last);
            }
        }
    }
}
