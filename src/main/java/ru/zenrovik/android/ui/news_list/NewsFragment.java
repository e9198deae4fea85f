/*
 * Shows a paged news feed with a toolbar filter spinner, category tabs, search and
 * pull-to-refresh, and leaves all loading to NewsPresenter, which reports back through the
 * NewsView callbacks such as onLoadData and onError. Two lists are shared by everything here: list
 * feeds NewsAdapter and listCategory feeds the tabs and NewsCategoryAdapter, and both survive as a
 * retained instance and through the saved bundle. The order is fixed: onCreate injects
 * dependencies and restores the lists, onCreateView builds the adapters and wires the views, and
 * onActivityCreated starts the first load or rebuilds the tabs. A Loader item at the end of the
 * feed tells the scroll listener to request the next page. The presenter's load state blocks
 * duplicate requests and is cleared 100 ms after a page arrives.
 */
package ru.zenrovik.android.ui.news_list;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.FilterParams;
import ru.zenrovik.android.models.V2.InfoDialog;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.news.News;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.news_list.adapter.NewsAdapter;
import ru.zenrovik.android.ui.news_list.adapter.NewsCategoryAdapter;
import ru.zenrovik.android.widgets.MaterialToolbarSpinner;
import ru.zenrovik.android.widgets.RoundTab.RoundTabLayout;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class NewsFragment extends BaseFragment implements NewsView {

    public static final String TAG = "NewsFragment";
    /**
     * Bundle keys: onSaveInstanceState stores the two lists under them and onCreate reads them
     * back.
     */
    private static final String LIST = "list";
    private static final String LIST_CATEGORIES = "list_categories";
    private NewsAdapter adapter;
    private NewsCategoryAdapter categoryAdapter;
    private MaterialToolbarSpinner filter;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    /**
     * Mixed feed items (News, Loader, Empty, ErrorItem, InfoDialog, banners); the same object is
     * handed to NewsAdapter in onCreateView.
     */
    private ArrayList<BaseObject> list;
    /**
     * Category items behind the tabs; each element is cast to Category, and a tab position indexes
     * this list directly.
     */
    private ArrayList<BaseObject> listCategory;
    private RoundTabLayout tabs;
    @Inject
    CallbackResults callbackResults;
    @InjectPresenter
    NewsPresenter mPresenter;
    private boolean searchViewExpanded = false;
    /**
     * Set when the lists come back from saved state or the view state is restored; the spinner
     * listener uses it up once, so the selection event that follows a restore does not reload the
     * feed.
     */
    private boolean restored = false;
    private Toolbar toolbar;
    private MenuItem mSearchMenuItem;
    private SearchView searchView;
    @Inject
    PreferenceHelper preferences;
    private String[] spinner_filter;
    private View divider;
    /**
     * Spinner position last chosen by the user; it is only read to build the analytics label when
     * a tab is picked.
     */
    private int last_filter_id = 0;

    private SearchQueryValidator searchQueryValidator = new SearchQueryValidator();
    private LinearLayout main;

    /**
     * Accepts 2 to 99 characters drawn from Latin letters, the а–я and А–Я ranges, digits,
     * underscore and a few punctuation marks such as space, dot, comma and colon; e.g. "ab"
     * matches, while "a" is too short and "ab!" has a character outside the set.
     */
    public class SearchQueryValidator {

        private static final String SEARCH_PATTERN = "^[a-zA-Z0-9_а-яА-Я-:., ]{2,99}$";
        private Pattern pattern;
        private Matcher matcher;

        public SearchQueryValidator() {
            pattern = Pattern.compile(SEARCH_PATTERN);
        }

        public boolean validate(final String search_query) {
            matcher = pattern.matcher(search_query);
            return matcher.matches();
        }
    }

    /**
     * Routes adapter clicks by button type: RETRY reloads from page 1, BANNER passes the banner's
     * click URL to the presenter, and every other type goes to the presenter's item handler.
     */
    private OnClickItem adapterClickListener = (object, type, position) -> {
        //if user make a click on item - first of all we have to hide the keyboard
        hideKeyboard(getView());
        switch (type) {
            case ButtonsConst.RETRY: {
                getData();
                break;
            }
            case ButtonsConst.BANNER: {
                BannerItem item = (BannerItem) object;
                mPresenter.bannerClick(item.getClick_url());
                break;
            }
            default: {
                mPresenter.onClickItem(object, type, position, getActivity());
                if (preferences.isLogin()) {
                    // For a logged-in user the clicked row is redrawn on a later pass of the
                    // message loop, after the presenter has handled the click.
                    new Handler().post(() -> adapter.notifyItemChanged(position));
                }
            }
        }
    };

    /**
     * Always attaches an empty arguments bundle.
     */
    public static NewsFragment getNewInstance() {
        final NewsFragment newsFragment = new NewsFragment();
        newsFragment.setArguments(new Bundle());
        return newsFragment;
    }

    /**
     * Called to create the presenter, so callbackResults must already be injected; onCreate
     * injects before it calls super.onCreate.
     */
    @ProvidePresenter
    NewsPresenter providePresenter() {
        return new NewsPresenter(callbackResults);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection runs before the superclass onCreate so the injected fields exist by the time
        // the presenter is provided.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Because the instance is retained, list and listCategory can already hold data when no
        // saved bundle is passed in.
        setRetainInstance(true);
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);
        if (savedInstanceState != null) {
            list = savedInstanceState.getParcelableArrayList(LIST);
            listCategory = savedInstanceState.getParcelableArrayList(LIST_CATEGORIES);
            restored = true;
        }
        // A non-null list at this point, whether it came from the bundle or was retained, marks
        // the fragment as restored.
        if (list == null) {
            list = new ArrayList<>();
        } else {
            restored = true;
        }

        if (listCategory == null) {
            listCategory = new ArrayList<>();
        }
        // One filter definition per spinner position; each is parsed into FilterParams with Gson.
        spinner_filter = getResources().getStringArray(R.array.news_filters_values);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root;
        // If the fragment already has a view, that root and the existing adapters are reused;
        // otherwise a new layout is inflated.
        if (getView() != null) {
            root = getView();
        } else {
            root = inflater.inflate(R.layout.fragment_news_v1, container,
                    false);
            // Built with each new view over the retained lists, so they hold the current activity.
            adapter = new NewsAdapter(getActivity(), list, adapterClickListener);
            categoryAdapter = new NewsCategoryAdapter(getActivity(), listCategory);
        }

        // Views are looked up again on every call so the fields point into the current root.
        recyclerView = root.findViewById(R.id.recyclerView);
        tabs = root.findViewById(R.id.tabs);

        divider = root.findViewById(R.id.divider);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        toolbar = root.findViewById(R.id.toolbar);
        filter = root.findViewById(R.id.filter);

        //container for layout transitions
        main = root.findViewById(R.id.main);

        // initControls needs the adapter, tabs and main set above, and its tab callback later
        // reads spinnerAdapter, which initSpinner creates; initSpinner needs spinner_filter from
        // onCreate.
        initControls();
        initToolbar();
        initSpinner();

        return root;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);

        // On a first launch with an empty feed, loading starts with the saved header filter;
        // otherwise the tabs are rebuilt from any categories already held.
        if (savedInstanceState == null && list.size() <= 0) {
            int id_hf = preferences.geHeaderNewsFilterId();
            int f_id = 0;
            // A stored filter id outside the array falls back to 0; e.g. a stored 9 with only 5
            // definitions loads filter 0.
            if (id_hf < spinner_filter.length) {
                f_id = id_hf;
            }
            Log.d(TAG, "onActivityCreated1 id_hf = " + f_id);
            if (f_id > 0) {
                FilterParams filterParams = new Gson().fromJson(spinner_filter[f_id], FilterParams.class);
                if (filterParams != null) {
                    // Filter position 2 does not get the stored category; every other position
                    // does.
                    if (f_id != 2) {
                        filterParams.setCategory(preferences.getFilterCategory());
                    }
                    // The feed is reset to a single Loader before the request, so a spinner row
                    // shows while page data is pending.
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.getNewsF(filterParams);
                } else {
                    // If the definition parses to null, a plain first-page load is used instead.
                    getData();
                }
            } else {
                // Position 0 takes the same path but always applies the stored category.
                FilterParams filterParams = new Gson().fromJson(spinner_filter[f_id], FilterParams.class);
                if (filterParams != null) {
                    filterParams.setCategory(preferences.getFilterCategory());
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.getNewsF(filterParams);
                } else {
                    getData();
                }
            }
        } else if (listCategory.size() > 0) {
            // Tab titles are built in category order so a tab index matches a listCategory index.
            ArrayList<String> st = new ArrayList<>();
            for (int i = 0; i < listCategory.size(); i++) {
                st.add(((Category) listCategory.get(i)).getName());
            }
            int id_hf = preferences.geHeaderNewsFilterId();
            if (id_hf >= spinner_filter.length) {
                id_hf = 0;
            }
            int pos = preferences.getCategoryNewsFilter();
            Log.d(TAG, "onActivityCreated2 id_hf = " + id_hf);
            // At filter position 2 the tabs and divider stay hidden; at any other position they
            // are shown.
            if (id_hf != 2) {
                tabs.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            }
            tabs.setupWidthList(st, pos);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 100);
            if (id_hf == 2) {
                tabs.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
        } else {
            // With no categories yet the tabs stay hidden until onLoadCategoriesData supplies
            // them.
            tabs.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    private void initControls() {
        // When the fragment is detached it returns before any listener is set.
        if (getActivity() == null) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(
                getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height), 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Turning off change animations makes notifyItemChanged, used for like updates, redraw
        // rows in place without a crossfade.
        if (recyclerView.getItemAnimator() != null)
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh is ignored while a load is running; otherwise the feed is
                // emptied and page 1 is requested without adding a Loader item.
                if (!mPresenter.getLoadState()) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    mPresenter.getNews(1);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (list.size() > 0 && list != null) {
                    int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // load the next page once the trailing loader item becomes visible
                    if (list.size() - 1 == lastPosition && list.get(lastPosition).getObjectType() == ObjectTypes.LOADER) {
                        // The load-state check stops repeated scroll events from requesting the
                        // same next page twice.
                        if (!mPresenter.getLoadState()) {
                            Log.d(TAG, "on Scroll Loading");
                            mPresenter.getNextNews();
                        }
                    }
                }
            }
        });
        //tabs
        tabs.setOnTabSelected(new RoundTabLayout.RoundTabLayoutCallback() {
            @Override
            public void onTabSelected(int position) {
                Log.d(TAG, "onTabSelected " + position);
                // Checks only the chosen category, stores its id and tab position, replaces the
                // feed with a Loader and asks the presenter for that category.
                if (listCategory != null && listCategory.size() > 0 && position > -1) {
                    for (int i = 0; i < listCategory.size(); i++) {
                        ((Category) listCategory.get(i)).setChecked(false);
                    }
                    ((Category) listCategory.get(position)).setChecked(true);
                    categoryAdapter.notifyDataSetChanged();
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    preferences.setFilterCategory(((Category) listCategory.get(position)).getId());
                    preferences.setCategoryNewsFilter(position);
                    mPresenter.onClickCategoryItem(listCategory.get(position));
                    // The analytics label joins the current filter title with the category name.
                    App.setEvent("open_screen", spinnerAdapter.getItem(last_filter_id) + "-" + ((Category) listCategory.get(position)).getName(), "Новости", "view");
                }
            }
        });
        // Makes main animate layout changes of its children, such as the tab row appearing or
        // disappearing.
        main.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    }

    /**
     * Init toolbar for nav toolbar actions
     */
    private void initToolbar() {
        toolbar.inflateMenu(R.menu.menu_news);
        //init search
        initSearch(toolbar.getMenu());
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Only the menu item is handled here; any other item returns false so its default
                // handling goes on.
                if (menuItem.getItemId() != R.id.menu) return false;
                mPresenter.navigateToMenu();
                return true;
            }
        });
        //menu listener
        toolbar.getMenu().findItem(R.id.menu).getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.navigateToMenu();
            }
        });
        // The badge starts at zero and onNotificationCountChange updates it.
        setToolBarBadge(0, toolbar, R.id.menu);
    }

    /**
     * Init toolbar search
     *
     * @param menu - search menu
     */
    private void initSearch(Menu menu) {
        if (menu == null) return;
        mSearchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) mSearchMenuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String q) {
                // Empty submissions do nothing, invalid ones show a toast, and valid ones replace
                // the feed with a Loader and start a search; the keyboard is hidden in every case
                // and true marks the submit as handled.
                if (!TextUtils.isEmpty(q)) {
                    if (searchQueryValidator.validate(q)) {
                        list.clear();
                        list.add(new Loader());
                        adapter.notifyDataSetChanged();
                        mPresenter.getNewsQ(q);
                    } else {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.validate_search_error, Toast.LENGTH_LONG).show();
                        }
                    }
                }
                hideKeyboard(getView());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                Log.d(TAG, "onClose");
                return false;
            }
        });
        mSearchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                Log.d(TAG, "onMenuItemActionExpand");
                searchViewExpanded = true;
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                Log.d(TAG, "onMenuItemActionCollapse");
                // Collapsing the search empties the feed, clears the query in the presenter and
                // reloads page 1.
                searchViewExpanded = false;

                list.clear();
                adapter.notifyDataSetChanged();
                mPresenter.resetQ("");
                mPresenter.refresh(1);

                hideKeyboard(getView());
                return true;
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        App.setEvent("open_screen", "Новости", "Новости", "view");
        Ad.event("7yakp1");
    }

    @Override
    public void onLoadData(final ArrayList<News> _list,
                           final boolean next, final boolean isLastPage) {
        Log.d(TAG, "onLoadData");
        adapter.removeExtends();

        // Taken after removeExtends, so a range insert starts where the new items begin.
        final int last_count = list.size();

        try {
            if (_list != null && _list.size() > 0) {
                adapter.removeExtends();
                list.addAll(_list);
                // The trailing Loader is what the scroll listener watches for when it requests the
                // next page.
                if (!isLastPage)
                    list.add(new Loader());
                //put the special marker item that opens the dialog for choosing
                //favorite sports
                if (preferences.showNewPersonalNotify()
                        && preferences.isLogin()
                        && App.getUserInfo() != null
                        && (App.getUserInfo().getFavorite_sports() == null
                        || App.getUserInfo().getFavorite_sports().size() == 0)) {
                    // The info dialog item is only inserted while the spinner is at position 7.
                    if (filter != null && filter.getSpinner().getSelectedItemPosition() == 7)
                        list.add(0, new InfoDialog());
                }
                // next selects a range insert starting at the old size unless an info dialog
                // item heads the list; otherwise the whole list is rebound.
                if (!next || list.get(0) instanceof InfoDialog) {
                    adapter.notifyDataSetChanged();
                } else {
                    // E.g. with last_count 20 and 10 news items, 10 inserted rows are announced
                    // from position 20 when more pages follow, and 9 on the last page.
                    adapter.notifyItemRangeInserted(last_count, isLastPage ?
                            _list.size() - 1 : _list.size());
                }
            } else {
                // A null or empty page appends an Empty marker instead.
                adapter.removeExtends();
                list.add(new Empty());
                adapter.notifyDataSetChanged();
            }
        } finally {
            // Load state and the refresh indicator are cleared 100 ms later on the main thread,
            // even if building the list threw.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.setLoadState(false);
                    swipeRefresh.setRefreshing(false);
                }
            }, 100);

        }

        // Categories are requested after a feed response only while the category list is still
        // empty, so normally only once.
        categoryAdapter.notifyDataSetChanged();
        if (listCategory != null && listCategory.size() > 0)
            tabs.setVisibility(filter.getSpinner().getSelectedItemPosition() == 2 ? View.GONE : View.VISIBLE);
        if (listCategory != null && listCategory.size() <= 0) {
            listCategory.clear();
            mPresenter.getCategories();
        }

    }

    @Override
    public void onLoadCategoriesData(ArrayList<Category> _categories) {
        Log.d(TAG, "onLoadCategoriesData");

        if (_categories != null && _categories.size() > 0) {
            listCategory.clear();
            listCategory.addAll(_categories);
            final int pos = preferences.getCategoryNewsFilter();
            if (listCategory.size() > 0) {
                // The saved tab position is used when it is above 0 and inside the list; otherwise
                // the first category is checked; e.g. a saved 5 with 3 categories checks index 0.
                if (pos > 0 && listCategory.size() > pos) {
                    listCategory.get(pos).setChecked(true);
                } else {
                    listCategory.get(0).setChecked(true);
                }
            }
            categoryAdapter.notifyDataSetChanged();
            Log.d(TAG, "filter.getSpinner().getSelectedItemPosition() = " + filter.getSpinner().getSelectedItemPosition());
            tabs.setVisibility(filter.getSpinner().getSelectedItemPosition() == 2 ? View.GONE : View.VISIBLE);
            final ArrayList<String> st = new ArrayList<>();
            for (int i = 0; i < listCategory.size(); i++) {
                st.add(((Category) listCategory.get(i)).getName());
            }
            // Tab titles and the selected tab are applied 100 ms later, from the final copy built
            // above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabs.setupWidthList(st, pos);
                }
            }, 100);
        } else {
            // An empty or null result hides the tabs.
            tabs.setVisibility(View.GONE);
        }


    }


    @Override
    public void onError(ErrorItem error) {
        Log.d(TAG, "onError");
        // Replaces the whole feed with the error item; a RETRY click coming from the adapter
        // reloads through getData.
        adapter.removeExtends();
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
        tabs.setVisibility(View.GONE);
        getActivity();
        // The refresh indicator is stopped on a later pass of the view's message queue.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onCategoriesError(ErrorItem error) {
        Log.d(TAG, "onCategoriesError");
        // Clearing the categories makes the next onLoadData request them again; the tabs are
        // hidden on a later loop pass.
        listCategory.clear();
        categoryAdapter.notifyDataSetChanged();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                tabs.setVisibility(View.GONE);
            }
        });

        getActivity();
    }


    @Override
    public void onSetLikes(LikesResponse likes, int position) {
        Log.d(TAG, "onSetLikes " + position);
        // Ignored once the fragment is detached or the response has no result.
        if (getActivity() == null || likes == null || likes.getResult() == null) return;
        // Counts are written only while the position is still inside the list, and the item there
        // is cast to News.
        if (list.size() > position) {
            Log.d(TAG, "onSetLikes " + position);
            ((News) list.get(position)).getItem().setLikes(likes.getResult().getLikes());
            ((News) list.get(position)).getItem().setDislikes(likes.getResult().getDislikes());
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onSetLikesError(ErrorItem error) {
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    /**
     * Created by initSpinner; the tab callback reads it for analytics labels.
     */
    private FilterToolbarAdapter spinnerAdapter;


    /**
     * Fills the toolbar spinner with filter titles, selects the saved filter, or 0 if it is out of
     * range, then listens for changes.
     */
    private void initSpinner() {
        spinnerAdapter = new FilterToolbarAdapter(getActivity());
        // This local list holds spinner titles and hides the feed field, which is why the feed is
        // reached below as NewsFragment.this.list.
        ArrayList<String> list = new ArrayList<>();
        String[] _list = getResources().getStringArray(R.array.news_filters);
        for (int i = 0; i < _list.length; i++) {
            list.add(_list[i]);
        }
        spinnerAdapter.setList(list);

        filter.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        filter.setAdapter(spinnerAdapter);
        if (preferences.geHeaderNewsFilterId() >= list.size()) {
            filter.getSpinner().setSelection(0);
        } else {
            filter.getSpinner().setSelection(preferences.geHeaderNewsFilterId());
        }
        filter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, View view, final int position, long id) {
                Log.d(TAG, "filter = " + spinner_filter[position]);

                Log.d(TAG, "restored = " + restored);

                // When restored is set, the event only clears it, so the first selection after a
                // restore neither reloads the feed nor overwrites the saved filter.
                if (!restored) {

                    Gson gson = new Gson();
                    for (int i = 0; i < listCategory.size(); i++) {
                    }

                    // A filter change reloads only when categories are known; the category used is
                    // the selected tab, or the first category at position 2.
                    if (listCategory.size() > 0) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, 10);


                        categoryAdapter.notifyDataSetChanged();
                        FilterParams filterParams = gson.fromJson(spinner_filter[position], FilterParams.class);
                        if (filterParams != null) {
                            filterParams.setCategory(((Category) listCategory.get(position != 2 ? tabs.getSelectedTab() : 0)).getId());
                            NewsFragment.this.list.clear();
                            NewsFragment.this.list.add(new Loader());
                            adapter.notifyDataSetChanged();
                            mPresenter.getNewsF(filterParams);
                        }
                    }
                    // The position is stored and logged even when no reload took place.
                    last_filter_id = position;
                    App.setEvent("open_screen", spinnerAdapter.getItem(position) + "-Все", "Новости", "view");
                    preferences.setHeaderNewsFilter(position);
                } else {
                    restored = false;
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
        // Both lists are written as Parcelables under the two keys that onCreate reads.
        outState.putParcelableArrayList(LIST, list);
        outState.putParcelableArrayList(LIST_CATEGORIES, listCategory);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG, "onViewStateRestored savedInstanceState = " + savedInstanceState);

        // Marks the fragment as restored so the next spinner selection event is skipped.
        restored = true;
    }


    /**
     * Resets the feed to a single Loader and asks for page 1; used by the retry button and as the
     * fallback when a filter definition parses to null.
     */
    private void getData() {
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getNews(1);
    }


    @Override
    public void onChangeLikes(String id, int user_liked, int likes, int dislikes) {
        Log.d(TAG, "id = " + id);
        Log.d(TAG, "user_liked = " + user_liked);
        Log.d(TAG, "likes = " + likes);
        Log.d(TAG, "dislikes = " + dislikes);

        // Skipped while a load is running; otherwise every News row with the matching id gets the
        // new like state and is redrawn.
        if (!mPresenter.getLoadState() && list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof News) {
                    if ((((News) list.get(i)).getItem().getId()).equals(id)) {
                        ((News) list.get(i)).getItem().setUser_liked(user_liked);
                        ((News) list.get(i)).getItem().setLikes(likes);
                        ((News) list.get(i)).getItem().setDislikes(dislikes);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }


    /**
     * Caches the text view of a spinner row in the view's tag so recycled rows skip the lookup.
     */
    static class ViewHolder {
        TextView text;
    }

    @Override
    public void onDialogClose(int position) {
        // Has the adapter drop items of type INFO, then announces a removal at the given position.
        if (list.size() > 0) {
            adapter.remove_by_type_wn(ObjectTypes.INFO, true);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public boolean onBackPressed() {
        Log.d(TAG, "searchView.isIconified() = " + searchView.isIconified());
        // Returns true when back was used to close an open search, and false so the caller handles
        // back otherwise.
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
            if (mSearchMenuItem != null) MenuItemCompat.collapseActionView(mSearchMenuItem);
            return true;
        }
        return false;
    }

    /**
     * Supplies both the dropdown rows and the collapsed toolbar view from one title list; getItem
     * needs setList to have been called first.
     */
    public class FilterToolbarAdapter extends MaterialToolbarSpinner.Adapter {


        private final static String TAG = "FilterToolbarAdapter";
        private Context context;
        private List<String> flist;

        public FilterToolbarAdapter(Context context) {
            this.context = context;
        }

        public void setList(List<String> flist) {
            this.flist = flist;
            notifyDataSetChanged();
        }

        @Override
        public View getDownView(int position, View convertView, ViewGroup parent) {
            Log.d(TAG, "getDownView");
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_mts_dropdown, parent, false);
                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text.setText(getItem(position));

            return convertView;
        }

        @Override
        public CharSequence[] getAutofillOptions() {
            return new CharSequence[0];
        }

        @Override
        public View getToolbarView(int position, View convertView, ViewGroup parent) {
            Log.d(TAG, "getToolbarView");
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mts_toolbar, parent, false);
                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text.setText(getItem(position));

            return convertView;
        }

        @Override
        public int getCount() {
            // Reports 0 before setList so the spinner shows no rows.
            return flist == null ? 0 : flist.size();
        }

        @Override
        public String getItem(int position) {
            return flist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }


    @Override
    public void onStart() {
        // The subscription lives only from onStart to onStop; being sticky, it also receives the
        // latest count as soon as it registers.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNotificationCountChange(NotificationCount notificationCount) {
        if (notificationCount == null) return;
        int counter = notificationCount.notification_count;
        Log.d(TAG, "notification_count = " + counter);
        // Updates the badge on the toolbar's menu item with the new count.
        setToolBarBadge(counter, toolbar, R.id.menu);
    }
}
