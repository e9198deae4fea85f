/*
 * Shows a tournament's main feed as a two-column grid and routes taps on it to presenter
 * navigation calls. onCreate reads the arguments and keeps one list, and onCreateView wires that
 * list into the adapter and the RecyclerView. onActivityCreated then starts a delayed load when
 * the list holds at most one row. loadData first resolves the tournament, either by alias through
 * getTournamentList or by id through getTournamentInfo. The matching callback stores id, alias and
 * title and asks for the feed with getPromoData, whose result, error or network failure replaces
 * the list's contents and stops the refresh spinner. Between onStart and onStop the fragment
 * receives sticky NotificationCount events that update the menu badge.
 */
package ru.zenrovik.android.ui.rpl.rpl_main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.Bus.NotificationCount;
import ru.zenrovik.android.models.OnAirItem;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.Club;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.OnAirScheduleEx;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.models.news.News;
import ru.zenrovik.android.models.tournament.MainHeader;
import ru.zenrovik.android.models.tournament.TourTableItem;
import ru.zenrovik.android.models.tournament.Tournament;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.rpl.rpl_main.adapter.RPLMainAdapter;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.decorations.ListSpacingDecoration;

public class RPLMainFragment extends BaseFragment implements RPLMainView {

    public final static String TAG = "RPLMainFragment";
    /**
     * Argument keys, written by getBundleArgument and getNewInstance and read back in onCreate.
     */
    private static final String TITLE = "title";
    private static final String SHOWBACK = "showback";
    private static final String TOURNAMENT = "tournament";
    private static final String ALIAS = "alias";
    private static final String THEME = "theme";

    @Inject
    PreferenceHelper preferences;

    @InjectPresenter
    RPLMainPresenter mPresenter;

    private String title;
    private boolean showBack;
    /**
     * -1 means no tournament id is known yet. loadData then looks one up by alias, and a swipe
     * refresh goes back to the alias lookup instead of fetching promo data.
     */
    private int id_tournament = -1;
    private String alias;
    /**
     * Set only from a loaded tournament's sport and passed on only to schedule navigation, so it
     * stays null until such a tournament arrives.
     */
    private String alias_sport;
    /**
     * Style resource used to wrap the activity context when inflating and colouring, and passed on
     * to each navigation call.
     */
    private int theme = 0;
    private View view;
    private ArrayList<BaseObject> list;
    private RPLMainAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private Toolbar toolbar;
    /**
     * Created in initControls; the span lookup and the click handler both read it, so neither may
     * run before initControls.
     */
    private GridLayoutManager layoutManager;


    /**
     * Builds the same bundle as getNewInstance for callers that create the fragment later through
     * getNewInstance(Bundle).
     */
    public static Bundle getBundleArgument(boolean showBack, String title, int tournament, String alias, int theme) {
        Bundle args = new Bundle();
        args.putBoolean(SHOWBACK, showBack);
        args.putString(TITLE, title);
        args.putInt(TOURNAMENT, tournament);
        args.putString(ALIAS, alias);
        args.putInt(THEME, theme);
        return args;
    }

