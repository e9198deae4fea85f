/*
 * Hosts a collapsing header above four tabbed pages. The header shows either a countdown to a
 * fixed moment or an event logo once that moment has passed. onCreate computes the target time and
 * the event_start flag, and onCreateView binds the views and then runs control, tab, pager and
 * toolbar setup in that order. While the fragment is resumed, a java.util.Timer ticks every second
 * on its own thread and posts a message to TimerHandler. The handler calls handleTimer on its own
 * thread to refresh the day, hour, minute and second fields. onPause cancels the timer, and
 * onResume starts a new one only while the event has not begun.
 */
package ru.zenrovik.android.ui.fwc2018.main;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.fwc2018.groups.FwcGroupsFragment;
import ru.zenrovik.android.ui.fwc2018.hmeter.WebHmeterFragment;
import ru.zenrovik.android.ui.fwc2018.main.adapters.FwcViewPagerAdapter;
import ru.zenrovik.android.ui.fwc2018.news.FwcNewsFragment;
import ru.zenrovik.android.ui.fwc2018.schedule.FwcScheduleFragment;

public class FwcMainTabFragment extends BaseFragment {

    public static final String TAG = "FWCMainTabFragment";
    private static final String URL = "url";
    @Inject
    protected RouterEx router;
    private TextView day;
    private TextView hours;
    private TextView minuts;
    private TextView seconds;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapseToolbar;
    private AppBarLayout appbar;
    private View countdown;
    private View eventLogo;
    private boolean event_start;
    /**
     * Target time in epoch milliseconds, set once in onCreate. event_start is derived from it at
     * that same moment and is never recomputed.
     */
    private long event_date = 0;
    private Timer timer;
    private long mLastTime = 0;
    /**
     * Built during field initialisation, so the handler is bound to the Looper of the thread that
     * constructs the fragment. Timer ticks are delivered to that thread rather than run on the
     * Timer thread.
     */
    TimerHandler mHandler = new TimerHandler(this);

    private FwcViewPagerAdapter adapter;
    /**
     * Icons are stored in the order groups, schedule, news, meter. setupTabIcons picks them by
     * index to match the pager's page order, which differs.
     */
    private int[] tabIcons = {
            R.drawable.ic_groups,
            R.drawable.ic_schedule,
            R.drawable.ic_tab_news,
            R.drawable.ic_hypemetr
    };


    public static Bundle getBundleArgument(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        return bundle;
    }

