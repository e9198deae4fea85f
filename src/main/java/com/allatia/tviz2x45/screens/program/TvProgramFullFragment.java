/*
 * Shows a scrollable TV schedule for every channel, with day-by-day navigation, a "now" mode that
 * follows the clock, and taps that open a channel or program. ProgramView reports the time range
 * it loaded through the delay listener, which builds mDays with one start time per 24 hours. It
 * reports scrolling through the time listener, which maps the selected time back to a day index
 * for the title. In "now" mode a repeating AlarmManager broadcast every 10 seconds reaches the
 * receiver registered in onResume and re-centres the view; leaving that mode cancels the alarm.
 * selectedTime and isCurrentTime survive recreation through the saved state.
 */
package com.allatia.tviz2x45.screens.program;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.alarm.AlarmCard;
import com.allatia.tviz2x45.alarm.AlarmController;
import com.allatia.tviz2x45.api.social.ControllerCallback;
import com.allatia.tviz2x45.rest.BannerApi;
import com.allatia.tviz2x45.rest.model.Banner;
import com.allatia.tviz2x45.rest.model.Channel;
import com.allatia.tviz2x45.rest.model.Program;
import com.allatia.tviz2x45.screens.MainActivity;
import com.allatia.tviz2x45.screens.notification.NotificationActivity;
import com.allatia.tviz2x45.screens.notification.NotificationFragment;
import com.allatia.tviz2x45.screens.program.full_program.OnProgramClickListener;
import com.allatia.tviz2x45.screens.program.full_program.OnTimeChangedListener;
import com.allatia.tviz2x45.screens.program.full_program.ProgramView;
import com.allatia.tviz2x45.screens.subscribe.SubscribeListActivity;
import com.allatia.tviz2x45.screens.tv.TvOnlineActivity;
import com.allatia.tviz2x45.utils.Constants;
import com.allatia.tviz2x45.utils.DateUtils;
import com.allatia.tviz2x45.utils.UtilsMethods;