    public static RPLMainFragment getNewInstance(boolean showBack, String title, int tournament, String alias, int theme) {
        RPLMainFragment fragment = new RPLMainFragment();
        Bundle args = new Bundle();
        args.putBoolean(SHOWBACK, showBack);
        args.putString(TITLE, title);
        args.putInt(TOURNAMENT, tournament);
        args.putString(ALIAS, alias);
        args.putInt(THEME, theme);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With null args no arguments are set, so onCreate keeps the field defaults: id -1, theme 0,
     * no back button.
     */
    public static RPLMainFragment getNewInstance(Bundle args) {
        RPLMainFragment fragment = new RPLMainFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the preferences field is already filled while
        // the base class creates itself.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);
        if (getArguments() != null) {
            showBack = getArguments().getBoolean(SHOWBACK, false);
            title = getArguments().getString(TITLE);
            id_tournament = getArguments().getInt(TOURNAMENT, -1);
            alias = getArguments().getString(ALIAS);
            // A missing theme key falls back to R.style.AppTheme, while a missing bundle leaves
            // theme at 0.
            theme = getArguments().getInt(THEME, R.style.AppTheme);
        }
        // The instance is retained across recreation, so the list built here survives.
        // onActivityCreated relies on this to keep a populated list instead of reloading it.
        setRetainInstance(true);
        // Every update changes this list in place and calls notifyDataSetChanged; it is never
        // replaced, as each new view's adapter holds it.
        list = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater localInflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), theme);
        // The cloned inflater carries the themed context, so every view inflated here resolves
        // attributes against the chosen style.
        localInflater = localInflater.cloneInContext(contextThemeWrapper);
        View view;
        // A view the fragment still holds is reused and keeps the current adapter; only a fresh
        // layout gets a new adapter over the same list.
        if (getView() != null) {
            view = getView();
        } else {
            view = localInflater.inflate(R.layout.fragment_rpl_main, container, false);
            // Built with each new view, so rows inflate from the current activity, not a destroyed one.
            adapter = new RPLMainAdapter(contextThemeWrapper, list, clickItem);
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // initControls must run after the adapter exists, because it attaches the adapter to the
        // RecyclerView.
        initControls();
        initToolbar();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        // At most one row means the list is empty or holds only a placeholder such as Loader,
        // Empty or ErrorItem. For example, a retained list of 12 rows is shown as is, while one
        // holding only an ErrorItem is reloaded.
        if (list != null && list.size() <= 1) {
            Log.d(TAG, "onActivityCreated load");
            // The Handler binds to the main thread's looper, so the delayed load touches the list
            // and adapter on the UI thread, 200 ms after the activity is created.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    Log.d(TAG, "id_tournament = " + id_tournament);
                    Log.d(TAG, "alias = " + alias);
                    loadData();
                }
            }, 200);
        }
    }

    /**
     * Returns early without an activity, or when the RecyclerView already has an adapter, so the
     * layout manager, decoration and refresh listener are set up once per view.
     */
    private void initControls() {
        if (getActivity() == null) return;
        if (recyclerView.getAdapter() != null) return;
        // Two columns: ordinary items sit side by side, and full-width types take both spans.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the same list the adapter shows, so positions line up with the adapter's
                // rows. A null entry falls back to a single span.
                BaseObject object = list.get(position);
                int span = 1;
                if(object == null){
                    span = 1;
                } else {
                    int type = object.getObjectType();
                    // these object types take the full row width
                    switch (type){
                        case ObjectTypes.LOADER:
                        case ObjectTypes.EMPTY:
                        case ObjectTypes.ERROR:
                        case ObjectTypes.BANNER:
                        case ObjectTypes.BANNERS:
                        case ObjectTypes.HEADER:
                        case ObjectTypes.MORE:
                        case ObjectTypes.INNER_LIST:
                        case ObjectTypes.INNER_LIST_1:
                        case ObjectTypes.INNER_LIST_2:
                        case ObjectTypes.GAME_BEFORE:
                        case ObjectTypes.GAME_PLAY:
                        case ObjectTypes.GAME_AFTER:
                        case ObjectTypes.GAME_EVENT:
                        case ObjectTypes.RPL_TOUR_HEADER:
                        case ObjectTypes.RPL_TOUR_ITEM:
                        case ObjectTypes.TOUR_INNER_TABLES:
                        case ObjectTypes.BB_TOUR_ITEM:
                            // For example, a LOADER row gets 2 of the 2 spans and fills the row,
                            // while two CLUB items get 1 span each and share a row.
                            span = layoutManager.getSpanCount();
                            break;
                        default:
                            span = 1;

                    }
                }
                return span;
            }
        });
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), theme);
        // Spacing uses padding_16dp, and the colour comes from the fragment theme's
        // themed_card_background attribute.
        recyclerView.addItemDecoration(new ListSpacingDecoration(2,
                getActivity().getResources().getDimensionPixelOffset(R.dimen.padding_16dp),
                false, true, 2, UtilsMethods.getThemedColor(contextThemeWrapper, R.attr.themed_card_background)));
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
        // A swipe is ignored while the presenter reports a load in progress. With a known id it
        // refetches promo data for that id and alias + "_main"; otherwise it restarts with the
        // alias lookup. Unlike loadData, it does not put a Loader row in the list.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!mPresenter.getLoadState()) {
                    if(id_tournament >= 0) {
                        mPresenter.getPromoData(id_tournament, alias + "_main");
                    } else {
                        mPresenter.getTournamentList(alias);
                    }
                }
            }
        });
    }

    /**
     * With showBack the toolbar gets the title and a back arrow that calls presenter.back.
     * Otherwise it inflates menu_rpl, tints the icons and shows a badge on the menu item. The
     * title here comes from the arguments; the tournament callbacks overwrite it later.
     */
    private void initToolbar() {
        if (showBack) {
            toolbar.setTitle(title);
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.back();
                }
            });
        } else {
            toolbar.inflateMenu(R.menu.menu_rpl);
            tintMenuIcons(toolbar.getMenu());
            // Clicks are taken from the menu item's action view, so the item must have one in
            // menu_rpl or this line throws.
            toolbar.getMenu().findItem(R.id.menu).getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.navigateToMenu();
                }

            });
            // The badge starts at 0; a sticky NotificationCount delivered after registration in
            // onStart sets the real count.
            setToolBarBadge(0, toolbar, R.id.menu);
        }
    }

    @Override
    public void onError(ErrorItem errorItem) {
        Log.d(TAG, "onError");
        list.clear();
        list.add(errorItem);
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
        getActivity();
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> dataList) {
        list.clear();
        if (dataList != null) {
            list.addAll(dataList);
        }
        if (list.size() <= 0) {
            if(!showBack) {
                list.add(new Empty("Список пуст", "Нет данных по турниру", R.drawable.ic_tab_rpl_outline));
            } else {
                list.add(new Empty("Список пуст", "Нет данных по турниру", R.drawable.ic_legue));
            }
        }
        adapter.notifyDataSetChanged();
        stopLoad();
    }

    @Override
    public void onLoadTournamentList(ArrayList<Tournament> dataList) {
        Log.d(TAG, "onLoadTournamentList");
        if(dataList != null && dataList.size() > 0){
            id_tournament = dataList.get(0).getId();
            if (dataList.get(0).getSport() != null) {
                alias_sport = dataList.get(0).getSport().getAlias();
                alias = dataList.get(0).getAlias();
                title = dataList.get(0).getName();
                toolbar.setTitle(title);
            }
            mPresenter.getPromoData(id_tournament, alias + "_main");
        } else {
            onLoadData(null);
        }
    }

    @Override
    public void onLoadTournamentInfo(Tournament tournament) {
        id_tournament = tournament.getId();
        if (tournament.getSport() != null) {
            alias_sport = tournament.getSport().getAlias();
            alias = tournament.getAlias();
            title = tournament.getName();
            toolbar.setTitle(title);
        }
        mPresenter.getPromoData(id_tournament, alias + "_main");
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {
    }

    /**
     * Posted to the SwipeRefreshLayout's queue, so the spinner stops on the UI thread after the
     * current layout work, even when called right after notifyDataSetChanged.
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
        // Analytics and ad events are sent on every resume, not only on first display.
        App.setEvent("open_screen", "РПЛ", "РПЛ", "view");
        Ad.event("edygbu");
        App.setEvent("tournament_main");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Does nothing with showBack, since that toolbar has no menu. Colours come from AppThemeDark
     * whatever the fragment theme is, and mutate keeps the tint off drawables shared with other
     * screens.
     */
    private void tintMenuIcons(Menu menu) {
        if(showBack) return;
        if (menu != null) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppThemeDark);
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);

                int color = UtilsMethods.getThemedColor(contextThemeWrapper, R.attr.themed_toolbar_iconColor);
                if (item.getIcon() != null) {
                    final Drawable wrapped = item.getIcon();
                    DrawableCompat.setTint(wrapped.mutate(), color);
                }
            }
        }
    }

    @Override
    public void onStart() {
        // Registration in onStart pairs with unregistration in onStop, so events arrive only while
        // the fragment is started. Because the subscriber is sticky, the last posted count is
        // delivered right away.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


    /**
     * ThreadMode.MAIN keeps the toolbar update on the UI thread. A null event is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNotificationCountChange(NotificationCount event) {
        if (event == null) return;
        int count = event.notification_count;
        Log.d(TAG, "notification_count = " + count);
        setToolBarBadge(count, toolbar, R.id.menu);
    }

    /**
     * Shows a single Loader row, then picks the request. For example, id -1 with alias "cup" calls
     * getTournamentList("cup"), while id 7 calls getTournamentInfo(7). With id -1 and an empty
     * alias, getTournamentInfo receives -1.
     */
    private void loadData(){
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        Log.d(TAG, "id_tournament = " + id_tournament);
        Log.d(TAG, "alias = " + alias);
        if(id_tournament == -1 && !TextUtils.isEmpty(alias)){
            mPresenter.getTournamentList(alias);
        } else {
            mPresenter.getTournamentInfo(id_tournament);
        }
    }


    /**
     * Обработчиик кликов в ленте
     */
    OnClickItem clickItem = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int itemType, int posClick) {
            Log.d(TAG, "click type = " + itemType);
            Log.d(TAG, "click item = " + object.getClass().getName());
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            // Covers only positions with a bound holder; positions that
            // findViewHolderForAdapterPosition returns null for are skipped.
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder != null) {
                    adapter.onViewRecycled(viewHolder);
                }
            }
            switch (itemType) {
                case ButtonsConst.ITEM:
                    // dispatch by the clicked object's type
                    switch (object.getObjectType()) {
                        case ObjectTypes.GAME_BEFORE:
                        case ObjectTypes.GAME_PLAY:
                        case ObjectTypes.GAME_AFTER:
                            // The casts rely on each object type matching its class: GAME_* rows
                            // must be SecondScreenGame, tour items TourTableItem, and so on, or a
                            // ClassCastException follows.
                            SecondScreenGame event = (SecondScreenGame) object;
                            mPresenter.navigateToRPLMatch(event.getId(), id_tournament, event, theme, alias);
                            break;
                        case ObjectTypes.SCHEDULE_PURCHASE:
                            OnAirScheduleEx onAirSchedule = (OnAirScheduleEx) object;
                            // A schedule entry without a match cannot open a broadcast, so a toast
                            // is shown instead of navigating.
                            if (onAirSchedule.getMatch() != null) {
                                mPresenter.navigateToRPLMatch(onAirSchedule.getMatch().getId(), id_tournament, onAirSchedule.getMatch(), theme, alias);
                            } else {
                                Toast.makeText(getActivity(), "Не удалось перейти в трансляцию", Toast.LENGTH_LONG).show();
                            }
                            break;
                        case ObjectTypes.NEWS:
                            News news = (News) object;
                            mPresenter.navigateToNews(news.getItem().getId(), 1);
                            break;
                        case ObjectTypes.NEWS_VIDEO:
                            news = (News) object;
                            mPresenter.navigateToVideo(news.getItem().getStream_url(), news.getItem().getOriginal_id(), 0, news.getItem().getTitle(), 0,0);
                            break;
                        case ObjectTypes.RPL_TOUR_ITEM:
                        case ObjectTypes.HK_TOUR_ITEM:
                        case ObjectTypes.BB_TOUR_ITEM:
                            TourTableItem tableItem = (TourTableItem) object;
                            mPresenter.navigateToRPLClub(id_tournament, tableItem.getTeam().getId(), theme, alias);
                            break;
                        case ObjectTypes.CLUB:
                            Club club = (Club) object;
                            mPresenter.navigateToRPLClub(id_tournament, club.getId(), theme, alias);
                            break;
                    }
                    break;
                case ButtonsConst.GOTO:
                    // GOTO clicks must carry an OnAirItem with a non-null channel, because both
                    // the channel's id and title are read.
                    OnAirItem onAirItem = (OnAirItem) object;
                    mPresenter.navigateToSchedule(onAirItem.getChannel().getId(), onAirItem.getChannel().getTitle());
                    break;
                case ButtonsConst.BANNER:
                    BannerItem bannerItem = (BannerItem) object;
                    mPresenter.bannerClick(bannerItem.getClick_url());
                    break;
                case ButtonsConst.VIDEO:
                    News videoNews = (News) object;
                    mPresenter.navigateToVideo(videoNews.getItem().getStream_url(), videoNews.getItem().getOriginal_id(), 0, videoNews.getItem().getTitle(), 0,0);
                    break;
                case ButtonsConst.HEADER:
                    // section header click
                    MainHeader mainHeader = (MainHeader) object;
                    // Each handled header type maps to one navigation call; the schedule gets
                    // alias + "_grille" and the sport alias. Any other value, for example 1, does
                    // nothing.
                    switch (mainHeader.getType()) {
                        case 2:
                            mPresenter.navigateToTvPrograms(-1);
                            break;
                        case 0:
                            mPresenter.navigateToRPLSchedule(id_tournament, theme, alias + "_grille", alias_sport);
                            break;
                        case 3:
                            mPresenter.navigateToRPLTourTable(id_tournament, true, theme, alias, false);
                            break;
                        case 4:
                            mPresenter.navigateToRPLNews("news",id_tournament, theme);
                            break;
                        case 5:
                            mPresenter.navigateToRPLNews("video",id_tournament, theme);
                            break;
                    }
                    break;
                case ButtonsConst.RETRY:
                    // reload
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    Log.d(TAG, "id_tournament = " + id_tournament);
                    loadData();
                    break;
            }

        }
    };
}
