/*
 * Drives a paged, searchable news or video feed for one tournament. The fragment turns user
 * actions (pull to refresh, scrolling to the trailing loader, search submit, retry, back) into
 * presenter requests, and the presenter answers through the RPLNewsView callbacks, which edit
 * `list` and then notify `adapter`. Fresh loads first clear `list`, and getData and search also
 * put a lone Loader row in it. A page ends with a Loader only when more pages remain, and the
 * scroll listener watches that row to ask for the next page. The presenter's load state gates
 * refresh, paging and like updates, and onLoadData clears it after a short delay.
 */
package ru.zenrovik.android.ui.rpl.rpl_main_news;

import android.graphics.drawable.Drawable;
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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.FilterParams;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.news.News;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.news_list.adapter.NewsAdapter;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

/**
 * Shows a paged news or video list for one tournament. The fragment is retained, so `list` lives
 * across view recreation and is shared by every callback below; `adapter` is made with each view.
 */
public class RPLNewsFragment extends BaseFragment implements RPLNewsView {

    public static final String TAG = "RPLNewsFragment";
    /**
     * Bundle keys written by getBundleArgument and read back in onCreate.
     */
    private static final String TYPE = "type";
    private static final String TOURNAMENT = "tournament";
    private static final String LIST = "list";
    private static final String THEME = "theme";

    /**
     * Set by the injection at the start of onCreate; the item click listener reads it to decide
     * whether to redraw a clicked row.
     */
    @Inject
    PreferenceHelper preferences;

    /**
     * Filled by the MVP binder; every request and the shared load state go through this presenter.
     */
    @InjectPresenter
    RPLNewsPresenter mPresenter;

    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private SwipeRefreshLayout swipeRefresh;

    //SearchView and menu item for search icon
    private SearchView searchView;
    /**
     * Kept so onBackPressed can collapse the search action view; set in initSearch.
     */
    private MenuItem mSearchMenuItem;

    //flag for expanding search view
    private boolean searchViewExpanded = false;


    /**
     * Type of the news list: "news" for news, anything else for video
     */
    private String news_type;
    /**
     * Sent as the only entry of the tournament filter in getData.
     */
    private int tournament_id;
    /**
     * Theme resource used to inflate the layout and adapter rows; onCreate overwrites it from the
     * arguments, falling back to R.style.AppTheme only when the key is absent.
     */
    private int theme = 0;

    //list for data from server
    private ArrayList<BaseObject> list;

    //adapter for list
    private NewsAdapter adapter;

    //Validator for Search
    private SearchQueryValidator searchQueryValidator = new SearchQueryValidator();

    /**
     * Packs the three values under the keys onCreate reads; pass the result to getNewInstance.
     */
    public static Bundle getBundleArgument(String type, int tournament_id, int themeId) {
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        args.putInt(TOURNAMENT, tournament_id);
        args.putInt(THEME, themeId);
        return args;

    }

    /**
     * A null bundle leaves the fragment without arguments, so onCreate keeps news_type null (the
     * toolbar then says news), tournament_id 0 and theme 0.
     */
    public static RPLNewsFragment getNewInstance(Bundle args) {
        RPLNewsFragment fragment = new RPLNewsFragment();
        if (args != null)
            fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before anything else so `preferences` is set before the click listener
        // can read it.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The instance is retained, so onCreate runs once while onCreateView runs for every new
        // view.
        setRetainInstance(true);
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);

        // Created only here, so with the retained instance the loaded rows survive view recreation
        // and are shown again without reloading.
        list = new ArrayList<>();

        if (getArguments() != null) {
            news_type = getArguments().getString(TYPE);
            tournament_id = getArguments().getInt(TOURNAMENT);
            theme = getArguments().getInt(THEME, R.style.AppTheme);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflating through the theme wrapper applies the tournament theme to this screen's views
        // only.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), theme);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        // The adapter inflates rows with the tournament theme, independent of the activity theme;
        // it is made with each view, so rows inflate with the current activity.
        adapter = new NewsAdapter(contextThemeWrapper, list, adapterClickListener);

        View root;
        // Reuses a view the fragment still holds instead of inflating a second one.
        if (getView() != null) {
            root = getView();
        } else {
            root = localInflater.inflate(R.layout.fragment_rpl_news, container, false);
        }

        recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) root.findViewById(R.id.swipeRefresh);
        toolbar = (Toolbar) root.findViewById(R.id.toolbar);

