/*
 * Shows pay-per-view broadcasts on three swipeable pages: today's, all (loaded page by page) and
 * the user's purchases. Each page is a RecyclerView whose TvProgramsAdapter wraps a BaseObject
 * list that this fragment fills in place. Loads go through mRPresenter, which answers through the
 * TvProgramsView callbacks. The purchases list is fetched first, from onInit, and unless a
 * pull-to-refresh on that page started it, its result or error then requests the other two pages,
 * whose items are marked purchased by matching each purchase's schedule event id. Taps are routed
 * on the adapter's position value to playback, purchase or login screens, and the selected page
 * index in tab survives state saves.
 */
package ru.zenrovik.android.ui.tv_programs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.Bus.NotificationCount;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.models.V2.ProductSubscribe;
import ru.zenrovik.android.models.auth.Auth403;
import ru.zenrovik.android.models.ppv.PurchasePPV;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.profile_month_rating.adapter.ViewPagerAdapter;
import ru.zenrovik.android.ui.tv_programs.adapters.PPVViewPagerAdapter;
import ru.zenrovik.android.ui.tv_programs.adapters.TvProgramsAdapter;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.DisabledViewPager;
import ru.zenrovik.android.widgets.RoundTab.RoundTabLayout;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class TvProgramsFragment extends BaseFragment implements TvProgramsView {
    public static final String TAG = "TvProgramsFragment";
    /**
     * Argument keys read back in onCreate; a missing key falls back to -1 or false there.
     */
    private static final String CHANNEL_ID = "channel_id";
    private static final String IN_TAB = "it_tab";
    /**
     * Assigned by the generated presenter binder, so it must stay non-private; it is only safe to
     * use after Moxy has bound it.
     */
    @InjectPresenter
    TvProgramsPresenter mRPresenter;
    /**
     * Filled by App.getAppComponent().inject in onCreate; every login check in the click handlers
     * reads it.
     */
    @Inject
    PreferenceHelper preferences;
    /**
     * Root view cached across onCreateView calls so the pages and their adapters are built once
     * per instance; onDestroy clears it.
     */
    private View view;
    private RoundTabLayout tabs;
    private DisabledViewPager viewPager;
    private ViewPagerAdapter adapter;
    private Toolbar toolbar;

    /**
     * Values above zero make the screen channel-scoped: the toolbar is hidden, paging is disabled
     * and screen names use the channel_ prefix. Zero or less, including the -1 default, means the
     * general listing.
     */
    private int channel_id = -1;
    /**
     * Index of the shown page (0 today, 1 all, 2 purchases). It is updated by the page-change
     * listener, written in onSaveInstanceState and read back in onCreateView.
     */
    private int tab = 0;

    /**
     * Set only by the purchases page's pull-to-refresh, so that onLoadMyPPV reloads just that page
     * and skips the today and all requests; onLoadMyPPV clears it again.
     */
    private boolean refresh = false;
    /**
     * True when the fragment sits in a tab. It selects the menu toolbar over a back arrow, enables
     * the notification badge and forces broadcasts_ screen names.
     */
    private boolean in_tab = false;

    /**
     * Arguments for a channel-scoped screen; IN_TAB is not written, so in_tab reads false.
     */
    public static Bundle getBundleArgument(int channel_id) {
        Bundle bundle = new Bundle();
        bundle.putInt(CHANNEL_ID, channel_id);
        return bundle;
    }

    /**
     * Arguments for the unscoped listing; channel_id is pinned to -1 so the channel-only behaviour
     * stays off.
     */
    public static Bundle getBundleArgument(boolean in_tab) {
        Bundle bundle = new Bundle();
        bundle.putInt(CHANNEL_ID, -1);
        bundle.putBoolean(IN_TAB, in_tab);
        return bundle;
    }

    public static TvProgramsFragment getNewInstance(Bundle bundle) {
        TvProgramsFragment f = new TvProgramsFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * One adapter per page, created in onCreate over the list of the same number, with the click
     * handler of the same number.
     */
    private TvProgramsAdapter adapter1;
    private TvProgramsAdapter adapter2;
    private TvProgramsAdapter adapter3;

    /**
     * Page contents are changed only in place (clear, add, addAll) and then the matching adapter
     * is notified. Replacing a list object would leave its adapter pointing at the old one.
     */
    private ArrayList<BaseObject> list1;
    private ArrayList<BaseObject> list2;
    private ArrayList<BaseObject> list3;

    private PPVViewPagerAdapter pAdapter;
    private ArrayList<View> rlist;
    /**
     * Kept from onCreateView because initPages inflates the three page layouts with it.
     */
    private LayoutInflater inflater;
    private ArrayList<String> titles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so preferences is set before anything later in the
        // lifecycle can read it.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);

        // Without arguments the defaults stay: channel_id -1 and in_tab false.
        if (getArguments() != null) {
            channel_id = getArguments().getInt(CHANNEL_ID, -1);
            in_tab = getArguments().getBoolean(IN_TAB, false);
        }
        adapter = new ViewPagerAdapter(getChildFragmentManager());

        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();

        // clickItem1..3 are field initializers, so they are already set when onCreate passes them
        // to the adapters.
        adapter1 = new TvProgramsAdapter(getActivity(), list1, clickItem1);
        adapter2 = new TvProgramsAdapter(getActivity(), list2, clickItem2);
        adapter3 = new TvProgramsAdapter(getActivity(), list3, clickItem3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        this.inflater = inflater;
        // Only a restored state overrides tab; a first creation keeps 0, the today page.
        if (savedInstanceState != null) {
            tab = savedInstanceState.getInt("tab", 0);
        }

        // Inflation and page setup happen once per instance. On later calls the cached view is
        // taken out of its old parent first, because Android refuses to add a view that still has
        // a parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_tv_programs, container, false);
            tabs = (RoundTabLayout) view.findViewById(R.id.tabs1);
            toolbar = (Toolbar) view.findViewById(R.id.toolbar);

            viewPager = (DisabledViewPager) view.findViewById(R.id.viewPager);
            initPages();

            // An unscoped or in-tab listing gets a working toolbar and swipeable pages. A
            // channel-scoped one hides the toolbar and calls disableScroll(true) on the pager.
            if(channel_id<=0){
                initToolbar(in_tab);
                viewPager.disableScroll(false);
            }else{
                toolbar.setVisibility(View.GONE);
                viewPager.disableScroll(true);
            }
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the cached view makes the next onCreateView inflate and wire the pages again.
        view = null;
    }

    private void initControls() {
        if (getActivity() == null) return;

        if (adapter == null || adapter.getCount() <= 0) {
            adapter.put(0, TvProgramsTodayFragment.getNewInstance(TvProgramsTodayFragment.getBundleArgument(channel_id)), "Сегодня");
            adapter.put(1, TvProgramsAllFragment.getNewInstance(TvProgramsAllFragment.getBundleArgument(channel_id)), "Все");
            adapter.put(2, TvProgramsMyFragment.getNewInstance(TvProgramsMyFragment.getBundleArgument(channel_id)), "Купленные");
        }

        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(tab);
            tabs.setupWithViewPager(viewPager);
            tabs.setOnTabSelected(new RoundTabLayout.RoundTabLayoutCallback() {
                @Override
                public void onTabSelected(int position) {

                }
            });
        }
        tabs.setSelectedTab(tab);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                tab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Outside a tab the toolbar only shows a back arrow, routed through onBackPressed to the
     * presenter. Inside a tab it carries the menu with its notification badge.
     */
    private void initToolbar(boolean in_tab) {
        if (in_tab == false) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        } else {
            // The menu is inflated only in this branch, so R.id.menu exists on the toolbar only
            // when in_tab is true; the badge code depends on this.
            toolbar.inflateMenu(R.menu.menu_rpl);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.fwc2018:
                            return true;
                        case R.id.menu:
                            mRPresenter.navigateToMenu();
                            return true;
                        // Navigates to the unscoped listing with -1, then falls through to return
                        // false.
                        case R.id.ppv:
                            mRPresenter.navigateToTvPrograms(-1);
                            break;
                    }
                    return false;
                }
            });
            // A menu item with an action view gets taps on that view instead of the menu click
            // listener, so the view needs its own listener calling the same navigateToMenu.
            toolbar.getMenu().findItem(R.id.menu).getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRPresenter.navigateToMenu();
                }
            });
            // Starts the badge at zero until a NotificationCount event arrives through
            // onNotificationCountChange.
            setToolBarBadge(0, toolbar, R.id.menu);
        }
    }

    @Override
    public void onInit() {
        Log.d(TAG, "onInit");
        loadMyPPV();
    }

    @Override
    public void onLoadTodayPPV(ArrayList<OnAirSchedule> list) {
        Log.d(TAG, "onLoadTodayPPV");
        this.list1.clear();

        if (list != null && list.size() > 0) {
            this.list1.addAll(list);
        } else {
            this.list1.add(new Empty("Трансляции", "Нет трансляций в продаже", R.drawable.ic_my_ppv_emp));
        }
        // Copies purchase data onto matching schedules. For example, a PurchasePPV with id 7 whose
        // schedule event id is 42 gives the today item with id 42 ppv_id 7 and ppv_purchased true.
        // Only PurchasePPV entries of list3 can match, so an Empty, Loader or Auth403 there marks
        // nothing.
        if (this.list3 != null && this.list1 != null) {
            for (int i = 0; i < this.list1.size(); i++) {
                if (this.list1.get(i) instanceof OnAirSchedule) {
                    if(list.size()>0){
                        for(int j=0;j<list3.size();j++){
                            if(list3.get(j) instanceof PurchasePPV) {
                                PurchasePPV p = (PurchasePPV) list3.get(j);
                                if (p.getScheduleEvent().getId() == ((OnAirSchedule) this.list1.get(i)).getId()) {
                                    ((OnAirSchedule) this.list1.get(i)).setPpv_id(p.getId());
                                    ((OnAirSchedule) this.list1.get(i)).setPpv_purchased(true);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Stamping runs after the marking so that purchased items get the purchased-or-free view
        // type.
        prepareListEx(this.list1, null);
        adapter1.notifyDataSetChanged();
    }

    @Override
    public void onTodayError(ErrorItem item) {
        Log.d(TAG, "onTodayError");
        this.list1.clear();
        this.list1.add(item);
        adapter1.notifyDataSetChanged();
    }

    @Override
    public void onLoadMyPPV(ArrayList<PurchasePPV> list) {
        Log.d(TAG, "onLoadMyPPV");
        this.list3.clear();

        if (list != null && list.size() > 0) {
            this.list3.addAll(list);
        } else {
            this.list3.add(new Empty("Трансляции", "Нет купленных трансляций", R.drawable.ic_my_ppv_emp));
        }

        // In this branch list3 holds exactly the items of list in the same order, so index j names
        // the same purchase in both.
        if(list!=null && this.list1!=null) {
            for (int i = 0; i < this.list1.size(); i++) {
                if (this.list1.get(i) instanceof OnAirSchedule) {
                    OnAirSchedule s = (OnAirSchedule) this.list1.get(i);
                    if (list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            if (this.list3.get(j) instanceof PurchasePPV) {
                                PurchasePPV p = list.get(j);
                                if (p.getScheduleEvent().getId() == ((OnAirSchedule) this.list1.get(i)).getId()) {
                                    ((OnAirSchedule) this.list1.get(i)).setPpv_id(p.getId());
                                    ((OnAirSchedule) this.list1.get(i)).setPpv_purchased(true);
                                }
                            }
                        }
                    }
                }
            }
        }
        prepareListEx(this.list3, null);
        adapter3.notifyDataSetChanged();

        // A pull-to-refresh on this page set refresh, so the other pages are left alone; the flag
        // is reset for the next load either way.
        if (!refresh) {
            loadToday(false);
            loadAll(false);
        }
        refresh = false;
    }

    @Override
    public void onMyPPVError403(ErrorItem item) {
        Log.d(TAG, "onMyPPVError403");
        this.list3.clear();
        this.list3.add(new Auth403());
        adapter3.notifyDataSetChanged();

        loadToday(false);
        loadAll(false);
    }

    @Override
    public void onMyError(ErrorItem item) {
        this.list3.clear();
        this.list3.add(item);
        adapter3.notifyDataSetChanged();

        loadToday(false);
        loadAll(false);
    }

    @Override
    public void onLoadAllPPV(ArrayList<OnAirSchedule> list, boolean end) {
        Log.d(TAG, "onLoadAllPPV");
        adapter2.removeExtends();

        list2.addAll(list);

        // An unfinished result adds a trailing Loader. For example, a first page of 20 schedules
        // with end false gives 21 entries with the Loader at index 20, which the page's scroll
        // listener watches to request the next page.
        if(!end)
            list2.add(new Loader());

        // Only when nothing was appended and end is true can the list be empty here, and then it
        // shows the Empty item.
        if (list2.size() <= 0) {
            list2.add(new Empty("Трансляции", "Нет трансляций в продаже", R.drawable.ic_my_ppv_emp));
        }

        // Marks schedules already purchased against list3 in the same way as the today page,
        // across every page loaded so far.
        if(this.list3 != null && this.list2 != null) {
            for (int i = 0; i < this.list2.size(); i++) {
                if (this.list2.get(i) instanceof OnAirSchedule) {
                    if(list.size()>0){
                        for(int j=0;j<list3.size();j++){
                            if(list3.get(j) instanceof PurchasePPV) {
                                PurchasePPV p = (PurchasePPV) list3.get(j);
                                if (p.getScheduleEvent().getId() == ((OnAirSchedule) this.list2.get(i)).getId()) {
                                    ((OnAirSchedule) this.list2.get(i)).setPpv_id(p.getId());
                                    ((OnAirSchedule) this.list2.get(i)).setPpv_purchased(true);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Re-stamps the whole list, earlier pages included, against the current time.
        prepareListEx(this.list2, null);
        adapter2.notifyDataSetChanged();
    }

    @Override
    public void onAllError(ErrorItem item) {
        Log.d(TAG, "onAllError");
        list2.clear();
        list2.add(item);
        adapter2.notifyDataSetChanged();
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> list) {

    }

    @Override
    public void onLoadAll(ArrayList<OnAirSchedule> list1, ArrayList<OnAirSchedule> list2, boolean end, ArrayList<PurchasePPV> list3) {

    }

    @Override
    public void onPurchase(int ppv_id) {
        Log.d(TAG, "onPurchase " + ppv_id);
        loadMyPPV();

        // A ppv_id of zero or less skips the immediate marking and leaves only the reload.
        if (ppv_id > 0) {
            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i) instanceof OnAirSchedule) {
                    if(((OnAirSchedule) list1.get(i)).getId() == ppv_id){
                        ((OnAirSchedule) list1.get(i)).setPpv_purchased(true);
                        ((OnAirSchedule) list1.get(i)).setPpv_id(ppv_id);

                        Log.d(TAG, "onPurchase1 pos " + i);
                        prepareListEx(list1, null);
                        adapter1.notifyItemChanged(i);
                        break;
                    }
                }
            }
            // Unlike the today list, which updates only the changed row, the all list is redrawn
            // in full after its first match.
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i) instanceof OnAirSchedule) {
                    if(((OnAirSchedule) list2.get(i)).getId() == ppv_id){
                        ((OnAirSchedule) list2.get(i)).setPpv_purchased(true);
                        ((OnAirSchedule) list2.get(i)).setPpv_id(ppv_id);

                        Log.d(TAG, "onPurchase2 pos " + i);
                        prepareListEx(list2, null);
                        adapter2.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onPurchaseError(ErrorItem item) {

    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onError(ErrorItem errorItem) {

    }

    @Override
    public boolean onBackPressed() {
        mRPresenter.back();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Ad.event("w8we91");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("tab", tab);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the three page views from one layout, each a vertical RecyclerView with spacing and a
     * SwipeRefreshLayout. Page i gets adapter i+1 and its own refresh behaviour, and the pages go
     * into pAdapter with the titles in the same order.
     */
    private void initPages() {
        // A limit of 3 keeps all three pages alive, so the RecyclerViews and their scroll state
        // are not torn down when switching pages.
        viewPager.setOffscreenPageLimit(3);
        if (viewPager.getAdapter() == null) {
            rlist = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                View page = inflater.inflate(R.layout.viewpager_recyclerview_item, null, false);
                RecyclerView recycler = (RecyclerView) page.findViewById(R.id.recyclerView);
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) page.findViewById(R.id.swipeRefresh);
                recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                recycler.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));

                // Today page: a pull reloads through refreshToDay unless the presenter reports a
                // today load already running.
                if (i == 0) {
                    recycler.setAdapter(adapter1);

                    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            // The guard stops a second pull from clearing the list and starting
                            // another request while one is in flight.
                            if(!mRPresenter.getLoadTodayState()) {
                                loadToday(true);
                            }

                            // The spinner is cleared on the next frame whether or not a load
                            // started. From then on the list itself holds the Loader item that
                            // loadToday adds.
                            swipeRefresh.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefresh.setRefreshing(false);
                                }
                            });
                        }
                    });
                }
                if (i == 1) {
                    recycler.setAdapter(adapter2);
                    // All page: paging is driven by scrolling, and a pull restarts from the first
                    // page through refreshAll.
                    recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            if(list2!=null && list2.size()>0){
                                if(recyclerView.getLayoutManager()!=null){
                                    int lastVisiblePosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                                    // findLastVisibleItemPosition gives -1 when nothing is shown.
                                    // With size above zero that never equals size-1, so no request
                                    // fires.
                                    if(list2.size()>lastVisiblePosition){
                                        // the last item is the trailing loader: request the next page
                                        if((list2.size()-1)==lastVisiblePosition) {
                                            if (list2.get(lastVisiblePosition).getObjectType() == ObjectTypes.LOADER) {
                                                // onScrolled fires many times per fling; the
                                                // load-state check lets only one getNext run at a
                                                // time.
                                                if(!mRPresenter.getLoadAllState()) {
                                                    mRPresenter.getNext();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });

                    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            if(!mRPresenter.getLoadAllState()) {
                                loadAll(true);
                            }

                            swipeRefresh.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefresh.setRefreshing(false);
                                }
                            });
                        }
                    });
                }
                if (i == 2) {
                    recycler.setAdapter(adapter3);

                    // Purchases page: a pull reloads only this page, and the spinner is cleared as
                    // on the other pages.
                    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            if(!mRPresenter.getLoadMyState()) {
                                // Set before the request so that onLoadMyPPV skips reloading the
                                // today and all pages.
                                refresh = true;
                                loadMyPPV();
                            }

                            swipeRefresh.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefresh.setRefreshing(false);
                                }
                            });
                        }
                    });
                }

                rlist.add(page);
            }
        }
        // Still true on the first pass, because the pager gets its adapter only here.
        if (viewPager.getAdapter() == null) {
            titles = new ArrayList<>();
            titles.add("Сегодня");
            titles.add("Все");
            titles.add("Купленные");

            pAdapter = new PPVViewPagerAdapter(getActivity(), rlist, titles);
            viewPager.setAdapter(pAdapter);
            viewPager.setCurrentItem(tab);
            tabs.setupWithViewPager(viewPager);
            tabs.setOnTabSelected(new RoundTabLayout.RoundTabLayoutCallback() {
                @Override
                public void onTabSelected(int position) {

                }
            });
        }
        // Restores the tab highlight for a restored tab index, since setCurrentItem alone moves
        // only the pager.
        tabs.setSelectedTab(tab);
        // Keeps tab matching the visible page so onSaveInstanceState stores the right one.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                tab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Today page taps, switching on the value the adapter passes as position: 1 reloads the page
     * through refreshToDay, 0 opens a PurchasePPV, and 8 and 25 open playback.
     */
    private OnClickItem clickItem1 = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject p, int position, int code) {
            // The purchase values 18 and 24 reach purchase with code 0 or 1 only when logged in.
            // Otherwise needLogin gets this page's screen name and the tap ends.
            switch (position) {
                case 1:
                    loadToday(true);
                    break;
                case 0:
                    if (p instanceof PurchasePPV) {
                        openPPV((PurchasePPV) p, 0);
                    }
                    break;
                // The cast expects the adapter to send these values only for OnAirSchedule items.
                case 8:
                case 25:
                    openVideo((OnAirSchedule) p, 0);
                    break;
                // Login is checked before the cast, so a logged-out tap never touches p.
                case 18:
                    if(!preferences.isLogin()) {
                        mRPresenter.needLogin(null, getScreenName(0));
                        return;
                    }else {
                        OnAirSchedule schedule = (OnAirSchedule) p;
                        purchase(schedule, 0);
                    }
                    break;
                case 24:
                    if(!preferences.isLogin()) {
                        mRPresenter.needLogin(null, getScreenName(0));
                        return;
                    }else {
                        OnAirSchedule schedule = (OnAirSchedule) p;
                        purchase(schedule, 1);
                    }
                    break;
            }
        }
    };

    /**
     * All page taps, with the same routing as the today page. Value 1 restarts paging through
     * refreshAll, and screen names use page index 1.
     */
    private OnClickItem clickItem2 = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject p, int position, int code) {
            switch (position) {
                case 1:
                    loadAll(true);
                    break;
                case 0:
                    if (p instanceof PurchasePPV) {
                        openPPV((PurchasePPV) p, 1);
                    }
                    break;
                case 18:
                    if(!preferences.isLogin()) {
                        mRPresenter.needLogin(null, getScreenName(1));
                        return;
                    }else {
                        OnAirSchedule schedule = (OnAirSchedule) p;
                        purchase(schedule, 0);
                    }
                    break;
                case 24:
                    if(!preferences.isLogin()) {
                        mRPresenter.needLogin(null, getScreenName(1));
                        return;
                    }else {
                        OnAirSchedule schedule = (OnAirSchedule) p;
                        purchase(schedule, 1);
                    }
                    break;
                case 8:
                case 25:
                    openVideo((OnAirSchedule) p, 1);
                    break;
            }
        }
    };

    /**
     * Purchases page taps. Value 1 reloads the page, which with refresh false also reloads the
     * other two pages, and screen names use page index 2.
     */
    private OnClickItem clickItem3 = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject p, int position, int code) {
            switch (position) {
                case 1:
                    loadMyPPV();
                    break;
                // Opens the auth screen with false and this page's screen name, without checking
                // login first.
                case 26:
                    mRPresenter.navigateAuthActivity(false, getScreenName(2));
                    break;
                case 0:
                    if (p instanceof PurchasePPV) {
                        openPPV((PurchasePPV) p, 2);
                    }
                    break;
                case 18:
                    if(!preferences.isLogin()) {
                        mRPresenter.needLogin(null, getScreenName(2));
                        return;
                    }else {
                        OnAirSchedule schedule = (OnAirSchedule) p;
                        purchase(schedule, 0);
                    }
                    break;
                case 24:
                    if(!preferences.isLogin()) {
                        mRPresenter.needLogin(null, getScreenName(2));
                        return;
                    }else {
                        OnAirSchedule schedule = (OnAirSchedule) p;
                        purchase(schedule, 1);
                    }
                    break;
                case 8:
                case 25:
                    openVideo((OnAirSchedule) p, 2);
                    break;
            }
        }
    };

    /**
     * Opens a purchased broadcast. Logged-out users are sent to login; otherwise the start and
     * finish times of the nested PPV decide between a not-started toast and playback. The
     * getActivity check comes first because the toast needs a context.
     */
    private void openPPV(PurchasePPV p, int tab) {
        if (getActivity() != null) {
            if(!preferences.isLogin()) {
                mRPresenter.needLogin(null, getScreenName(tab));
            }else {
                long start = DateUtilsEx.getCorrectDateInMillis(p.getPpv().getDt_start());

                // For example, a start at 20:00 with the clock at 19:00 shows the toast with the
                // start formatted as day, month name, year and time.
                if (Calendar.getInstance().getTimeInMillis() < start) {
                    String formattedDate = DateUtilsEx.getCorrectedDate("dd MMMM yyyy, HH:mm", start);
                    Toast.makeText(getActivity(), "Трансляция еще не началась\n" + "Дата начала трансляции: " + formattedDate, Toast.LENGTH_LONG).show();
                } else {
                    long start1 = DateUtilsEx.getCorrectDateInMillis(p.getPpv().getDt_start());
                    long finish = DateUtilsEx.getCorrectDateInMillis(p.getPpv().getDt_finish());
                    long now = Calendar.getInstance().getTimeInMillis();

                    boolean isOnAir;
                    // The range is inclusive at both ends. For example, start 20:00 and finish
                    // 22:00 give 1L at 21:00 and at 22:00 exactly, and 0L at 22:01.
                    if (now >= start1 && now <= finish) {
                        isOnAir = true;
                    } else {
                        isOnAir = false;
                    }
                    // The PPV id is passed twice, once as a string and once as a number, next to
                    // its title, the fixed value 3 and the on-air flag.
                    mRPresenter.navigateToVideo("", String.valueOf(p.getPpv().getId()), p.getPpv().getId(), p.getPpv().getTitle(), 3, isOnAir ? 1L : 0L);
                }
            }
        }
    }

    /**
     * Same flow as openPPV, but it reads the schedule's own id, title and times and has no
     * getActivity check.
     */
    private void openVideo(OnAirSchedule p, int tab) {
        if(!preferences.isLogin()) {
            mRPresenter.needLogin(null, getScreenName(tab));
        }else {
            long start = DateUtilsEx.getCorrectDateInMillis(p.getDt_start());

            if (Calendar.getInstance().getTimeInMillis() < start) {
                String formattedDate = DateUtilsEx.getCorrectedDate("dd MMMM yyyy, HH:mm", start);
                Toast.makeText(getActivity(), "Трансляция еще не началась\n" + "Дата начала трансляции: " + formattedDate, Toast.LENGTH_LONG).show();
            } else {
                long start1 = DateUtilsEx.getCorrectDateInMillis(p.getDt_start());
                long finish = DateUtilsEx.getCorrectDateInMillis(p.getDt_finish());
                long now = Calendar.getInstance().getTimeInMillis();

                boolean isOnAir;
                if (now >= start1 && now <= finish) {
                    isOnAir = true;
                } else {
                    isOnAir = false;
                }
                mRPresenter.navigateToVideo("", String.valueOf(p.getId()), p.getId(), p.getTitle(), 3, isOnAir ? 1L : 0L);
            }
        }
    }

    private void prepareList(ArrayList<BaseObject> list, ArrayList<Integer> selected){
        if(list!=null){
            for(int i=0;i<list.size();i++){
                if(list.get(i) instanceof OnAirSchedule){
                    OnAirSchedule c = (OnAirSchedule) list.get(i);


                    long start = DateUtilsEx.getCorrectDateInMillis(c.getDt_start());
                    long finish = DateUtilsEx.getCorrectDateInMillis(c.getDt_finish());
                    Calendar cal = Calendar.getInstance();
                    Log.d(TAG, "1) c.getId() = " + c.getId());
                    Log.d(TAG, "1) c.getId() = " + c.getId() + " c.isPpv_on_sale() = " + c.isPpv_on_sale());
                    if (cal.getTimeInMillis() >= finish) {
                        if (c.isPpv_on_sale()) {
                            if(!c.isPpv_purchased() && !c.isFree()) {
                                Log.d(TAG, "3 c.getId() = " + c.getId());
                                c.setType(257);
                            }else{
                                Log.d(TAG, "2 c.getId() =" + c.getId());
                                c.setType(260);
                            }
                        } else {
                            if(c.isFree()) {
                                Log.d(TAG, "4 c.getId() = " + c.getId());
                                c.setType(260);
                            }else{
                                Log.d(TAG, "5 c.getId() = " + c.getId());
                                c.setType(252);
                            }
                        }
                    } else if (cal.getTimeInMillis() >= start && cal.getTimeInMillis() <= finish) {
                        if (c.isPpv_on_sale()) {
                            Log.d(TAG, "6 c.getId() = " + c.getId());
                            if(!c.isPpv_purchased() && !c.isFree()) {
                                Log.d(TAG, "8 c.getId() = " + c.getId());
                                c.setType(256);
                            }else{
                                Log.d(TAG, "7 c.getId() = " + c.getId());
                                c.setType(259);
                            }
                        } else {
                            if(c.isFree()) {
                                Log.d(TAG, "9 c.getId() = " + c.getId());
                                c.setType(259);
                            }else{
                                Log.d(TAG, "11 c.getId() = " + c.getId());
                                c.setType(261);
                            }
                        }
                    }else if (cal.getTimeInMillis() < start) {
                        if (c.isPpv_on_sale()) {
                            if(!c.isPpv_purchased() && !c.isFree()) {
                                c.setType(255);
                            }else{
                                c.setType(258);
                            }
                        } else {
                            if(c.isFree()) {
                                c.setType(258);
                            }else{
                                c.setType(250);
                            }
                        }

                        if(selected!=null){
                            for(int j=0;j<selected.size();j++){
                                if(c.getId() == selected.get(j)) {
                                    c.setChecked(true);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives each OnAirSchedule a view type from the clock and its purchased or free state. Every
     * other item is left alone. The first branch that matches wins, so now equal to finish counts
     * as finished.
     */
    private void prepareListEx(ArrayList<BaseObject> list, ArrayList<Integer> selected){
        if(list!=null){
            for(int i=0;i<list.size();i++){
                if(list.get(i) instanceof OnAirSchedule){
                    OnAirSchedule c = (OnAirSchedule) list.get(i);


                    long start = DateUtilsEx.getCorrectDateInMillis(c.getDt_start());
                    long finish = DateUtilsEx.getCorrectDateInMillis(c.getDt_finish());
                    Calendar cal = Calendar.getInstance();
                    // For example, start 10:00 and finish 12:00 at 11:00 give 256 when neither
                    // purchased nor free and 259 otherwise. At 09:00 they give 255 or 258, and
                    // from 12:00 on they give 257 or 260.
                    if (cal.getTimeInMillis() >= finish) {
                        if(!c.isPpv_purchased() && !c.isFree()) {
                            c.setType(257);
                        }else{
                            c.setType(260);
                        }
                    } else if (cal.getTimeInMillis() >= start && cal.getTimeInMillis() <= finish) {
                        if(!c.isPpv_purchased() && !c.isFree()) {
                            c.setType(256);
                        }else{
                            c.setType(259);
                        }
                    }else if (cal.getTimeInMillis() < start) {
                        if(!c.isPpv_purchased() && !c.isFree()) {
                            c.setType(255);
                        }else{
                            c.setType(258);
                        }
                    }

                    // Every caller in this fragment passes null, so this step does nothing there.
                    // Given ids, it only ever sets checked and never clears it.
                    if(selected!=null){
                        for(int j=0;j<selected.size();j++){
                            if(c.getId() == selected.get(j)) {
                                c.setChecked(true);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a single Loader on the purchases page before asking the presenter, and passes
     * channel_id as it is (-1 when unscoped).
     */
    private void loadMyPPV() {
        Log.d(TAG, "loadMyPPV");
        list3.clear();
        list3.add(new Loader());
        adapter3.notifyDataSetChanged();

        mRPresenter.getMyPPV(channel_id);
    }

    /**
     * Clearing drops every page loaded so far, so the next onLoadAllPPV starts the list afresh.
     * reload chooses refreshAll over getAllPPV.
     */
    private void loadAll(boolean reload) {
        Log.d(TAG, "loadAll");
        list2.clear();
        list2.add(new Loader());
        adapter2.notifyDataSetChanged();

        if (!reload) {
            mRPresenter.getAllPPV(channel_id);
        } else {
            mRPresenter.refreshAll(channel_id);
        }
    }

    /**
     * Same pattern as loadAll for the today page, choosing refreshToDay when reload is set.
     */
    private void loadToday(boolean reload) {
        Log.d(TAG, "loadToday");
        list1.clear();
        list1.add(new Loader());
        adapter1.notifyDataSetChanged();

        if (!reload) {
            mRPresenter.getTodayPPV(channel_id);
        } else {
            mRPresenter.refreshToDay(channel_id);
        }
    }

    /**
     * Starts a purchase from a schedule's product ids when it has any. Otherwise it uses the PPV
     * offer, and with neither it only shows a short failure toast.
     */
    private void purchase(OnAirSchedule schedule, int code) {
        ArrayList<ProductSubscribe> products = schedule.getProducts();

        // For example, products with ids 3 and 5 are passed on as the list [3, 5].
        if (products != null && !products.isEmpty()) {
            final ArrayList<Integer> productIds = new ArrayList<>();
            for (int i = 0; i < products.size(); i++) {
                productIds.add(products.get(i).getId());
            }
            mRPresenter.navigateToPurchaseVariants(productIds, 0, false, null, schedule, R.style.AppTheme);
        } else if (schedule.getPpv_offer() != null) {
            mRPresenter.navigateToPurchaseVariants(null, 0, false, null, schedule, R.style.AppTheme);
        } else {
            Toast.makeText(getActivity(), "Не удалось инициировать покупку", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        // Registering in onStart makes EventBus deliver the latest sticky NotificationCount right
        // away, so the badge is current each time the fragment becomes visible.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        // Paired with the register in onStart; no badge updates arrive while the fragment is
        // stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Runs on the main thread because it changes toolbar views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNotificationCountChange(NotificationCount event) {
        if (event == null) {
            return;
        }

        // Only the in-tab toolbar has the R.id.menu item that holds the badge, so other screens
        // ignore the count.
        if (in_tab) {
            int notification_count = event.notification_count;
            Log.d(TAG, "notification_count = " + notification_count);
            setToolBarBadge(notification_count, toolbar, R.id.menu);
        }
    }

    /**
     * Builds the screen name passed to login and auth for page index tab. For example, channel_id
     * 12 with in_tab false on page 1 gives "channel_all", while channel_id -1 or in_tab true gives
     * "broadcasts_all". An index outside 0 to 2 gets the fixed fallback name.
     */
    private String getScreenName(int tab) {
        switch (tab) {
            case 0:
                return channel_id>0 && !in_tab ? "channel_today" : "broadcasts_today";
            case 1:
                return channel_id>0 && !in_tab ? "channel_all" : "broadcasts_all";
            case 2:
                return channel_id>0 && !in_tab ? "channel_bought" : "broadcasts_bought";
        }
        return "unknown tab broadcasts";
    }
}
