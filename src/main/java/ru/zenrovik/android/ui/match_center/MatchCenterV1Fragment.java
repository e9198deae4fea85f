/*
 * Shows a match-center screen: a horizontal calendar above a ViewPager with one page per day
 * counted from Config.START_DATE, kept in step so that picking a date moves the pager and swiping
 * a page selects its date. The collapsing toolbar shows the selected month. Toolbar actions and
 * back presses go to MatchCenterPresenter. The inflated view is cached in a retained instance and
 * reused until onDestroy or onDetach clears it. Between onStart and onStop the fragment listens on
 * EventBus for notification counts and shows them as a badge on the menu item.
 */
package ru.zenrovik.android.ui.match_center;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.Days;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.Bus.NotificationCount;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.CallbackEmpty;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.match_center.adapter.CalendarPagesAdapter;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.horizontalexpcalendar.HorizontalExpCalendar;
import ru.zenrovik.android.widgets.horizontalexpcalendar.common.Config;

public class MatchCenterV1Fragment extends BaseFragment implements MatchCenterV1View {
    public static final String TAG = "MatchCenterV1Fragment";

    private static final String LIST = "list";
    private static final String THEME = "theme";

    /**
     * Last date reported by onDateSelected; it stays null until the first selection, and until
     * then onCalendarScroll changes nothing.
     */
    private DateTime selectedDateTime;

    @InjectPresenter
    MatchCenterPresenter mPresenter;

    private CollapsingToolbarLayout collapsing_toolbar;

    private int theme;

    /**
     * Inflated layout kept across onCreateView calls; toolbar, calendar, viewPager and
     * collapsing_toolbar are looked up from it once and stay in use for as long as it is kept.
     */
    private View view = null;
    private Toolbar toolbar;
    private CalendarPagesAdapter adapter;
    private ViewPager viewPager;

    private HorizontalExpCalendar calendar;

    @Inject
    CallbackEmpty callbackEmpty;

    /**
     * Called by the MVP library through the presenters binder; it hands over callbackEmpty, so
     * that field must already be injected when the presenter is first requested.
     */
    @ProvidePresenter
    MatchCenterPresenter providePresenter() {
        return new MatchCenterPresenter(callbackEmpty);
    }


    /**
     * Only the theme style resource is stored; onCreate reads it back under the same key.
     */
    public static Bundle getBundleArgument(int theme) {
        Bundle args = new Bundle();
        args.putInt(THEME, theme);
        return args;
    }

    public static MatchCenterV1Fragment getNewInstance(int theme) {
        MatchCenterV1Fragment fragment = new MatchCenterV1Fragment();
        fragment.setArguments(getBundleArgument(theme));
        return fragment;
    }

