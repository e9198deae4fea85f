/*
 * Shows a tournament's match schedule as a tab strip over a RecyclerView list, with the screen
 * filled through RPLScheduleView callbacks from the presenter. For football the presenter returns
 * tours, and each tab loads one tour's matches by tour id. For other sports it returns calendar
 * dates: tabs cover one month's match days, and a toolbar calendar button opens a month and year
 * picker that rebuilds the tabs. Every callback edits the one shared list behind the adapter and
 * then notifies it. A trailing Loader item marks that more pages exist, and the presenter's
 * load-state flag keeps scroll paging and swipe refresh from starting a second request while one
 * runs.
 */
package ru.zenrovik.android.ui.rpl.rpl_schedule;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.OnAirItem;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.models.tournament.Tour;
import ru.zenrovik.android.models.tournament.TournamentsDatesResponse;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.rpl.rpl_schedule.adpater.RPLScheduleAdapter;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.MonthYearPicker.SimpleDatePickerDialog;
import ru.zenrovik.android.widgets.MonthYearPicker.SimpleDatePickerDialogFragment;
import ru.zenrovik.android.widgets.RoundTab.RoundTabLayout;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class RPLScheduleFragment extends BaseFragment implements RPLScheduleView{

    public static final String TAG = "RPLScheduleFragment";

    /**
     * Argument keys written by getBundleArgument and read back in onCreate.
     */
    private static final String TOURNAMENT = "tournament";
    private static final String THEME = "theme";
    private static final String ALIAS = "alias";
    private static final String SPORT_ALIAS = "sport_alias";

    /**
     * Bundle utils.
     * Get Bundle for pass to fragment.
     * @param tournament - id_tournament
     * @return Bundle
     */
    public static Bundle getBundleArgument(int tournament, int theme, String alias, String sport_alias){
        Bundle bundle = new Bundle();
        bundle.putInt(TOURNAMENT, tournament);
        bundle.putInt(THEME, theme);
        bundle.putString(ALIAS, alias);
        bundle.putString(SPORT_ALIAS, sport_alias);
        return bundle;
    }

    /**
     * Fragment utils
     * get Instance of this fragment
     * @param tournament - id_tournament
     * @return fragment
     */
    public static RPLScheduleFragment getNewInstance(int tournament, int theme, String alias, String sport_alias){
        RPLScheduleFragment fragment = new RPLScheduleFragment();
        fragment.setArguments(getBundleArgument(tournament, theme, alias, sport_alias));
        return fragment;
    }
    /**
     * Fragment utils
     * get Instance of this fragment
     * @param bundle - arguments
     * @return fragment
     */
    public static RPLScheduleFragment getNewInstance(Bundle bundle){
        RPLScheduleFragment fragment = new RPLScheduleFragment();
        // With a null bundle no arguments are set, so onCreate keeps id_tournament 0, theme 0 and
        // null aliases; a null alias_sport fails every "football" check and the calendar path is
        // taken.
        if(bundle != null)
            fragment.setArguments(bundle);
        return fragment;
    }

    @Inject
    PreferenceHelper preferences;
    /**
     * Assigned through RPLScheduleFragment$$PresentersBinder.bind.
     */
    @InjectPresenter
    RPLSchedulePresenter mPresenter;

    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private RoundTabLayout tabs;
    private Toolbar toolbar;
    private MenuItem toolBtn;


    /**
     * Backing list the adapter is built over; it holds either match rows (plus an optional leading
     * banner and trailing Loader) or a single Loader, ErrorItem or Empty placeholder.
     */
    private ArrayList<BaseObject> list;
    private RPLScheduleAdapter adapter;

    /**
     * Set only by onLoadTours; getMatches(int) indexes it by tab position.
     */
    private ArrayList<Tour> tours;

    //args
    private int id_tournament;
    private int theme = 0;
    private String alias;
    private String alias_sport;

    //tabs
    private ArrayList<String> tabList = new ArrayList<>();
    /**
     * Tab subtitles, filled only for football tours.
     */
    private ArrayList<String> tabSubList = new ArrayList<>();
    /**
     * Dates in millis of the month currently shown as tabs, index-aligned with the tabs, so tab
     * selection and retry read the date at the tab index.
     */
    private ArrayList<Long> tourMonth = new ArrayList<>();
    /**
     * Full calendar from onLoadCalendar, kept for the picker and for rebuilding tabs for another
     * month.
     */
    private ArrayList<Long> dates_l = new ArrayList<>();
    /**
     * -1 means no month has been picked yet; the picker then starts at the current year and month.
     */
    private int d_year = -1;
    private int d_monthOfYear = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected field is already set when the base
        // class's onCreate runs.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate savedInstanceState = "+savedInstanceState);
        // The list is recreated on each onCreate and the adapter built over it, so list and
        // adapter always start together.
        list = new ArrayList<>();
        if(getArguments() != null) {
            id_tournament = getArguments().getInt(TOURNAMENT);
            // When arguments exist but carry no THEME, AppTheme is used.
            theme = getArguments().getInt(THEME, R.style.AppTheme);
            alias = getArguments().getString(ALIAS);
            alias_sport = getArguments().getString(SPORT_ALIAS);
        }
        //wrapper context with theme
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), theme);
        adapter = new RPLScheduleAdapter(wrapper, list, clickItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        Log.d(TAG, "onCreateView");
        //wrapped inflater with theme
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), theme));
        // Reuses the existing view when there is one; the views are still looked up again and
        // controls re-initialised below.
        if(getView() != null){
            view = getView();
        }else {
            view = inflater.inflate(R.layout.fragment_rpl_schedule, container, false);
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        tabs = (RoundTabLayout) view.findViewById(R.id.tabs);
        // initToolbar sets toolBtn, which onActivityCreated reads right after this method returns.
        initControls();
        initToolbar();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = "+savedInstanceState);
        // At most one item means a first start or only a placeholder, so a fresh load starts; with
        // more items the loaded data is kept and only the calendar button is shown again.
        if(list.size() <=  1){
            list.clear();
            list.add(new Loader());
            adapter.notifyDataSetChanged();
            if ("football".equals(alias_sport)) {
                // Football asks for tours (answered by onLoadTours); other sports ask for calendar
                // dates (answered by onLoadCalendar).
                mPresenter.getTours(id_tournament);
            } else {
                mPresenter.getCalendar(id_tournament);
            }
            //todo ставлю лоадер и создаю запросы на загрузку
        } else {
            if(!"football".equals(alias_sport)&&toolBtn!=null) {
                // Deferred with a Handler post, so the visibility change runs later on the main
                // thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (toolBtn != null) {
                            toolBtn.setVisible(true);
                        }
                    }
                });
            }
        }
    }


    private void initControls(){
        if(getActivity() == null)
            return;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //если друго запрос загрузки
                if(mPresenter.getLoadState()) return;
                // Emptying the list first makes onLoadData see an empty list, so it requests the
                // banner again for the refreshed data.
                list.clear();
                adapter.notifyDataSetChanged();
                mPresenter.refresh(false);
            }
        });
        tabs.setOnTabSelected(new RoundTabLayout.RoundTabLayoutCallback() {
            @Override
            public void onTabSelected(int currentTab) {
                // For football the tab index is the tour index; otherwise the tab's date from
                // tourMonth is sent as a "yyyy-MM-dd" string.
                if ("football".equals(alias_sport)) {
                    getMatches(currentTab);
                } else {
                    getMatches(DateUtilsEx.getCorrectedDate("yyyy-MM-dd", tourMonth.get(currentTab)));
                }

            }
        });
        // Hidden until onLoadTours or addTabsByMonth builds the tabs.
        tabs.setVisibility(View.GONE);
        Calendar c_start = Calendar.getInstance();
        c_start.add(Calendar.MONTH, -1);
        Calendar c_end = Calendar.getInstance();
        c_end.add(Calendar.MONTH, 1);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(list == null || list.size() <= 0){
                    return;
                }
                // Paging trigger: with 20 matches and a Loader at index 20, scrolling to position
                // 20 while nothing is loading calls getGamesNext.
                int lastVisibleItemPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if(list.size()-1 == lastVisibleItemPosition && list.get(lastVisibleItemPosition).getObjectType() == ObjectTypes.LOADER && !mPresenter.getLoadState()){
                    mPresenter.getGamesNext();
                }
            }
        });
        if(!"football".equals(alias_sport)) {
            // Only date tabs get the extra inner vertical padding.
            tabs.setInnerVerticalPadding(getActivity().getResources().getDimension(R.dimen.padding_8dp));
        }
    }


    private void initToolbar(){
        toolbar.setTitle("Расписание");
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Log.d(TAG, "alias_sport = "+alias_sport);
        // The calendar button exists only for non-football sports, so toolBtn stays null for
        // football and every use of it checks for null; it starts hidden until calendar data
        // arrives.
        if(!"football".equals(alias_sport)) {
            toolbar.inflateMenu(R.menu.menu_match_schedule);
            toolBtn = toolbar.getMenu().findItem(R.id.calendar);
            toolBtn.setVisible(false);
            tintMenuIcons(toolbar.getMenu());
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.calendar:
                            displaySimpleDatePickerDialogFragment();
                            break;
                    }
                    return false;
                }
            });
        }
    }


    /**
     * Field initialiser, so it is already set when onCreate passes it to the adapter.
     */
    OnClickItem clickItem = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int action, int position) {
            switch (action){
                case ButtonsConst.ITEM :
                    // Each action assumes a matching item type: ITEM carries a SecondScreenGame,
                    // GOTO an OnAirItem, BANNER a BannerItem; any other type would throw
                    // ClassCastException.
                    SecondScreenGame model = (SecondScreenGame) item;
                    mPresenter.navigateToRPLMatch(model.getId(), id_tournament, model, theme, alias);
                    break;
                // Retry. When no tabs were built yet, the tours or calendar dates are fetched
                // again. Otherwise the matches of the last tab are reloaded.
                case ButtonsConst.RETRY :
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    if (!"football".equals(alias_sport)) {
                        // The range check guards against tourMonth having been rebuilt smaller or
                        // left empty; out of range, the calendar is fetched again.
                        if (last_currentTab >= 0 && last_currentTab < tourMonth.size()) {
                            getMatches(DateUtilsEx.getCorrectedDate("yyyy-MM-dd", tourMonth.get(last_currentTab)));
                        } else {
                            mPresenter.getCalendar(id_tournament);
                        }
                    } else if (last_currentTab == -1) {
                        mPresenter.getTours(id_tournament);
                    } else {
                        getMatches(last_currentTab);
                    }
                    break;
                case ButtonsConst.GOTO :
                    OnAirItem onAirItem = (OnAirItem) item;
                    mPresenter.navigateToSchedule(onAirItem.getChannel().getId(), onAirItem.getChannel().getTitle());
                    break;
                case ButtonsConst.BANNER :
                    BannerItem bannerModel = (BannerItem) item;
                    mPresenter.bannerClick(bannerModel.getClick_url());
                    break;
            }
        }
    };

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    /**
     * Replaces the whole list with the error item, whose retry action is handled by clickItem.
     */
    @Override
    public void onError(ErrorItem item) {
        Log.d(TAG, "onError");
        list.clear();
        list.add(item);
        adapter.notifyDataSetChanged();
        swipeRefresh.setEnabled(true);

        stopLoad();
    }

    @Override
    public void onNetworkError() {
        Log.d(TAG, "onNetworkError");
        list.clear();
        list.add(new ErrorItem("Ошибка", "Нет интернет соединения"));
        adapter.notifyDataSetChanged();
        stopLoad();
        swipeRefresh.setEnabled(true);
        if(getActivity() == null) return;
    }

    /**
     * The parameter list shadows the field, so this.list is the shown list and list is the new
     * page.
     */
    @Override
    public void onLoadData(ArrayList<BaseObject> list, boolean isScroll, boolean end) {
        Log.d(TAG, "end = "+end);
        // Count is taken before any removal; for example, with lastCount 21 and 10 new items the
        // inserted range starts at 21 and counts 10 when more pages follow, or 9 on the last page.
        int lastCount = this.list.size();
        try {
            if(list != null && list.size() > 0) {
                adapter.removeExtends();
                // Banner is requested only when the shown list is empty at this point, after
                // removeExtends.
                if(this.list.size() == 0){
                    mPresenter.getBanner(alias);
                }
                this.list.addAll(list);
                // A trailing Loader is added only when more pages exist; the scroll listener looks
                // for it.
                if(!end) this.list.add(new Loader());
            } else {
                adapter.removeExtends();
                // Empty placeholder only when there is no new data and nothing else is shown.
                if(this.list.size() <= 0) {
                    this.list.clear();
                    this.list.add(new Empty("Список пуст", "Нет доступных матчей", R.drawable.ic_legue));
                }
            }
            if(!isScroll){
                adapter.notifyDataSetChanged();
            } else {
                // Returning here still runs the finally block.
                if(list==null)return;
                adapter.notifyItemRangeInserted(lastCount,end?list.size()-1:list.size());
            }
        } finally {
            // The load flag and refresh spinner are cleared 100 ms later on the main looper, even
            // after an early return or an exception.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.setLoadState(false);
                    swipeRefresh.setRefreshing(false);
                }
            }, 100);
        }
    }

    /**
     * Tab index last set by onLoadTours or addTabsByMonth, -1 before that; tab taps do not update
     * it, so retry reloads that tab.
     */
    int last_currentTab = -1;
    @Override
    public void onLoadTours(ArrayList<Tour> tours, int currentTab) {
        //setup tabs
        tabList.clear();
        tabSubList.clear();
        // Empty or null tours go through onLoadData's no-data branch.
        if(tours == null || tours.size() <= 0) {
            onLoadData(null, false, false);
            return;
        }
        for (int i = 0; i < tours.size(); i++) {
            // Tab title is the tour name upper-cased; the subtitle is its first and last match
            // days, for example "01.08 - 04.08".
            tabList.add(tours.get(i).getName().toUpperCase());
            String fm_date = DateUtilsEx.getRightSatelliteDay("dd.MM", tours.get(i).getFirst_match_date());
            String lm_date = DateUtilsEx.getRightSatelliteDay("dd.MM", tours.get(i).getLast_match_date());
            tabSubList.add(String.format("%s - %s", fm_date, lm_date));
        }
        tabs.setupWidthList(tabList, tabSubList, currentTab);
        tabs.setVisibility(View.VISIBLE);
        last_currentTab = currentTab;
        // tours must be stored before getMatches, which reads it.
        this.tours = tours;
        getMatches(currentTab);
    }

    @Override
    public void onLoadToursError(ErrorItem item) {
        list.clear();
        list.add(item);
        adapter.notifyDataSetChanged();
        swipeRefresh.setEnabled(true);
    }

    @Override
    public void onLoadBanner(BannerItem banner) {
        // Inserted at index 0 only when some content is present and the first item is not already
        // a banner, so repeated calls add no duplicates.
        if(list.size() > 1 && banner != null) {
            if(list.get(0).getObjectType() == ObjectTypes.BANNER_EXTERNAL || list.get(0).getObjectType() == ObjectTypes.BANNER) return;
            list.add(0, banner);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Picks the date to centre on: the first date when now is before it, the last when now is
     * after it, otherwise DateUtilsEx.getNearestDate; the first entry is treated as earliest and
     * the last as latest.
     */
    @Override
    public void onLoadCalendar(TournamentsDatesResponse calendar) {
        Log.d(TAG, "onLoadCalendar");
        Log.d(TAG, "toolBtn ="+toolBtn);
        if(toolBtn!=null) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (toolBtn != null) {
                        toolBtn.setVisible(true);
                    }
                }
            });
        }
        // No dates: the method returns with the list and tabs left as they are.
        if(calendar.getDates_l() == null || calendar.getDates_l().size() <=0 )
            return;
        dates_l.clear();
        // Kept for the month picker and for later month rebuilds.
        dates_l.addAll(calendar.getDates_l());
        long now = Calendar.getInstance().getTimeInMillis();
        Log.d(TAG, "now = "+DateUtilsEx.getCorrectedDate("HH:mm dd-MM-yyyy", now));
        if(now <= calendar.getDates_l().get(0)){
            long nearest_date = calendar.getDates_l().get(0);
            addTabsByMonth(calendar.getDates_l(), nearest_date);
            Log.d(TAG, "nearest date1 = "+DateUtilsEx.getCorrectedDate("HH:mm dd-MM-yyyy", nearest_date));
            return;
        }
        if(now >= calendar.getDates_l().get(calendar.getDates_l().size()-1)){
            long nearest_date = calendar.getDates_l().get(calendar.getDates_l().size()-1);
            addTabsByMonth(calendar.getDates_l(), nearest_date);
            Log.d(TAG, "nearest date2 = "+DateUtilsEx.getCorrectedDate("HH:mm dd-MM-yyyy", nearest_date));
            return;
        }
        long nearest_date = DateUtilsEx.getNearestDate(calendar.getDates_l());
        addTabsByMonth(calendar.getDates_l(), nearest_date);
        Log.d(TAG, "nearest date3 = "+DateUtilsEx.getCorrectedDate("HH:mm dd-MM-yyyy", nearest_date));
    }

    /**
     * Collects the dates in the same month and year as nearest_date and selects the tab equal to
     * it. Example: dates 3 Aug, 10 Aug and 1 Sep with nearest 10 Aug give tabs "03.08", "10.08",
     * with index 1 selected. tourMonth is cleared and refilled here.
     */
    public void addTabsByMonth(ArrayList<Long> list, long nearest_date){
        // A null list leaves tabs and list untouched.
        if(list == null) return;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nearest_date);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        tourMonth.clear();
        for(int i=0; i< list.size(); i++){
            calendar.setTimeInMillis(list.get(i));
            if(calendar.get(Calendar.MONTH) == month && calendar.get(Calendar.YEAR) == year){
                tourMonth.add(list.get(i));
            }
        }
        //setup tabs
        tabList.clear();
        tabSubList.clear();
        int currentTab = 0;
        for(int i=0; i<tourMonth.size();i++) {
            tabList.add(DateUtilsEx.getCorrectedDate("dd.MM", tourMonth.get(i)));
            // Exact millis match; with no match, tab 0 stays selected.
            if(nearest_date == tourMonth.get(i)){
                currentTab = i;
            }
        }
        tabs.setupWidthList(tabList, currentTab);
        tabs.setVisibility(View.VISIBLE);
        last_currentTab = currentTab;
        getMatches(DateUtilsEx.getCorrectedDate("yyyy-MM-dd", tourMonth.get(currentTab)));
    }

    /**
     * Rebuilds tabs for a picked month (0-based, as Calendar.MONTH). Selection is today's date
     * when the picked month is the current one and has a match today, else the first tab: dates 3,
     * 10 and 17 Aug, picked in Aug with today the 10th, select tab 1; picked for Sep, tab 0.
     */
    public void addTabsByMonth(ArrayList<Long> list, int month, int year) {
        if (list == null) return;
        Calendar calendar = Calendar.getInstance();
        int day_now = calendar.get(Calendar.DAY_OF_MONTH);
        int month_now = calendar.get(Calendar.MONTH);
        int year_now = calendar.get(Calendar.YEAR);
        //find current day if now month selected, else find first day of month
        int day = (month_now == month && year_now == year) ? day_now : -2;
        tourMonth.clear();
        for(int i=0; i< list.size(); i++){
            calendar.setTimeInMillis(list.get(i));
            if(calendar.get(Calendar.MONTH) == month && calendar.get(Calendar.YEAR) == year){
                tourMonth.add(list.get(i));
            }
        }
        Log.d(TAG, "day = "+day);
        Log.d(TAG, "m = "+month_now);
        Log.d(TAG, "month = "+month);
        Log.d(TAG, "y = "+year_now);
        Log.d(TAG, "year = "+year);
        int currentTab = 0;
        for(int i=0; i<tourMonth.size();i++) {
            calendar.setTimeInMillis(tourMonth.get(i));
            Log.d(TAG, calendar.get(Calendar.DAY_OF_MONTH)+"/"+calendar.get(Calendar.MONTH)+"/"+calendar.get(Calendar.YEAR));
            if(calendar.get(Calendar.MONTH) == month_now && calendar.get(Calendar.YEAR) == year_now && calendar.get(Calendar.DAY_OF_MONTH) == day){
                currentTab = i;
                Log.d(TAG, "goal ! = "+i);
            }
        }
        //setup tabs
        tabList.clear();
        tabSubList.clear();
        for(int i=0; i<tourMonth.size();i++) {
                tabList.add(DateUtilsEx.getCorrectedDate("dd.MM", tourMonth.get(i)));
        }
        if(tabList.size() > 0) {
            tabs.setupWidthList(tabList, currentTab);
            tabs.setVisibility(View.VISIBLE);
            last_currentTab = currentTab;
            getMatches(DateUtilsEx.getCorrectedDate("yyyy-MM-dd", tourMonth.get(currentTab)));
            // Applies last_currentTab to the tabs again 100 ms after setupWidthList.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabs.setSelectedTab(last_currentTab);
                }
            }, 100);
        } else {
            // A month without matches hides the tabs and shows an Empty placeholder.
            tabs.setVisibility(View.GONE);
            this.list.clear();
            this.list.add(new Empty("Список пуст", "Нет матчей на этот месяц/год", R.drawable.ic_tab_trophy));
            adapter.notifyDataSetChanged();
            stopLoad();
        }
    }

    /**
     * Posted to the SwipeRefreshLayout's queue, so the spinner is stopped and refresh re-enabled
     * from the UI thread after already queued work.
     */
    private void stopLoad() {
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stopLoad");
                swipeRefresh.setRefreshing(false);
                swipeRefresh.setEnabled(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the "tournament_schedule" event on every resume.
        App.setEvent("tournament_schedule");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true to mark the back press as handled; navigation is left to the presenter.
        mPresenter.back();
        return true;
    }

    public void getMatches(int currentTab) {
        // Does nothing when no tours are loaded; otherwise shows a Loader and asks for page 1 of
        // the tour with that id.
        if (tours != null && tours.size() > 0) {
            list.clear();
            list.add(new Loader());
            adapter.notifyDataSetChanged();
            mPresenter.getMatches(1, id_tournament, tours.get(currentTab).getId(), null, null);
        }
    }

    public void getMatches(String currentTab) {
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        // Same request as the tour variant but filtered by the date string instead of a tour id.
        mPresenter.getMatches(1, id_tournament, null, currentTab, null);
    }

    private void tintMenuIcons(Menu menu) {
        if (menu == null) return;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Icon colour is always resolved from AppThemeDark, whatever theme the fragment uses.
        Context context = new ContextThemeWrapper(getActivity(), R.style.AppThemeDark);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            int color = UtilsMethods.getThemedColor(context, R.attr.themed_toolbar_iconColor);
            if(item.getIcon() != null)
                DrawableCompat.setTint(item.getIcon().mutate(), color);
        }
    }


    private void displaySimpleDatePickerDialogFragment() {


        // Opens on the last picked month, or the current one the first time; all calendar dates go
        // to the picker.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        if(d_year == -1)
            d_year = calendar.get(Calendar.YEAR);
        if (d_monthOfYear == -1)
            d_monthOfYear = calendar.get(Calendar.MONTH);
        SimpleDatePickerDialogFragment fragment = SimpleDatePickerDialogFragment.getInstance(d_year, d_monthOfYear, longToArray(dates_l));
        fragment.setOnDateSetListener(new SimpleDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(int year, int month) {
                // Tabs are rebuilt before the pick is remembered, so the next opening starts on
                // this month.
                addTabsByMonth(dates_l, month, year);
                d_year = year;
                d_monthOfYear = month;
            }
        });
        fragment.show(getChildFragmentManager(), null);
    }

    private long[] longToArray(List<Long> longs) {
        // Unboxes each Long in order; a null element would throw NullPointerException.
        long[] numbersArray = new long[longs.size()];
        int i = 0;
        for (long number : longs) {
            numbersArray[i++] = number;
        }
        return numbersArray;
    }

}
