/*
 * Shows a live countdown of days, hours, minutes and seconds to a fixed start time. While the
 * fragment is resumed, a java.util.Timer fires every second on its own thread and only posts a
 * message to a Handler, whose handleTimer recomputes the time left from event_date and the system
 * clock and writes the four two-digit fields. Pausing cancels the timer; reaching the start time
 * also cancels it and leaves every field at "00". The Handler holds the fragment weakly, so a
 * queued message never keeps a discarded fragment alive.
 */
package ru.zenrovik.android.ui.fwc2018;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import ru.zenrovik.android.R;
import ru.zenrovik.android.ui.base.BaseFragment;

public class FWCFragment extends BaseFragment {

    private static final String URL = "url";

    public static final String TAG = "FWCFragment";

    private TextView day;
    private TextView hours;
    private TextView minuts;
    private TextView seconds;

    /**
     * Epoch milliseconds of the start time; zero until onCreate fills it.
     */
    private long event_date = 0;

    //region Timer
    private Timer timer;
    /**
     * Holds the value last passed to createTimer.
     */
    private long mLastTime = 0;

    /**
     * Created while the fragment is constructed, so it uses that thread's Looper, and handleTimer
     * runs there.
     */
    TimerHandler mHandler = new TimerHandler(this);

    /**
     * Messages that arrive after the fragment has been garbage collected are dropped, because the
     * weak reference then returns null.
     */
    static class TimerHandler extends Handler {

        private final WeakReference<FWCFragment> mFragment;

        TimerHandler(FWCFragment fragment) {
            this.mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            FWCFragment fragment = mFragment.get();
            if (fragment != null) {
                fragment.handleTimer(msg);
            }
        }
    }

    //endregion

    public static Bundle getBundleArgument(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        return bundle;
    }

    /**
     * The bundle becomes the fragment's arguments, so the system can restore it after recreation.
     */
    public static FWCFragment getNewInstance(Bundle bundle) {
        FWCFragment dialog = new FWCFragment();
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
        // Computed once per creation; handleTimer reads this field, not the value passed to
        // createTimer.
        event_date = getEvent_date();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fwc2018, container, false);
        //region findViewById

        day = view.findViewById(R.id.day);
        hours = view.findViewById(R.id.hours);
        minuts = view.findViewById(R.id.minuts);
        seconds = view.findViewById(R.id.seconds);
        //endregion
        initControls();
        return view;
    }


    /**
     * Shows "00" in every field until the first tick arrives, and does nothing while the fragment
     * is not attached to an activity.
     */
    private void initControls() {
        if (getActivity() == null)
            return;

        day.setText("00");
        hours.setText("00");
        minuts.setText("00");
        seconds.setText("00");
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts ticking each time the screen becomes visible; the argument is an epoch value in
        // milliseconds.
        createTimer(getEvent_date());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the timer so no ticks are posted while the screen is not visible.
        stopCalculateTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * The time zone is set before the fields, so 18:00:00 on the given date is read in the UTC+3
     * offset, which is 15:00 UTC. The millisecond field is not set, so it keeps whatever
     * millisecond part the current time had.
     */
    private long getEvent_date() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+3:00"));
        calendar.set(Calendar.DAY_OF_MONTH, 14);
        calendar.set(Calendar.MONTH, Calendar.JUNE);
        calendar.set(Calendar.YEAR, 2018);
        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        Log.d(TAG, "date event = " + calendar.getTime().toString());

        return calendar.getTimeInMillis();
    }

    /**
     * cancel stops future runs and purge drops the cancelled task; nulling the field lets repeated
     * calls, such as onPause after the countdown has ended, do nothing.
     */
    private void stopCalculateTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Stops any running timer first, so there is never more than one ticking. The first run is
     * immediate and later runs come every 1000 ms.
     */
    private void createTimer(long secondsToEvent) {
        stopCalculateTimer();
        mLastTime = secondsToEvent;
        timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                // Runs on the Timer thread, so it only posts a message; every view update happens
                // in handleTimer on the Handler's thread. The message code is not read.
                mHandler.obtainMessage(1).sendToTarget();
            }
        };

        timer.schedule(task, 0, 1000);
    }




    private void handleTimer(Message msg) {
        // A negative or zero value means the start time has passed.
        long dif = event_date - System.currentTimeMillis();

        // A tick can arrive after the fragment has left its activity; the views are not touched in
        // that case.
        if (getActivity() == null) {
            return;
        }


        // At or after the start time the countdown stops for good and all fields stay at zero.
        if (dif <= 0) {
            stopCalculateTimer();

            day.setText("00");
            hours.setText("00");
            minuts.setText("00");
            seconds.setText("00");
        } else {
            // Example: dif = 93,784,000 ms gives 93,784 s, so days 1, hours 26 % 24 = 2, minutes
            // 1,563 % 60 = 3 and seconds 4, which is shown as 01 02 03 04.
            long secondsToEvent = dif / 1000;
            long days2 = secondsToEvent / 60 / 60 / 24;

            // TimeUnit truncates toward zero, and days are not wrapped, so 100 days or more shows
            // three digits because %02d only sets a minimum width.
            long days = TimeUnit.MILLISECONDS.toDays(dif);



            day.setText(String.format("%02d", days));
            hours.setText(String.format("%02d", getHours(secondsToEvent)));
            minuts.setText(String.format("%02d", getMinutes(secondsToEvent)));
            seconds.setText(String.format("%02d", getSeconds(secondsToEvent)));
        }
    }


    /**
     * Returns whole hours modulo 24, the same value getHours gives; the quotient is narrowed to
     * int before it is widened back to long.
     */
    public static long getDays(long seconds) {
        long hours = (int) (seconds / 3600);
        return  hours % 24;
    }

    /**
     * Whole hours modulo 24; for example 93,784 s is 26 hours, which gives 2.
     */
    public static long getHours(long seconds) {
        return seconds / 60 / 60 % 24;
    }

    /**
     * For non-negative input, removing the remainder before dividing gives the same result as
     * integer division; for example 93,784 becomes 1,563 minutes, and 1,563 % 60 = 3.
     */
    public static long getMinutes(long seconds) {
        long minuts = (seconds - seconds % 60) / 60;
        return  minuts % 60;
    }

    /**
     * Seconds within the current minute; for example 93,784 % 60 = 4.
     */
    public static long getSeconds(long seconds) {
        return seconds % 60;
    }



}