    public static FwcMainTabFragment getNewInstance(@NonNull Bundle arguments) {
        FwcMainTabFragment instance = new FwcMainTabFragment();
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        getArguments();
        event_date = getEvent_date();
        // True when the target is now or already past. It is decided only once, so a fragment that
        // stays open across the target keeps the countdown layout, which handleTimer then holds at
        // zeros.
        event_start = event_date - System.currentTimeMillis() <= 0;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fwc2018_main, container, false);
        day = (TextView) rootView.findViewById(R.id.day);
        hours = (TextView) rootView.findViewById(R.id.hours);
        minuts = (TextView) rootView.findViewById(R.id.minuts);
        seconds = (TextView) rootView.findViewById(R.id.seconds);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        collapseToolbar = (CollapsingToolbarLayout) rootView.findViewById(R.id.collapseToolbar);
        appbar = (AppBarLayout) rootView.findViewById(R.id.appbar);
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        countdown = rootView.findViewById(R.id.countdown);
        eventLogo = rootView.findViewById(R.id.eventLogo);
        initControls();
        initTabs();
        initViewPager();
        initToolbar();
        return rootView;
    }

    private void initControls() {
        // Without an attached activity nothing here runs, including the offset listener
        // registration below.
        if (getActivity() == null) return;
        // Placeholders shown until the first timer tick, which is scheduled with no delay when
        // onResume starts the timer.
        day.setText("00");
        hours.setText("00");
        minuts.setText("00");
        seconds.setText("00");
        if (event_start) {
            countdown.setVisibility(View.GONE);
            eventLogo.setVisibility(View.VISIBLE);
        } else {
            countdown.setVisibility(View.VISIBLE);
            eventLogo.setVisibility(View.GONE);
        }

        appbar.addOnOffsetChangedListener(
                new AppBarLayout.OnOffsetChangedListener() {
                    // Remembers whether the title is currently shown, so setTitle runs only when
                    // the fully collapsed state actually changes.
                    boolean hide = false;

                    @Override
                    public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                        // Runs later on the UI thread, using the offset captured when the callback
                        // fired.
                        appbar.post(new Runnable(){
                            // With a scroll range of 300, an offset of 0 gives alpha 1, -150 gives
                            // 0.5 and -300 gives 0. Only the view chosen by event_start, the
                            // countdown or the logo, is faded.
                            public void run() {
                                // fade the header content out as the app bar collapses
                                float alpha = Math.abs((float) (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange()) / appBarLayout.getTotalScrollRange());
                                if (!event_start) {
                                    countdown.setAlpha(alpha);
                                } else {
                                    eventLogo.setAlpha(alpha);
                                }
                                // The title appears only at full collapse, when the offset's
                                // magnitude equals the scroll range, and is cleared as soon as the
                                // bar opens even slightly.
                                if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0 && !hide) {
                                    toolbar.setTitle(R.string.fwc_title);
                                    hide = true;
                                } else if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() != 0 && hide) {
                                    toolbar.setTitle("");
                                    hide = false;
                                }
                            }
                        });

                    }
                });
    }


    private void initToolbar() {
        toolbar.setTitle("");
        // The navigation click goes through onBackPressed, so the toolbar arrow leaves via
        // router.exit().
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initTabs() {
        // Links the tabs to the pager before it has an adapter. TabLayout creates the tabs when
        // initViewPager sets the adapter afterwards.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager. The select and unselect handlers apply the same
                // white tint, so selection never changes the icon color.
                viewPager.setCurrentItem(tab.getPosition());
                if (getActivity() == null) return;
                if (tab.getIcon() != null) {
                    int color = ContextCompat.getColor(getActivity(), R.color.colorWhite);

                    tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (getActivity() == null) return;
                if (tab != null && tab.getIcon() != null) {
                    int color = ContextCompat.getColor(getActivity(), R.color.colorWhite);
                    tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupTabIcons() {
        // Requires four tabs to exist already, since getTabAt returns null otherwise and this line
        // would throw. Page 0 is the schedule, so it gets tabIcons[1]; page 1 holds the groups and
        // gets tabIcons[0].
        tabLayout.getTabAt(0).setIcon(tabIcons[1]);
        tabLayout.getTabAt(1).setIcon(tabIcons[0]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                int color = ContextCompat.getColor(getActivity(), R.color.colorWhite);
                // mutate() gives each tab its own drawable state, so the tint does not spread to
                // other users of the same icon resource.
                tab.getIcon().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    public void initViewPager() {
        // The child fragment manager ties the four page fragments to this fragment's lifecycle.
        adapter = new FwcViewPagerAdapter(getChildFragmentManager());
        adapter.put(0, FwcScheduleFragment.getNewInstance(), "");
        adapter.put(1, FwcGroupsFragment.getNewInstance(), "");
        adapter.put(2, FwcNewsFragment.getNewInstance(), "");
        // The meter page is built from a URL alone, so it loads without the auth token header.
        adapter.put(3, WebHmeterFragment.getNewInstance("https://hypemeter.sports.example?app_id=YOUR_APP_ID"), "");

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (tabLayout != null) {
                    if (tabLayout.getSelectedTabPosition() != position) {
                        tabLayout.getTabCount();
                    }
                }
                hideKeyboard(viewPager);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Must run after setAdapter, because the tabs whose icons it sets only exist once the
        // adapter is attached.
        setupTabIcons();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The timer only runs while the fragment is resumed. Each resume starts a fresh one, and
        // onPause cancels it.
        if (!event_start)
            createTimer(getEvent_date());
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCalculateTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the back press as handled after leaving through the router.
        router.exit();
        return true;
    }

    private long getEvent_date() {
        Calendar c = Calendar.getInstance();
        // Starts from the current time and overrides the date and the time of day down to seconds,
        // read in the GMT+3 zone.
        c.setTimeZone(TimeZone.getTimeZone("GMT+3:00"));
        c.set(Calendar.DATE, 14);
        c.set(Calendar.MONTH, Calendar.JUNE);
        c.set(Calendar.YEAR, 2018);
        c.set(Calendar.HOUR_OF_DAY, 18);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        Log.d(TAG, "date event = " + c.getTime().toString());
        return c.getTimeInMillis();
    }

    private void stopCalculateTimer() {
        // Does nothing when no timer is running, so onPause and createTimer can both call it
        // without checking first.
        if (timer != null) {
            // cancel stops future ticks and purge drops the cancelled task from the queue.
            // Clearing the field makes a repeated stop skip this block.
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }


    private void createTimer(long endTime) {
        // Any earlier timer is cancelled first, so only one ticks at a time.
        stopCalculateTimer();
        mLastTime = endTime;
        timer = new Timer();
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                // Runs on the Timer's background thread, so it touches no views and only posts
                // message 1 to the handler.
                mHandler.obtainMessage(1).sendToTarget();
            }
        };
        timer.schedule(task, 0, 1000);//every second
    }

    private void handleTimer(Message msg) {
        // Counts down to event_date. createTimer's argument comes from the same getEvent_date call
        // pattern, so both hold the same moment.
        long diff = event_date - System.currentTimeMillis();
        if (getActivity() == null) return;
        // Once the target passes, the timer stops itself and the fields rest at zeros.
        if (diff <= 0) {
            stopCalculateTimer();
            day.setText("00");
            hours.setText("00");
            minuts.setText("00");
            seconds.setText("00");
        } else {
            long diffDays = diff / 1000 / 60 / 60 / 24;

            // Example: a diff of 90,061,000 ms is 90,061 s. That gives 1 day, 90,061 / 3600 = 25
            // and 25 % 24 = 1 hour, 1 minute and 1 second, shown as 01 01 01 01. Day counts above
            // 99 print with three digits.
            long elapsedDays = TimeUnit.MILLISECONDS.toDays(diff);

            day.setText(String.format("%02d", elapsedDays));
            hours.setText(String.format("%02d", getHours(diff / 1000)));
            minuts.setText(String.format("%02d", getMinutes(diff / 1000)));
            seconds.setText(String.format("%02d", getSeconds(diff / 1000)));
        }
    }

    /**
     * Returns the hour of the day for a count of seconds, the same value getHours gives as long as
     * the hour count fits in an int.
     */
    public static long getDays(long secs) {
        int hours = (int) (secs / 3600);
        return (hours % 24);
    }

    public static long getHours(long secs) {
        // Example: 90,061 s / 60 / 60 = 25, and 25 % 24 = 1.
        return secs / 60 / 60 % 24;
    }

    public static long getMinutes(long secs) {
        // Dropping the leftover seconds leaves whole minutes. For 90,061 s that is 90,060, which
        // is 1501 minutes, and 1501 % 60 = 1.
        long minute = secs - secs % 60;
        return (minute / 60 % 60);
    }

    public static long getSeconds(long secs) {
        return (secs % 60);
    }


    /**
     * Holds the fragment only weakly, so a pending tick message does not keep a finished fragment
     * reachable. A message that arrives after the fragment has been collected is simply dropped.
     */
    static class TimerHandler extends Handler {
        private final WeakReference<FwcMainTabFragment> mFragment;

        TimerHandler(FwcMainTabFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            FwcMainTabFragment fragment = mFragment.get();
            if (fragment != null) {
                fragment.handleTimer(msg);
            }
        }
    }
}