import java.util.ArrayList;
import java.util.Calendar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TvProgramFullFragment extends RxFragment {

    /**
     * Action string shared by the PendingIntent and the receiver's IntentFilter; both must match
     * for the periodic broadcast to reach onReceive.
     */
    private final String CURRENT_TIME_CHANGED_INTENT_FILTER = "current_time_changed_intent_filter";
    /**
     * Both the first delay and the repeat period of the alarm, in milliseconds (10 s).
     */
    private final int TIME_BEFORE_UPDATE = 10 * 1000;
    private static final String TIME_STATE_MILLIS = "timeStateMillis";
    private static final String TIME_STATE_CURRENT = "timeStateCurrent";

    private static final String NEEDED_CHANNEL = "need_channel";
    /**
     * Millisecond time the view is positioned at; -1 means none yet, which makes
     * onViewStateRestored skip repositioning.
     */
    private long selectedTime = -1;
    /**
     * True while the view follows the clock; it decides whether stopping the alarm is needed and
     * how the "now" menu item looks.
     */
    private boolean isCurrentTime = false;
    /**
     * Index into mDays of the shown day; starting at 1 (CURRENT_DAY) treats index 0 as the day
     * before today and index 2 as tomorrow.
     */
    private int currentDayPos = 1;
    private final int CURRENT_DAY = 1;
    /**
     * Set by the delay listener once the view reports its range; the polling in
     * clickNotificationChannel waits for it.
     */
    private boolean isProgramGot = false;

    public TvProgramFullFragment() {
    }

    /**
     * Stores the channel id to open once the schedule is loaded; an absent key reads as -1,
     * meaning none.
     */
    public static TvProgramFullFragment newInstance(int neededChannel) {
        TvProgramFullFragment fragment = new TvProgramFullFragment();
        Bundle args = new Bundle();
        args.putInt(NEEDED_CHANNEL, neededChannel);
        fragment.setArguments(args);
        return fragment;
    }

    private ProgramView programView;
    private AlarmManager alarmManager;
    private MenuItem nowButton;
    private View noItemsStub, tabsHost;
    private ProgressBar mProgressBar;
    private TextView pageTitle;
    private View previewDay, nextDay;
    /**
     * Day start times built from the view's min..max range, 24 hours apart; null until the view
     * first reports a non-zero range.
     */
    private long[] mDays;
    /**
     * Fires on each alarm broadcast and snaps the view back to the current time, which also
     * reschedules the alarm.
     */
    private BroadcastReceiver currentTimeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setCurrentTime(true);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tv_program_full, container, false);
        // Top padding keeps content below the status bar and toolbar; the bottom padding set below
        // keeps it above the navigation bar.
        int paddingTop = UtilsMethods.getNavigationTopHeight(getActivity()) + UtilsMethods.getToolbarHeightWithoutShadow(getActivity());
        rootView.setPadding(0, paddingTop, 0, 0);
        programView = (ProgramView) rootView.findViewById(R.id.programView);
        noItemsStub = rootView.findViewById(R.id.noItemsStub);
        tabsHost = rootView.findViewById(R.id.tabsHost);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progress);
        pageTitle = (TextView) rootView.findViewById(R.id.pageTitle);
        previewDay = rootView.findViewById(R.id.preview);
        nextDay = rootView.findViewById(R.id.next);

        if (programView != null) {
            programView.needRestoreState = false;
        }

        programView.setPadding(programView.getPaddingLeft(), programView.getPaddingTop(), programView.getPaddingRight(), UtilsMethods.getNavigationBarHeight(getActivity()));
        programView.setOnTimeChangedListener(fromProgramView);
        // Called when the view knows its time range. Example: min = D and max = D + 48h give mDays
        // {D, D+24h, D+48h}; the do-while always adds min, so min == max still yields one day. A
        // zero min or max leaves mDays as it was but still hides the progress bar and sets
        // isProgramGot.
        programView.setOnDelayChangedListener((min, max) -> {
            mProgressBar.setVisibility(View.GONE);
            isProgramGot = true;
            if (min == 0 || max == 0) {
                return;
            }
            ArrayList<Long> days = new ArrayList<Long>();
            long startTime = min;
            do {
                days.add(startTime);
                startTime += Constants.TIME_IN_24_H;
            } while (startTime <= max);

            mDays = new long[days.size()];
            for (int i = 0; i < mDays.length; i++) {
                mDays[i] = days.get(i);
            }

            // Clamps the index when fewer days load than the current position; a single day forces
            // index 0.
            if (currentDayPos >= mDays.length) {
                currentDayPos = mDays.length - 1;
            }
            setDateTitle();
        });
        // Tabs stay invisible until setAdapter receives a non-empty channel list.
        tabsHost.setVisibility(View.INVISIBLE);
        noItemsStub.setVisibility(View.GONE);
        programView.setOnProgramClickListener(mOnProgramClickListener);
        alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);

        // Shared by both arrows: steps one day and undoes the step if it would leave 0..length-1.
        // Landing on CURRENT_DAY re-enters "now" mode; any other day leaves it and jumps the view
        // to that day's start time.
        View.OnClickListener onClickListener = v -> {
            if (mDays == null || mDays.length < 1) {
                return;
            }
            switch (v.getId()) {
                case R.id.next:
                    currentDayPos++;
                    if (currentDayPos >= mDays.length) {
                        currentDayPos--;
                    }
                    break;
                case R.id.preview:
                    currentDayPos--;
                    if (currentDayPos < 0) {
                        currentDayPos++;
                    }
                    break;
            }
            if (currentDayPos == CURRENT_DAY) {
                setCurrentTime(true);
            } else {
                setCurrentTime(false);
                programView.onTimeChanged(mDays[currentDayPos]);
            }
            setDateTitle();
        };
        previewDay.setOnClickListener(onClickListener);
        nextDay.setOnClickListener(onClickListener);
        clickNotificationChannel();
        return rootView;
    }

    // Waits until the program is loaded, then opens the channel passed in the arguments.
    private void clickNotificationChannel() {
        // Polls every 500 ms until the delay listener has set isProgramGot, then opens the channel
        // from the arguments, if one was given. It stops polling once the view is destroyed.
        final Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) {
                    return;
                }
                if (!isProgramGot) {
                    h.postDelayed(this, 500);
                } else {
                    final int idChanal = getArguments().getInt(NEEDED_CHANNEL, -1);
                    // Removing the argument makes the channel open only once, even if the view is
                    // recreated and polling starts again.
                    getArguments().remove(NEEDED_CHANNEL);
                    if (mOnProgramClickListener != null && idChanal != -1) {
                        mOnProgramClickListener.onChannelClick(idChanal);
                    }
                }
            }
        }, 500);
    }

    /**
     * Needs mDays set. Position 1 gets a literal today prefix, position 2 a tomorrow prefix, other
     * positions the weekday name, each formatted by DateUtils and uppercased. The left arrow is
     * hidden on the first day and the right arrow on the last.
     */
    private void setDateTitle() {
        String title;
        if (currentDayPos == CURRENT_DAY) {
            title = "сегодня, " + DateUtils.getDate("dd MMMM", mDays[currentDayPos]);
        } else if (currentDayPos == 2) {
            title = "завтра, " + DateUtils.getDate("dd MMMM", mDays[currentDayPos]);
        } else {
            title = DateUtils.getDate("EEEE, dd MMMM", mDays[currentDayPos]);
        }
        pageTitle.setText(title.toUpperCase());

        previewDay.setVisibility(currentDayPos == 0 ? View.INVISIBLE : View.VISIBLE);
        nextDay.setVisibility(currentDayPos == mDays.length - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Receives the time the user scrolled to; once mDays exists, any report ends "now" mode,
     * cancelling the alarm, then refreshes the day title.
     */
    private OnTimeChangedListener fromProgramView = new OnTimeChangedListener() {
        @Override
        public void onTimeChanged(long mils) {
            selectedTime = mils;
            if (mDays != null) {
                if (isCurrentTime) {
                    setCurrentTime(false);
                }
                initDayTitle();
            }
        }
    };

    /**
     * Picks the last day whose start is at or before selectedTime: with mDays {D, D+24h, D+48h}
     * and selectedTime D+30h, the first start greater than it is at index 2, so dayPos = 1. Times
     * before mDays[1] give 0, and times past the last start keep the last index. The title is
     * rebuilt only when the index changes.
     */
    private void initDayTitle() {
        if (mDays == null) {
            return;
        }
        int dayPos = mDays.length - 1;
        for (int i = 1; i < mDays.length; i++) {
            if (selectedTime < mDays[i]) {
                dayPos = i - 1;
                break;
            }
        }
        if (dayPos != currentDayPos) {
            currentDayPos = dayPos;
            setDateTitle();
        }
    }

    /**
     * Handles taps from ProgramView. Program taps act only on shows airing now; an unauthorised
     * user is sent to login and the same tap is replayed on success, while a login error does
     * nothing.
     */
    OnProgramClickListener mOnProgramClickListener = new OnProgramClickListener() {
        @Override
        public void onProgramClick(final Channel channel, final Program item, final boolean isNow) {
            if (isNow) {
                if (!TvizApplication.socialController.isAuthorised()) {
                    TvizApplication.socialController.login(getActivity(), new ControllerCallback() {
                        @Override
                        public void onSuccess(String obj) {
                            mOnProgramClickListener.onProgramClick(channel, item, isNow);
                        }

                        @Override
                        public void onError(String error) {

                        }
                    });
                } else {
                    // Only channels with a stream react: the player opens when the channel is
                    // among the signed user's subscriptions or has id 1, otherwise the
                    // subscription list opens for it. The contains check relies on Channel.equals.
                    if ((channel).isHasStream()) {
                        ArrayList<Channel> channels = new ArrayList<Channel>();
                        if (TvizApplication.socialController.getSignedUser().subs != null) {
                            channels.addAll(TvizApplication.socialController.getSignedUser().subs);
                        }
                        if (channels.contains(channel) || channel.id == 1) {
                            TvOnlineActivity.start(getActivity(), channel.id);
                        } else {
                            SubscribeListActivity.start(getActivity(), channel);
                        }
                    }
                }
            }
        }

        @Override
        public void onChannelClick(int idChanal) {
            // Phones get a separate activity, tablets a dialog; both receive currentDayPos, so the
            // per-channel schedule starts on the same day index.
            if (!UtilsMethods.isTablet()) {
                TVProgramOnChannelActivity.start(getActivity(), idChanal, currentDayPos);
            } else {
                DialogFragment df = TvProgramFragment.newInstance(idChanal, currentDayPos);
                df.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragment);
                df.show(getActivity().getSupportFragmentManager(), "current_program");
            }
        }

        @Override
        public void onAlarmClick(Channel channel, Program item) {
            // Toggles the program's alarm, keyed by its id cast to int; invalidating the menu
            // makes onCreateOptionsMenu redraw the alarm icon.
            if (AlarmController.init(getActivity()).isProgramAlarmSet((int) item.getId())) {
                AlarmController.init(getActivity()).removeNotification((int) item.getId(), AlarmController.PROGRAM_ID);
            } else {
                AlarmController.init(getActivity()).addProgramAlarm(item, channel.title, channel.id);
            }
            getActivity().invalidateOptionsMenu();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registration pairs with unregisterReceiver in onPause, so broadcasts arrive only while
        // resumed.
        getActivity().registerReceiver(currentTimeChangeReceiver, new IntentFilter(CURRENT_TIME_CHANGED_INTENT_FILTER));
        // Toolbar taps scroll the schedule to the top while this fragment is resumed; onPause
        // clears the listener.
        getActivity().findViewById(R.id.toolbar).setOnClickListener(toolbarClickListener);
        if (programView != null) {
            programView.notifyAdapter();
        }
        getActivity().invalidateOptionsMenu();
        ((MainActivity) getActivity()).setTitle(getString(R.string.drawer_item_tv_program));

        // Channels reach the view only after the banner request emits; bindToLifecycle
        // unsubscribes at the matching lifecycle event. setAdapter runs whether or not a banner
        // came back.
        BannerApi.get.getBanner(getActivity(), "broadcasts", 1)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        ArrayList<Banner> banners = (ArrayList<Banner>) o;
                        if (banners != null && banners.size() != 0 && programView != null) {
                            programView.setBanner(banners.get(0));
                        }
                        setAdapter(Model.get.getChannels());
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(currentTimeChangeReceiver);
        // Pausing cancels the alarm but keeps isCurrentTime, so the next setCurrentTime call
        // decides whether it restarts.
        stopUpdate();
        getActivity().findViewById(R.id.toolbar).setOnClickListener(null);
    }

    private View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (programView != null) {
                programView.scrolltoTop();
            }
        }
    };

    /**
     * A null or empty list hides the schedule and shows the empty stub; otherwise the view gets
     * the channels and jumps to the current time, which starts the alarm.
     */
    private void setAdapter(ArrayList<Channel> chanals) {
        if (chanals == null || chanals.size() == 0) {
            tabsHost.setVisibility(View.GONE);
            noItemsStub.setVisibility(View.VISIBLE);
            programView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
        } else {
            tabsHost.setVisibility(View.VISIBLE);
            noItemsStub.setVisibility(View.GONE);
            if (programView != null) {
                programView.setChanals(chanals);
            }
            setCurrentTime(true);
        }
    }

    /**
     * With true, positions the view at the clock time, reschedules the alarm and updates the
     * title; with false, cancels the alarm only if "now" mode was on. The "now" item is disabled
     * while following the clock, and its icon gets a translucent white tint. mutate keeps that
     * tint off other users of the drawable. Before the menu exists, nowButton is null and this
     * part is skipped.
     */
    private void setCurrentTime(boolean current) {
        if (current) {
            long now = Calendar.getInstance().getTimeInMillis();
            selectedTime = now;

            programView.onTimeChanged(now);
            startUpdate();
            isCurrentTime = true;
            initDayTitle();
        } else {
            if (isCurrentTime) {
                stopUpdate();
            }
            isCurrentTime = false;
        }

        if (getActivity() != null && nowButton != null) {
            nowButton.setEnabled(!current);
            Drawable resIcon = ContextCompat.getDrawable(getActivity(), R.drawable.ic_reload_second_screen);
            if (current) {
                int color = 0x90ffffff;
                resIcon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            nowButton.setIcon(resIcon);
        }
    }

    private void startUpdate() {
        // Cancelling first means repeated calls leave a single alarm; RTC_WAKEUP lets it fire
        // while the device sleeps.
        stopUpdate();
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + TIME_BEFORE_UPDATE, TIME_BEFORE_UPDATE, getPendingIntent());
    }

    private void stopUpdate() {
        // cancel can receive null from getPendingIntent once detached; any exception is caught and
        // printed.
        try {
            alarmManager.cancel(getPendingIntent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PendingIntent getPendingIntent() {
        // The same action and request code 0 make each call describe an equal PendingIntent, so
        // cancel matches what setRepeating scheduled.
        return getActivity() != null ? PendingIntent.getBroadcast(getActivity(), 0, new Intent(CURRENT_TIME_CHANGED_INTENT_FILTER), 0) : null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the time state only once a view exists.
        if (programView != null) {
            outState.putLong(TIME_STATE_MILLIS, selectedTime);
            outState.putBoolean(TIME_STATE_CURRENT, isCurrentTime);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            selectedTime = savedInstanceState.getLong(TIME_STATE_MILLIS, -1);
            // A missing key defaults to "now" mode. In that mode, a saved time leads to
            // re-snapping to the clock after 500 ms; otherwise the alarm is cancelled and the
            // saved position restored.
            isCurrentTime = savedInstanceState.getBoolean(TIME_STATE_CURRENT, true);
        }

        if (isCurrentTime) {
            startUpdate();
            if (selectedTime != -1) {
                programView.postDelayed(() -> setCurrentTime(true), 500);
            }
        } else {
            stopUpdate();
            if (selectedTime != -1) {
                programView.onTimeChanged(selectedTime);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_program, menu);
        // Cached so setCurrentTime can enable or tint it later.
        nowButton = menu.findItem(R.id.reload_action);

        final MenuItem notifyItem = menu.findItem(R.id.notification_action);
        ArrayList<AlarmCard> items = AlarmController.init(getActivity()).getNotifications(true);
        // The alarm icon shows its "on" variant when AlarmController reports any notifications.
        if (items != null && items.size() != 0) {
            notifyItem.setIcon(R.drawable.ic_alarm_menu_on);
        } else {
            notifyItem.setIcon(R.drawable.ic_alarm_menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reload returns to the current time; the notification action swaps in a fragment on
        // tablets and starts an activity on phones.
        switch (item.getItemId()) {
            case R.id.reload_action:
                setCurrentTime(true);
                return true;
            case R.id.notification_action:
                if (UtilsMethods.isTablet()) {
                    ((MainActivity) getActivity()).setFragment(NotificationFragment.newInstance(), getResources().getString(R.string.drawer_item_notification), true);
                } else {
                    startActivity(new Intent(getActivity(), NotificationActivity.class));
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