        // Both need the views just looked up, and initControls also needs the adapter made above.
        initControls();
        initToolbar(news_type);

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        // Load data only if nothing but a loader (object type 8) is in the list
        if (list.size() <= 1) {
            if (list.size() == 1 && list.get(0).getObjectType() == ObjectTypes.LOADER) {
                getData(news_type);

            } else if (list.size() == 0) {
                // An empty list, as right after onCreate, also starts the first load; a retained
                // list with real rows is shown as is.
                getData(news_type);
            }
        }
    }


    private void initControls() {

        // With no activity nothing is wired, so the list gets neither layout manager nor adapter.
        if (getActivity() == null)
            return;
        // Init RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(
                getActivity().getResources().getDimensionPixelOffset(
                        R.dimen.divider_height),
                0, 0));
        // The adapter holds the same `list` object that the callbacks edit, so every change to
        // `list` has to be followed by a notify call.
        recyclerView.setAdapter(adapter);

        //If we know that changes
        //in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Refresh is ignored while the presenter reports a load; otherwise all rows are dropped
        // and page 1 is requested, and onLoadData or onError later stops the spinner.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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

                // Example: with 21 rows whose last one (index 20) is a Loader, the next page is
                // requested once findLastVisibleItemPosition returns 20, unless a load is already
                // reported.
                if (list.size() > 0 && list != null) {
                    int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Load the next page when the trailing loader (object type 8) becomes visible
                    if (list.size() - 1 == lastVisibleItem && list.get(lastVisibleItem).getObjectType() == ObjectTypes.LOADER) {
                        if (!mPresenter.getLoadState()) {
                            mPresenter.getNextNews();
                        }
                    }
                }

            }
        });

    }

    private void initToolbar(String type) {
        String title;
        // A null or empty type, and "news", give the news title; any other value gives the video
        // title.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("news"))
                title = "Новости";
            else
                title = "Видео";
        } else {
            title = "Новости";
        }

        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);

        // The navigation arrow goes through onBackPressed, so it closes an open search before
        // leaving.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Only the menu item is handled here; returning false leaves other items, such as
                // search, to their default handling.
                if (menuItem.getItemId() == R.id.menu) {
                    mPresenter.navigateToMenu();
                    return true;
                }
                return false;
            }
        });

        // The menu has to be inflated before initSearch and tintMenuIcons, which look up its
        // items.
        toolbar.inflateMenu(R.menu.menu_rpl_news);

        initSearch(toolbar.getMenu());
        tintMenuIcons(toolbar.getMenu());


    }


    @Override
    public void onResume() {
        super.onResume();

        // Logs a screen-open event on every resume, not just the first.
        App.setEvent("open_screen", "Новости РПЛ", "Новости РПЛ", "view");
    }

    @Override
    public void onLoadData(ArrayList<News> result, boolean next, boolean end) {
        Log.d(TAG, "onLoadData next = " + next + "; end = " + end + " ");
        Log.d(TAG, "onLoadData result = " + (result == null ? 0 : result.size()));
        // sizeBefore is taken before removeExtends and positionStartInserted after it, so their
        // difference is the number of extra rows removed; for example, 21 rows of which one is
        // removed give 21 and 20, a difference of 1.
        int sizeBefore = list.size();
        adapter.removeExtends();
        int positionStartInserted = list.size();
        if (result != null)
            list.addAll(result);

        try {
            if (result != null && result.size() > 0) {
                // The trailing Loader is what the scroll listener waits for, so it is added only
                // when the result is not the last page.
                if (!end)
                    list.add(new Loader());
                // A first page redraws everything, while a next page only announces changes from
                // the old end onward.
                if (!next) {
                    adapter.notifyDataSetChanged();

                } else {
                    // The removed extra rows are announced, then every row added after them.
                    adapter.notifyExtendsReplaced(positionStartInserted, sizeBefore - positionStartInserted);
                }
            } else {
                // A null or empty result ends with an Empty row; on a next page that row is
                // appended after the rows already shown.
                adapter.removeExtends();
                list.add(new Empty());
                adapter.notifyDataSetChanged();
            }

        } finally {

            // Runs even if a notify call throws: after 100 ms on the main thread it clears the
            // presenter's load state and stops the spinner, so refresh and paging are accepted
            // again.
            new Handler(Looper.getMainLooper())
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.setLoadState(false);
                            swipeRefresh.setRefreshing(false);
                        }
                    }, 100);

        }

    }

    @Override
    public void onStartLoad() {


    }

    @Override
    public void onStopLoadLoad() {


    }

    @Override
    public void onError(ErrorItem errorItem) {
        Log.d(TAG, "onError");
        // Any error, including one on a next page, replaces every row with the single error item.
        adapter.removeExtends();
        list.clear();
        list.add(errorItem);
        adapter.notifyDataSetChanged();

        getActivity();
        // Stopping the spinner is posted to the view's queue rather than done at once.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Only the upper bound of `position` is checked; a row there that is no longer a News (the
     * list was reloaded meanwhile) is left alone.
     */
    @Override
    public void onSetLikes(LikesResponse response, int position) {
        Log.d(TAG, "onSetLikes " + position);
        if (getActivity() != null) {
            // A null response or null result leaves the row unchanged.
            if (response != null && response.getResult() != null) {
                if (list.size() > position && list.get(position) instanceof News) {
                    Log.d(TAG, "onSetLikes " + position);
                    //Set new number of likes
                    ((News) list.get(position)).getItem().setLikes(response.getResult().getLikes());
                    ((News) list.get(position)).getItem().setDislikes(response.getResult().getDislikes());

                    adapter.notifyItemChanged(position);
                }
            }

        }
    }

    @Override
    public void onCategoriesError(ErrorItem errorItem) {

    }

    @Override
    public void onLoadCategoriesData(ArrayList<Category> result) {

    }

    @Override
    public void onSetLikesError(ErrorItem errorItem) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG, "onViewStateRestored savedInstanceState = " + savedInstanceState);
    }

    /**
     * Restarts from scratch: a lone Loader row shows progress, and a filter with the given type
     * and only this tournament (tournament 5 gives [5]) goes to the presenter. Used for the first
     * load, for retry and when search is left.
     */
    private void getData(String type) {
        list.clear();
        list.add(new Loader());

        adapter.notifyDataSetChanged();

        FilterParams filterParams = new FilterParams();
        filterParams.setType(type);
        filterParams.setTournaments(new ArrayList<Integer>(Arrays.asList(tournament_id)));

        mPresenter.getNewsF(filterParams);
    }

    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int viewType, final int position) {
            // The keyboard is hidden before any action because a search may be open.
            RPLNewsFragment.this.hideKeyboard(getView());
            switch (viewType) {
                // Banner
                case ButtonsConst.BANNER:
                    // The cast relies on the adapter reporting BANNER only for BannerItem rows.
                    BannerItem bannerItem = (BannerItem) object;
                    mPresenter.bannerClick(bannerItem.getClick_url());
                    break;

                // Load more / retry button
                case ButtonsConst.RETRY: {
                    // Retry discards all rows and reloads the first page for this type and
                    // tournament.
                    getData(news_type);
                }
                break;
                default: {
                    mPresenter.onClickItem(object, viewType, position, getActivity());

                    // For a logged-in user the clicked row is redrawn on a later pass of the
                    // current thread's loop, after the presenter call has returned.
                    if (preferences.isLogin()) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyItemChanged(position);
                            }
                        });
                    }
                }
                break;
            }
        }
    };

    @Override
    public void onChangeLikes(String id, int isLiked, int likes, int dislikes) {
        Log.d(TAG, "id = " + id);
        Log.d(TAG, "user_liked = " + isLiked);
        Log.d(TAG, "likes = " + likes);
        Log.d(TAG, "dislikes = " + dislikes);

        // Skipped while a load is reported; the loop does not stop at the first match, so every
        // News row with this id is updated and redrawn.
        if (!mPresenter.getLoadState() && list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof News && ((News) list.get(i)).getItem().getId().equals(id)) {
                    ((News) list.get(i)).getItem().setUser_liked(isLiked);
                    ((News) list.get(i)).getItem().setLikes(likes);
                    ((News) list.get(i)).getItem().setDislikes(dislikes);

                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onDialogClose(int position) {
        // With an empty list nothing is removed or announced.
        if (list.size() > 0) {
            adapter.remove_by_type_wn(14, true);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public boolean onBackPressed() {
        // With search open, back closes it and restores the list for this type and tournament
        // instead of leaving; both branches return true, so back is always consumed here.
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
            if (mSearchMenuItem != null) {
                MenuItemCompat.collapseActionView(mSearchMenuItem);
            }
            getData(news_type);
            return true;
        }
        mPresenter.back();
        return true;
    }

    private void initSearch(Menu menu) {
        if (menu == null)
            return;
        //Find MenuItem for search icon
        mSearchMenuItem = menu.findItem(R.id.action_search);
        //Find SearchView by id
        searchView = (SearchView) mSearchMenuItem.getActionView();


        //Listener for typing on keyboard
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // An empty submit is ignored; true is returned either way, so SearchView takes no
                // further action.
                if (!TextUtils.isEmpty(query)) {
                    //Validate input
                    boolean valid = searchQueryValidator.validate(query);

                    //If valid - send request
                    //else show toast
                    if (valid) {

                        // A valid query replaces the rows with a lone Loader and asks the
                        // presenter for results; for example "ab" passes, while "a" is too short
                        // and only shows the toast.
                        list.clear();
                        list.add(new Loader());
                        adapter.notifyDataSetChanged();

                        mPresenter.getNewsQ(query);
                        RPLNewsFragment.this.hideKeyboard(getView());
                    } else {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.validate_search_error, Toast.LENGTH_LONG).show();
                        }
                    }
                }


                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Typing triggers nothing; returning false leaves SearchView's default behaviour.
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                Log.d(TAG, "onClose");
                // Returning false keeps SearchView's default close handling.
                return false;
            }
        });

        mSearchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                Log.d(TAG, "onMenuItemActionExpand");
                // searchViewExpanded follows the action view's state, set here and cleared on
                // collapse.
                searchViewExpanded = true;

                return true;  // Return true to expand action view
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                Log.d(TAG, "onMenuItemActionCollapse");

                // Collapsing drops the search results by reloading the list for this type and
                // tournament.
                searchViewExpanded = false;
                getData(news_type);
                return true;  // Return true to collapse action view
            }
        });

    }

    private void tintMenuIcons(Menu menu) {

        if (menu == null)
            return;

        // Allows vector icon resources to load through AppCompat before the icons are read below.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The icon colour comes from the dark app theme rather than from `theme`, so every menu
        // icon gets the same colour.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppThemeDark);

        for (int i = 0; i < menu.size(); i++) {
            final MenuItem menuItem = menu.getItem(i);

            final Drawable drawable;
            final int themedColor;

            themedColor = UtilsMethods.getThemedColor(contextThemeWrapper, R.attr.themed_toolbar_iconColor);
            drawable = menuItem.getIcon();

            if (drawable != null) {
                // If we don't mutate the drawable, then all drawable's with this id will be tinted.
                DrawableCompat.setTint(drawable.mutate(), themedColor);
            }
        }
    }

    /**
     * Checks search input against one pattern before any request is sent.
     */
    public class SearchQueryValidator {

        /**
         * The whole query must be 2 to 99 characters, drawn from Latin and Cyrillic letters,
         * digits, underscore, space and a few punctuation marks.
         */
        private static final String SEARCH_PATTERN = "^[a-zA-Z0-9_а-яА-Я-:., ]{2,99}$";
        private Pattern pattern = Pattern.compile(SEARCH_PATTERN);
        private Matcher matcher;

        /**
         * Validate search query with regular expression
         *
         * @param query query for validation
         * @return true valid query, false invalid query
         */
        public boolean validate(final String query) {

            // A new matcher is stored for each query; matches() tests the whole string, so "ab!"
            // fails because '!' is outside the class.
            matcher = pattern.matcher(query);
            return matcher.matches();

        }
    }
}