    /**
     * Takes a ready bundle, for instance one from getBundleArgument; without a THEME entry
     * onCreate falls back to R.style.AppTheme.
     */
    public static MatchCenterV1Fragment getNewInstance(Bundle args) {
        MatchCenterV1Fragment fragment = new MatchCenterV1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes first so callbackEmpty is set before any later step of creation can ask
        // providePresenter for the presenter.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so the cached view, adapter and
        // selectedDateTime are kept instead of rebuilt.
        setRetainInstance(true);
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to R.style.AppTheme; with no arguments at all, theme stays
            // 0.
            this.theme = getArguments().getInt(THEME, R.style.AppTheme);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only once. On later calls the cached view is removed from its old
        // parent first, if it still has one, because a View can have only one parent.
        if (view == null) {
            // Inflating through a cloned inflater applies the chosen theme to this layout only,
            // not to the hosting activity.
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), theme);
            inflater = inflater.cloneInContext(contextThemeWrapper);
            view = inflater.inflate(R.layout.fragment_match_center_v1, container, false);
            toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            calendar = (HorizontalExpCalendar) view.findViewById(R.id.calendar);
            viewPager = (ViewPager) view.findViewById(R.id.viewpager);
            collapsing_toolbar = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar);
            initToolbar();
            initControls();
        } else if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated");
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        App.setEvent("open_screen", "Матч центр", "Матч центр", "view");

        Ad.event("y28v8y");

        calendar.refreshToday();
    }

    private void initToolbar() {
        toolbar.inflateMenu(R.menu.menu_match_center);
        // Clicks on a custom action view are not delivered to the toolbar's menu-item listener, so
        // the action view gets its own listener, which leads to the same navigateToMenu as the
        // R.id.menu case below.
        toolbar.getMenu().findItem(R.id.menu).getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.navigateToMenu();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_matches:
                        mPresenter.navigateToMatches(R.style.AppThemeDark);
                        return true;
                    case R.id.action_settings:
                        mPresenter.navigateToMatchCenterSettings();
                        return true;

                    case R.id.menu:
                        mPresenter.navigateToMenu();
                        return true;

                }
                return false;
            }
        });
        // Starts with a zero badge; the real count comes from the sticky NotificationCount event
        // once the fragment registers in onStart.
        setToolBarBadge(0, toolbar, R.id.menu);
        tintMenuIcons(toolbar.getMenu());
    }

    private void initControls() {
        if (getActivity() == null) return;
        // The page count is the number of whole days between the two config dates, and page n
        // stands for START_DATE plus n days: with 365 days between them, pages 0 to 364 run from
        // START_DATE to the day before END_DATE.
        int pagerSize = Days.daysBetween(Config.START_DATE, Config.END_DATE).getDays();
        adapter = new CalendarPagesAdapter(getChildFragmentManager(), pagerSize, calendar);
        viewPager.setAdapter(adapter);
        calendar.setHorizontalExpCalListener(new HorizontalExpCalendar.HorizontalExpCalListener() {
            @Override
            public void onCalendarScroll(DateTime currentMonthDate) {
                Log.i(TAG, "onCalendarScroll: " + currentMonthDate.toString());
                // Before any date is picked, scrolling the calendar leaves the selection alone.
                if (selectedDateTime != null) {
                    // Joda dayOfWeek runs from 1 for Monday to 7 for Sunday, so weekDay is an
                    // offset from 0 to 6. For Wednesday it is 2, which selects currentMonthDate
                    // plus 2 days.
                    int weekDay = selectedDateTime.get(DateTimeFieldType.dayOfWeek()) - 1;
                    int i = currentMonthDate.compareTo(selectedDateTime);
                    Log.i(TAG, "onCalendarScroll: " + currentMonthDate.toString());
                    if (i < 0) {
                        DateTime dateTime = currentMonthDate.plusDays(weekDay);
                        Log.i(TAG, "onCalendarScroll i < 0  " + dateTime.toString());
                        calendar.selectDate(dateTime);
                    } else {
                        DateTime dateTime = currentMonthDate.plusDays(weekDay);
                        Log.i(TAG, "onCalendarScroll i > 0  " + dateTime.toString());
                        calendar.selectDate(dateTime);
                    }
                }
            }

            @Override
            public void onDateSelected(DateTime date, boolean isFromPager) {
                // Date selection drives the pager, and onPageSelected drives the calendar back,
                // passing true as its flag; the pager is moved here only when isFromPager is
                // false, so a selection that came from a swipe does not set the page again.
                selectedDateTime = date;
                if (!isFromPager) {
                    Log.d(TAG, "date position = " + Days.daysBetween(Config.START_DATE, date).getDays());
                    // The page index is the day offset from START_DATE: a date 10 days after
                    // START_DATE opens page 10, which onPageSelected maps back to
                    // START_DATE.plusDays(10).
                    viewPager.setCurrentItem(Days.daysBetween(Config.START_DATE, date).getDays());
                }

                Calendar myCalendar = Calendar.getInstance();
                myCalendar.setTimeInMillis(date.getMillis());

                DateTime currentDate = new DateTime();

                // "LLLL" is the stand-alone month name in the device locale, upper-cased for the
                // title; the four-digit year is appended only when the selected date is not in the
                // current year.
                if (date.getYear() != currentDate.getYear()) {
                    SimpleDateFormat sdf = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
                    collapsing_toolbar.setTitle(sdf.format(myCalendar.getTime()).toUpperCase());
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("LLLL", Locale.getDefault());
                    collapsing_toolbar.setTitle(sdf.format(myCalendar.getTime()).toUpperCase());
                }
            }

            @Override
            public void onChangeViewPager(Config.ViewPagerType viewPagerState) {
                Log.i(TAG, "onChangeViewPager: " + viewPagerState.name());
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping closes the keyboard before the calendar is moved to the page's date.
                hideKeyboard(viewPager);
                calendar.selectDate(Config.START_DATE.plusDays(position), true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onStartLoad() {


    }

    @Override
    public void onLoadData(ArrayList<BaseObject> result, boolean next, boolean end) {
        Log.d(TAG, "end = " + end);

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onError403(ErrorItem errorItem) {

    }

    @Override
    public void onError(ErrorItem errorItem) {
        Log.d(TAG, "onError");
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onFirstAttach() {

    }

    @Override
    public void onNeedReload() {
        // The rebuild is posted to a Handler on the calling thread's looper, so it runs on a later
        // pass of that loop; by then the fragment may be detached, hence the activity check.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                Log.d(TAG, "onNeedReload");
                int pagerSize = Days.daysBetween(Config.START_DATE, Config.END_DATE).getDays();
                adapter = new CalendarPagesAdapter(getChildFragmentManager(), pagerSize, calendar);
                // The current page is read before the adapter is swapped and restored afterwards
                // without animation, so the user stays on the same day.
                int position = viewPager.getCurrentItem();
                viewPager.setAdapter(null);
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(position, false);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed here, and the presenter decides where to go.
        mPresenter.back();
        return true;
    }

    /**
     * Sticky delivery means the most recently posted count arrives on the main thread as soon as
     * the fragment registers, so the badge is current each time the fragment starts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNotificationCountChange(NotificationCount event) {
        if (event == null) return;
        int count = event.notification_count;
        Log.d(TAG, "notification_count = " + count);
        setToolBarBadge(count, toolbar, R.id.menu);
    }

    @Override
    public void onStart() {
        // Registration lasts only while the fragment is started, so no badge updates are delivered
        // while it is stopped.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void tintMenuIcons(Menu menu) {
        if (menu == null) return;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The icon colour is read from the dark app theme's themed_toolbar_iconColor attribute,
        // whatever theme the fragment itself was inflated with.
        ContextThemeWrapper mContext = new ContextThemeWrapper(getActivity(), R.style.AppThemeDark);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            int themedColor = UtilsMethods.getThemedColor(mContext, R.attr.themed_toolbar_iconColor);
            // mutate gives this icon its own drawable state, so the tint does not spread to other
            // users of the same drawable; items without an icon are skipped.
            if (menuItem.getIcon() != null)
                DrawableCompat.setTint(menuItem.getIcon().mutate(), themedColor);
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the cached view makes the next onCreateView inflate and set up the layout again
        // instead of reusing it.
        if (view != null)
            view = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if (view != null)
            view = null;
        super.onDetach();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");
        view.requestLayout();
        calendar.requestLayout();
    }
}
