/*
 * Shows one day's matches, with the day picked from a horizontal calendar. Picking a date saves it
 * and calls getData, which resets the shared item list to a lone Loader and asks the presenter for
 * matches. The presenter answers through onLoadData, onError or onNetworkError, and each of them
 * edits that same list in place and notifies the adapter. The fragment is retained and keeps its
 * inflated view, so the adapter, toolbar and listeners are wired only when that view is null.
 * While started, it takes sticky notification counts from EventBus to update the menu badge.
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

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.google.android.material.appbar.AppBarLayout;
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

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.Bus.NotificationCount;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.models.tournament.MainHeader;
import ru.zenrovik.android.mvp.CallbackEmpty;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.match_center.adapter.MatchCenterAdapter;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;
import ru.zenrovik.android.widgets.horizontalexpcalendar.HorizontalExpCalendar;
import ru.zenrovik.android.widgets.horizontalexpcalendar.common.Config;

public class MatchCenterFragment extends BaseFragment implements MatchCenterV1View {

    public static final String TAG = "MatchCenterFragment";
    /**
     * Key under which onCreate looks for a saved item list in the saved-state bundle.
     */
    private static final String LIST = "list";
    /**
     * Holds the chosen day as yyyy-MM-dd text and stays empty until the first onDateSelected.
     * Retry, swipe refresh and onNeedReload all reload with this value.
     */
    private String selected_date = "";
    private HorizontalExpCalendar calendar;
    private Toolbar toolbar;
    private MatchCenterAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * The adapter receives this exact list in onCreateView. Every update therefore mutates it in
     * place and then calls notifyDataSetChanged, and assigning a new list would leave the adapter
     * showing the old one.
     */
    private ArrayList<BaseObject> list;
    /**
     * Style resource used to theme the inflater and adapter, and passed on when opening a match.
     */
    private int theme;
    private static final String THEME = "theme";
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Caches the inflated view across onCreateView calls. onDestroy and onDetach reset it to null.
     */
    private View view = null;

    private AppBarLayout appbar;
    private CollapsingToolbarLayout collapsing_toolbar;
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int id, int position) {

            switch (id) {
                case ButtonsConst.ITEM:
                    // ITEM clicks assume the object is a SecondScreenGame. The match is opened
                    // with its id, its tournament's id and alias, and this fragment's theme.
                    mPresenter.navigateToRPLMatch(((SecondScreenGame) object).getId(), ((SecondScreenGame) object).getTournament().getId(), ((SecondScreenGame) object), theme, ((SecondScreenGame) object).getTournament().getAlias());

                    break;
                case ButtonsConst.RETRY:
                    // Retry reloads the currently selected date. getData itself clears the list
                    // again, adds a Loader and notifies the adapter.
                    list.clear();
                    list.add(new Loader());
                    getData(selected_date);
                    break;
                case ButtonsConst.HEADER:
                    // A HEADER item wraps a game. The tournament screen is always opened with
                    // AppThemeDark, whatever theme is.
                    SecondScreenGame game = (SecondScreenGame) ((MainHeader) object).getObject();
                    mPresenter.navigateToTournament(true, game.getTournament().getName(), game.getTournament().getId(), game.getTournament().getAlias(), R.style.AppThemeDark);

                    break;
            }
        }
    };

    @Inject
    CallbackEmpty callbackEmpty;
    /**
     * Stays null until the first date selection, and onCalendarScroll does nothing while it is
     * null.
     */
    private DateTime selectedDateTime;

    @ProvidePresenter
    MatchCenterPresenter providePresenter() {
        return new MatchCenterPresenter(
                callbackEmpty
        );
    }

    @InjectPresenter
    MatchCenterPresenter mPresenter;

    /**
     * Puts only the THEME key, which onCreate reads back.
     */
    public static Bundle getBundleArgument(int theme) {
        Bundle args = new Bundle();
        args.putInt(THEME, theme);
        return args;
    }

    public static MatchCenterFragment getNewInstance(int theme) {
        MatchCenterFragment fragment = new MatchCenterFragment();
        fragment.setArguments(MatchCenterFragment.getBundleArgument(theme));
        return fragment;
    }

    /**
     * If the bundle lacks THEME, onCreate falls back to R.style.AppTheme. If the bundle is null,
     * theme keeps its default of 0.
     */
    public static MatchCenterFragment getNewInstance(Bundle bundle) {
        MatchCenterFragment fragment = new MatchCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // A retained instance keeps list, selected_date and selectedDateTime when the activity is
        // recreated.
        setRetainInstance(true);
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);
        if (savedInstanceState != null) {
            // getParcelableArrayList returns null when the key is absent, and the check below then
            // supplies an empty list.
            list = savedInstanceState.getParcelableArrayList(LIST);
        }
        if (list == null) {
            list = new ArrayList<>();
        }


        if (getArguments() != null) {
            theme = getArguments().getInt(THEME, R.style.AppTheme);

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The adapter and all listeners are created only when there is no cached view: on the
        // first call, or after onDetach or onDestroy cleared it.
        if (view == null) {
            // Wrapping the activity in the theme makes both the inflated layout and the adapter's
            // item views use theme.
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), theme);
            LayoutInflater themedInflater = inflater.cloneInContext(contextThemeWrapper);
            adapter = new MatchCenterAdapter(contextThemeWrapper, list, adapterClickListener);
            view = themedInflater.inflate(R.layout.fragment_match_center, container, false);

            toolbar = view.findViewById(R.id.toolbar);
            recyclerView = view.findViewById(R.id.recyclerView);

            swipeRefresh = view.findViewById(R.id.swipeRefresh);
            calendar = view.findViewById(R.id.calendar);

            collapsing_toolbar = view.findViewById(R.id.collapsing_toolbar);
            appbar = view.findViewById(R.id.appbar);

            initToolbar();
            initControls();
        } else if (view.getParent() != null) {
            // the retained view is reused, so detach it from its previous parent
            ((ViewGroup) view.getParent()).removeView(view);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        if (list == null) {
            return;
        }
        // Returns early when the list already holds real content. For example, [Empty] or any list
        // of two or more items returns here, while [] or [Loader] falls through and is reset to a
        // single Loader.
        if (list.size() > 1 || (list.size() == 1 && list.get(0).getObjectType() != ObjectTypes.LOADER)) {
            return;
        }
        Log.d(TAG, "onActivityCreated reload list.size = " + list.size());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


            }
        }, 5);

        // The adapter exists at this point because onCreateView runs before onActivityCreated.
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Records the screen-open analytics event and the ad event on every resume.
        App.setEvent("open_screen", "Матч центр", "Матч центр", "view");
        Ad.event("AD_EVENT_TOKEN");

        calendar.refreshToday();
    }

    private void initToolbar() {
        toolbar.inflateMenu(R.menu.menu_match_center);
        // getActionView must not be null, so the menu item must declare an action view. Clicks on
        // an action view go to the view's own listener, not to the toolbar's menu listener, so
        // navigateToMenu is wired in both places.
        MenuItem searchMenuItem = toolbar.getMenu().findItem(R.id.menu);
        searchMenuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.navigateToMenu();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {

                    case R.id.menu:
                        mPresenter.navigateToMenu();
                        return true;
                    case R.id.action_settings:
                        mPresenter.navigateToMatchCenterSettings();
                        return true;

                }
                // Returning false leaves other menu ids unhandled.
                return false;
            }
        });


        // The badge starts at 0 until a NotificationCount event arrives.
        setToolBarBadge(0, toolbar, R.id.menu);
        tintMenuIcons(toolbar.getMenu());
    }

    private void initControls() {
        // The layout manager and the divider size both need the activity.
        if (getActivity() == null) {
            return;

        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A reload starts only when the presenter reports it is not already loading. The
                // spinner is hidden at once in both branches, because getData shows its own Loader
                // item.
                if (mPresenter.getLoadState() == false) {
                    swipeRefresh.setRefreshing(false);
                    getData(selected_date);
                } else {
                    swipeRefresh.setRefreshing(false);
                }


            }
        });


        calendar.setHorizontalExpCalListener(new HorizontalExpCalendar.HorizontalExpCalListener() {
            @Override
            public void onCalendarScroll(DateTime dateTime) {
                Log.i(TAG, "onCalendarScroll: " + dateTime.toString());

                // Keeps the same weekday selected after a scroll. Joda's dayOfWeek runs from 1
                // (Monday) to 7, so a Wednesday selection gives 3 - 1 = 2 and selects
                // dateTime.plusDays(2). Both branches select the same date; the comparison only
                // changes the log text.
                if (selectedDateTime != null) {
                    // keep the same weekday selected when the calendar is scrolled
                    int calendarDayKof = selectedDateTime.get(DateTimeFieldType.dayOfWeek()) - 1;
                    int i = dateTime.compareTo(selectedDateTime);
                    Log.i(TAG, "onCalendarScroll: " + dateTime.toString());
                    if (i < 0) {
                        DateTime plusDays = dateTime.plusDays(calendarDayKof);
                        Log.i(TAG, "onCalendarScroll i < 0  " + plusDays.toString());
                        calendar.selectDate(plusDays);
                    } else {
                        DateTime plusDays = dateTime.plusDays(calendarDayKof);
                        Log.i(TAG, "onCalendarScroll i > 0  " + plusDays.toString());
                        calendar.selectDate(plusDays);
                    }
                }

            }

            @Override
            public void onDateSelected(DateTime dateTime, boolean isAddOne) {
                // This string is what getData sends to the presenter for the chosen day.
                selected_date = dateTime.toString("yyyy-MM-dd");
                selectedDateTime = dateTime;
                getData(selected_date);
                // Converts to java.util.Calendar so SimpleDateFormat can format it. LLLL is the
                // standalone month name, the year is added only when the chosen year differs from
                // the current one, and the title is uppercased.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(dateTime.getMillis());

                DateTime currentTime = new DateTime();

                if (dateTime.getYear() != currentTime.getYear()) {
                    SimpleDateFormat sdfDate = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
                    collapsing_toolbar.setTitle(sdfDate.format(calendar.getTime()).toUpperCase());
                } else {
                    SimpleDateFormat sdfDate = new SimpleDateFormat("LLLL", Locale.getDefault());
                    collapsing_toolbar.setTitle(sdfDate.format(calendar.getTime()).toUpperCase());

                }
            }

            @Override
            public void onChangeViewPager(Config.ViewPagerType viewPagerType) {
                Log.i(TAG, "onChangeViewPager: " + viewPagerType.name());
            }
        });
    }

    @Override
    public void onFirstAttach() {

    }

    @Override
    public void onLoadData(ArrayList<BaseObject> list, boolean swipe, boolean end) {

        Log.d(TAG, "end = " + end);
        if (list != null && list.size() > 0) {


            // removeExtends runs on both paths before the list is touched. New items are appended
            // to whatever it leaves.
            adapter.removeExtends();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        } else {

            adapter.removeExtends();

            // The Empty placeholder is added only when nothing is left after removeExtends.
            // Otherwise the list is kept as it is, without a further notify.
            if (this.list.size() <= 0) {
                this.list.clear();
                this.list.add(new Empty("В этот день матчей нет", "", R.drawable.ic_calendar));
                adapter.notifyDataSetChanged();
            }
        }


    }

    @Override
    public void onError(ErrorItem errorItem) {
        Log.d(TAG, "onError");
        // An error replaces the whole list with the single error item.
        list.clear();
        list.add(errorItem);

        adapter.notifyDataSetChanged();

        // new Handler() binds to the calling thread's looper, so this callback must arrive on a
        // looper thread such as the main thread. The spinner is stopped 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
            }
        }, 100);
    }

    @Override
    public void onError403(ErrorItem errorItem) {

    }

    @Override
    public void onNetworkError() {
        list.clear();
        // A network failure builds its own ErrorItem and handles it like onError.
        list.add(new ErrorItem("Ошибка","Нет интернет соединения"));
        adapter.notifyDataSetChanged();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
            }
        }, 100);
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {
    }

    @Override
    public void onNeedReload() {
        // Posting defers the reload to a later pass of the looper. The activity check skips it if
        // the fragment is no longer attached by then.
        new android.os.Handler().post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                getData(selected_date);
            }
        });
    }

    private void getData(String s) {
        // The list is reset to a lone Loader before the request. onLoadData then appends results
        // to whatever removeExtends leaves of that state.
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getMatches(1, null, null, s);
    }


    /**
     * With sticky delivery, registering in onStart immediately hands over the last posted count.
     * MAIN mode lets the badge be changed on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onNotificationCountChange(NotificationCount notificationCount) {
        if (notificationCount == null) {
            return;
        }

        int notification_count = notificationCount.notification_count;
        Log.d(TAG, "notification_count = " + notification_count);

        setToolBarBadge(notification_count, toolbar, R.id.menu);
    }

    @Override
    public void onStart() {
        // Registering here and unregistering in onStop means events are received only while the
        // fragment is started.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void tintMenuIcons(Menu menu) {

        if (menu == null) {
            return;
        }

        // This switches on vector drawable loading from resources for the whole app process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Icons are always tinted with AppThemeDark's toolbar icon color, not with theme.
        ContextThemeWrapper context = new ContextThemeWrapper(getActivity(),
                R.style.AppThemeDark);

        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);

            int colorIcon;
            colorIcon = UtilsMethods.getThemedColor(context, R.attr.themed_toolbar_iconColor);

            if (item.getIcon() != null) {
                // mutate() gives the icon its own drawable state, so the tint does not change
                // other uses of the same drawable.
                DrawableCompat.setTint(item.getIcon().mutate(), colorIcon);
            }
        }
    }


    @Override
    public void onDestroy() {
        // For a retained fragment, onDestroy runs only when the fragment is really destroyed.
        if (view != null) {
            view = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // For a retained fragment, onDetach still runs when the activity is recreated. Clearing
        // view here makes the next onCreateView inflate a new view and adapter around the same
        // list.
        if (view != null) {
            view = null;
        }
        super.onDetach();
    }

    @Override
    public boolean onBackPressed() {
        // The presenter handles back navigation, and returning true marks the event as consumed.
        mPresenter.back();
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");
        // Re-lays out the cached view and the calendar for the new configuration.
        view.requestLayout();
        calendar.requestLayout();
    }


}
