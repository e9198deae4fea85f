/*
 * Shows a tournament standings table in a RecyclerView, fed by RPLTourTablePresenter through the
 * RPLTourTableView callbacks. onCreate reads the tournament, the two club ids, the theme, the
 * alias and the layout mode from the arguments. onActivityCreated shows a Loader row and asks for
 * tournament info, and onLoadTournamentInfo then decides whether the club pair goes with the table
 * request. onLoadTableData rebuilds the list as one table, as tabbed groups or as stacked titled
 * groups. The adapter, the tab callback and every view callback edit the same list object in
 * place.
 */
package ru.zenrovik.android.ui.rpl.rpl_tour_table;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.tournament.Legends;
import ru.zenrovik.android.models.tournament.TableResponse;
import ru.zenrovik.android.models.tournament.TourHeader;
import ru.zenrovik.android.models.tournament.TourTableDirHeader;
import ru.zenrovik.android.models.tournament.TourTableItem;
import ru.zenrovik.android.models.tournament.TournamentInfoResponse;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.rpl.rpl_tour_table.adapter.RPLTourTableAdapter;
import ru.zenrovik.android.widgets.RoundTab.RoundTabLayout;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class RPLTourTableFragment extends BaseFragment implements RPLTourTableView {

    public static final String TAG = "RPLTourTableFragment";

    @Inject PreferenceHelper preferences;

    /**
     * RPLTourTableFragment$$PresentersBinder assigns this field directly, so it stays
     * package-private.
     */
    @InjectPresenter RPLTourTablePresenter mPresenter;

    /**
     * Packs the values that onCreate reads back. Passing -1 for either club turns both club
     * highlighting and the club filter off, because every check needs both ids above -1: club_1=5
     * with club_2=-1 sends a null filter.
     */
    public static Bundle getBundleArgument(int id_tournament, boolean isTheme, int club_1, int club_2, int theme,
                                           String alias, boolean headers) {
        Bundle bundle = new Bundle();
        bundle.putInt(TOURNAMENT, id_tournament);
        bundle.putBoolean(TOOLBAR, isTheme);
        bundle.putInt(CLUB1, club_1);
        bundle.putInt(CLUB2, club_2);
        bundle.putInt(THEME, theme);
        bundle.putString(ALIAS, alias);
        bundle.putBoolean(HEADERS, headers);
        return bundle;
    }

    public static RPLTourTableFragment getNewInstance(int id_tournament, boolean toolbar, int club_1, int club_2,
                                                      int theme, String alias, boolean headers) {
        RPLTourTableFragment fragment = new RPLTourTableFragment();
        fragment.setArguments(getBundleArgument(id_tournament, toolbar, club_1, club_2, theme, alias, headers));
        return fragment;
    }

    /**
     * A null bundle leaves the arguments unset, so onCreate keeps the field defaults. Both clubs
     * then stay 0 rather than -1, which counts as a set pair, and theme stays 0.
     */
    public static RPLTourTableFragment getNewInstance(Bundle bundle) {
        RPLTourTableFragment fragment = new RPLTourTableFragment();
        if (bundle != null) fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keys shared by the arguments bundle and the saved state; CLUB1 and CLUB2 appear in both.
     */
    private static final String TOURNAMENT = "tournament";
    private static final String TOOLBAR = "toolbar";
    private static final String CLUB1 = "club1";
    private static final String CLUB2 = "club2";
    private static final String LIST = "list";
    private static final String THEME = "theme";
    private static final String ALIAS = "alias";
    private static final String HEADERS = "headers";
    private static final String SAVED_LAYOUT_MANAGER = "layout_state";

    private int id_tournament;
    private boolean show_toolbar;
    /**
     * Ids of the two clubs whose table rows get state 1 and which form the table filter; -1 means
     * none.
     */
    private int club1, club2;
    /**
     * Theme resource for the ContextThemeWrapper. It defaults to R.style.AppTheme when arguments
     * exist but THEME is missing.
     */
    private int theme = 0;
    private String alias;
    private boolean headers;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private Toolbar toolbar;
    private RoundTabLayout tabs;

    /**
     * Held here between onViewStateRestored and the first successful table load. At restore time
     * the list shows only the Loader row, so the scroll state is applied later.
     */
    private Parcelable layoutManagerSavedState;

    private RPLTourTableAdapter adapter;
    /**
     * Rows in display order: a Loader, an ErrorItem or an Empty row alone, or headers,
     * TourTableItem rows and Legends rows.
     */
    private ArrayList<BaseObject> list;

    /**
     * Last table response. It is null until the first load, and the tab callback redraws from it
     * without a new request.
     */
    private TableResponse table;

    /**
     * Tab titles. They are rebuilt only when the tabs first become visible.
     */
    private ArrayList<String> tabList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so preferences is already set while the base
        // class runs its onCreate.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // A retained instance keeps list, table and the club ids across configuration changes.
        // This onCreate then runs only when the fragment is created anew.
        setRetainInstance(true);

        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);

        // onCreateView builds the adapter only after this, so the adapter gets this list object.
        list = new ArrayList<>();

        if (getArguments() != null) {
            id_tournament = getArguments().getInt(TOURNAMENT);
            show_toolbar = getArguments().getBoolean(TOOLBAR);
            // A missing club key falls back to -1, which turns highlighting off.
            club1 = getArguments().getInt(CLUB1, -1);
            club2 = getArguments().getInt(CLUB2, -1);
            theme = getArguments().getInt(THEME, R.style.AppTheme);
            alias = getArguments().getString(ALIAS);
            headers = getArguments().getBoolean(HEADERS);
        }

        // Saved club ids override the arguments. A pair set by reloadData therefore survives
        // recreation.
        if (savedInstanceState != null) {
            club1 = savedInstanceState.getInt(CLUB1, club1);
            club2 = savedInstanceState.getInt(CLUB2, club2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView savedInstanceState = " + savedInstanceState);
        Log.d(TAG, "onCreateView getView() = " + getView());

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), theme);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);

        // A retained fragment may already have its view; reuse it instead of inflating again
        View root;

        // The reused view keeps the adapter built with it; a new adapter is made only together
        // with a new view.
        if (getView() != null) {
            root = getView();
        } else {
            root = localInflater.inflate(R.layout.fragment_rpl_main, container, false);
            // Built with each new view, so rows inflate from the current activity. The adapter
            // holds this same list object. Every later update clears and refills it in place, so
            // list must never be reassigned.
            adapter = new RPLTourTableAdapter(contextThemeWrapper, list, clickItem);
        }

        // The views are looked up every time so that these fields point at the current root.
        recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) root.findViewById(R.id.swipeRefresh);
        toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        tabs = (RoundTabLayout) root.findViewById(R.id.tabs);

        initControls();
        initToolbar();

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);

        // Each time the activity is created, the list resets to one Loader row and the chain
        // starts over. Tournament info comes first, and its answer in onLoadTournamentInfo issues
        // the table request.
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();

        mPresenter.getTournamentInfo(id_tournament);
    }

    private void initControls() {
        // With no activity, nothing here is set up, including the refresh and tab listeners.
        if (getActivity() == null) return;

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        recyclerView.addItemDecoration(new SpacesItemDecoration(
                getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));

        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is ignored while the presenter reports a load in progress. Unlike
                // onLoadTournamentInfo, it ignores the tournament's filter mode and sends the pair
                // whenever both ids are above -1: club1=12 with club2=-1 sends null.
                if (!mPresenter.getLoadState())
                    mPresenter.getTable(id_tournament, club1 > -1 && club2 > -1 ? new ArrayList<>(Arrays
                                                                                                          .asList(
                                                                                                                  club1,
                                                                                                                  club2))
                            : null);
            }
        });

        tabs.setOnTabSelected(new RoundTabLayout.RoundTabLayoutCallback() {
            @Override
            public void onTabSelected(int position) {
                // Switching tabs rebuilds the list from the cached table. With no table yet, or a
                // position past the group count, the list stays as it is. Unlike onLoadTableData,
                // an empty group still gets a TourHeader and no Empty row.
                if (table != null && table.getResult() != null && position < table.getResult().size()) {
                    list.clear();
                    list.add(new TourHeader(table.getResult().get(position).getSport()));
                    list.addAll(table.getResult().get(position).getItems());
                    if (table.getResult().get(position).getLegend() != null
                            && table.getResult().get(position).getLegend().size() > 0) {
                        list.add(new Legends(table.getResult().get(position).getLegend()));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The tabs start hidden. onLoadTableData shows them for the first multi-group response
        // without headers, and their visibility then tells later loads not to rebuild the titles.
        tabs.setVisibility(View.GONE);
    }

    private void initToolbar() {
        // With a toolbar, the navigation click goes through onBackPressed to the presenter;
        // without one, the toolbar is hidden.
        if (show_toolbar) {
            toolbar.setTitle("Турнирная таблица");
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back
                    onBackPressed();
                }
            });
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Handles row clicks by view id. ITEM opens the club screen for the clicked team. RETRY shows
     * a Loader and asks for the table again with the both-ids rule, skipping tournament info.
     * BANNER passes the banner's click URL to the presenter. As a field it already exists when
     * onCreateView hands it to the adapter.
     */
    OnClickItem clickItem = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int viewId, int position) {
            switch (viewId) {
                case ButtonsConst.ITEM:
                    mPresenter.navigateToRPLClub(id_tournament, ((TourTableItem) item).getTeam().getId(), theme,
                                                 alias);
                    break;
                case ButtonsConst.RETRY:
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.getTable(id_tournament, club1 > -1 && club2 > -1 ? new ArrayList<>(Arrays.asList(club1,
                                                                                                                club2))
                            : null);
                    break;
                case ButtonsConst.BANNER:
                    BannerItem bannerItem = (BannerItem) item;
                    mPresenter.bannerClick(bannerItem.getClick_url());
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
     * Replaces every row, including a table already shown, with the single error row, and
     * re-enables pull-to-refresh.
     */
    @Override
    public void onError(ErrorItem error) {
        Log.d(TAG, "onError");
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
        swipeRefresh.setEnabled(true);
        stopLoad();
    }

    @Override
    public void onNetworkError() {
        Log.d(TAG, "onNetworkError");
        // Same as onError, with a fixed error row built here.
        list.clear();
        list.add(new ErrorItem("Ошибка", "Нет интернет соединения"));
        adapter.notifyDataSetChanged();
        stopLoad();
        swipeRefresh.setEnabled(true);
        getActivity();
    }

    @Override
    public void onLoadTableData(TableResponse response) {
        Log.d(TAG, "onLoadTableData");

        table = response;
        list.clear();

        if (response.getResult() != null && response.getResult().size() > 0) {
            if (response.getResult().size() == 1) {
                // With one group, a title header appears only when headers is set and the title is
                // not empty.
                if (headers && !TextUtils.isEmpty(response.getResult().get(0).getTitle())) list.add(
                        new TourTableDirHeader(response.getResult().get(0).getTitle()));

                list.add(new TourHeader(response.getResult().get(0).getSport()));

                // The state is set on the response's own row objects, so table holds the marked
                // rows too: club1=3 and club2=7 mark the rows of teams 3 and 7. Nothing here
                // resets a row to another state.
                if (club1 > -1 && club2 > -1) {
                    for (int j = 0; j < response.getResult().get(0).getItems().size(); j++) {
                        if (response.getResult().get(0).getItems().get(j).getTeam().getId() == club1
                                || response.getResult().get(0).getItems().get(j).getTeam().getId() == club2) {
                            response.getResult().get(0).getItems().get(j).setState(1);
                        }
                    }
                    list.addAll(response.getResult().get(0).getItems());
                } else {
                    list.addAll(response.getResult().get(0).getItems());
                }

                if (response.getResult().get(0).getLegend() != null && response.getResult().get(0).getLegend().size()
                        > 0) {
                    list.add(new Legends(response.getResult().get(0).getLegend()));
                }
            } else if (response.getResult().size() > 1) {
                // Турнирная таблица с табами
                if (!headers) {
                    // Hidden tabs mean this is the first multi-group load. The titles become the
                    // tab labels and the list shows group 0.
                    if (tabs.getVisibility() != View.VISIBLE) {
                        tabList.clear();
                        for (int i = 0; i < response.getResult().size(); i++) {
                            tabList.add(response.getResult().get(i).getTitle());
                        }
                        tabs.setupWidthList(tabList, 0);
                        tabs.setVisibility(View.VISIBLE);
                        // An empty group shows an Empty row in place of its header and rows. Its
                        // legend is still appended when present.
                        if (response.getResult().get(0).getItems() != null && response.getResult().get(0).getItems()
                                .size() > 0) {
                            list.add(new TourHeader(response.getResult().get(0).getSport()));
                            list.addAll(response.getResult().get(0).getItems());
                        } else {
                            list.add(
                                    new Empty("Список пуст", "Нет данных по турнирной таблице", R.drawable.ic_stats));
                        }
                        if (response.getResult().get(0).getLegend() != null && response.getResult().get(0).getLegend()
                                .size() > 0) {
                            list.add(new Legends(response.getResult().get(0).getLegend()));
                        }
                    } else {
                        // Later loads show the currently selected group from the new response. The
                        // tab titles are not rebuilt, so they stay those of the first response.
                        int pos = tabs.getSelectedTab();
                        if (response.getResult().get(pos).getItems() != null && response.getResult().get(pos).getItems()
                                .size() > 0) {
                            list.add(new TourHeader(response.getResult().get(pos).getSport()));
                            list.addAll(response.getResult().get(pos).getItems());
                        } else {
                            list.add(
                                    new Empty("Список пуст", "Нет данных по турнирной таблице", R.drawable.ic_stats));
                        }
                        if (response.getResult().get(pos).getLegend() != null && response.getResult().get(pos)
                                .getLegend().size() > 0) {
                            list.add(new Legends(response.getResult().get(pos).getLegend()));
                        }
                    }

                    // Турнирная таблица с заголовками
                } else {
                    // Each group with rows adds a title header when the title is not empty, a
                    // TourHeader, its rows and a Legends row whenever the legend is not null, even
                    // an empty one. Groups without rows add nothing.
                    for (int i = 0; i < response.getResult().size(); i++) {
                        if (response.getResult().get(i).getItems().size() > 0) {

                            if (club1 > -1 && club2 > -1) {
                                for (int j = 0; j < response.getResult().get(i).getItems().size(); j++) {
                                    if (response.getResult().get(i).getItems().get(j).getTeam().getId() == club1
                                            || response.getResult().get(i).getItems().get(j).getTeam().getId
                                            () == club2) {
                                        response.getResult().get(i).getItems().get(j).setState(1);
                                    }
                                }
                            }

                            if (!TextUtils.isEmpty(response.getResult().get(i).getTitle())) {
                                list.add(new TourTableDirHeader(response.getResult().get(i).getTitle()));
                            }

                            // Спорт
                            list.add(new TourHeader(response.getResult().get(i).getSport()));
                            list.addAll(response.getResult().get(i).getItems());
                            if (response.getResult().get(i).getLegend() != null) {
                                list.add(new Legends(response.getResult().get(i).getLegend()));
                            }
                        }
                    }
                }
            }
            // The restore runs after the notify, so the saved scroll position applies to the full
            // table and not to the Loader row.
            adapter.notifyDataSetChanged();
            stopLoad();

            restoreLayoutManagerPosition();
        } else {
            list.add(new Empty("Список пуст", "Нет данных по турнирной таблице", R.drawable.ic_stats));
            adapter.notifyDataSetChanged();
            stopLoad();
        }
    }

    @Override
    public void onLoadTournamentInfo(TournamentInfoResponse response) {
        // The club pair goes with the request only when the filter is not empty, is not "full",
        // isFiltered is true and both ids are above -1. Every other case requests the unfiltered
        // table.
        if (!TextUtils.isEmpty(response.getResult().getFilter()) && !response.getResult().getFilter().equals
                ("full")) {
            if (response.getResult().isFiltered()) {
                mPresenter.getTable(id_tournament, club1 > -1 && club2 > -1 ? new ArrayList<>(Arrays.asList(club1,
                                                                                                            club2))
                        : null);
            } else {
                mPresenter.getTable(id_tournament, null);
            }
        } else {
            mPresenter.getTable(id_tournament, null);
        }
    }

    private void stopLoad() {
        // Posted to the UI thread's queue, so it runs after the current callback returns. It stops
        // the refresh spinner and keeps pull-to-refresh enabled.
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
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Always reports the press as handled and leaves navigation to the presenter.
     */
    @Override
    public boolean onBackPressed() {
        mPresenter.back();
        return true;
    }

    /**
     * Lets a host change the highlighted clubs and the filter mode without recreating the
     * fragment. The ids are stored first, so later refreshes, retries, highlighting and saved
     * state all use them. The rule matches onLoadTournamentInfo, with filter and isFilter passed
     * in: filter "full" always sends null.
     */
    public void reloadData(int club1, int club2, String filter, boolean isFilter) {
        this.club1 = club1;
        this.club2 = club2;
        if (!TextUtils.isEmpty(filter) && !filter.equals("full") && isFilter) {
            mPresenter.getTable(id_tournament, club1 > -1 && club2 > -1 ? new ArrayList<>(Arrays.asList(club1, club2))
                    : null);
        } else {
            mPresenter.getTable(id_tournament, null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");
        // These ids feed onCreate when the fragment is recreated.
        outState.putInt(CLUB1, club1);
        outState.putInt(CLUB2, club2);
        outState.putParcelableArrayList(LIST, list);

        // The scroll state is saved only while a view with a layout manager exists.
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            outState.putParcelable(SAVED_LAYOUT_MANAGER, recyclerView.getLayoutManager().onSaveInstanceState());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The state is kept here, not applied now; restoreLayoutManagerPosition applies it
            // once the table data arrives.
            layoutManagerSavedState = savedInstanceState.getParcelable(SAVED_LAYOUT_MANAGER);
        }
        super.onViewStateRestored(savedInstanceState);
    }

    private void restoreLayoutManagerPosition() {
        // Applied once and then cleared, so later refreshes and reloads do not jump back to the
        // old position.
        if (layoutManagerSavedState != null && recyclerView != null && recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(layoutManagerSavedState);
            layoutManagerSavedState = null;
        }
    }

}
