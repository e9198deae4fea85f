/*
 * Shows a paged, pull-to-refresh list of news or video rows for one tournament and sends user
 * actions to RPLHighlightsPresenter, which answers through the RPLHighlightsView callbacks. The
 * fragment and its adapter share one ArrayList: each callback edits that list in place and then
 * tells the adapter which rows changed. A trailing Loader row marks that more pages exist, and a
 * single Loader, Empty or ErrorItem row stands in for content. Loading starts in onActivityCreated
 * through getData, and the next page is requested when the Loader scrolls into view. The
 * presenter's load-state flag gates refresh, paging and like updates so they do not overlap a
 * running request.
 */
package ru.zenrovik.android.ui.rpl.rpl_main_highlights;

import android.app.Activity;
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
import ru.zenrovik.android.models.V2.Video;
import ru.zenrovik.android.models.news.News;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.rpl.rpl_main_highlights.adapters.RPLHighlightsAdapter;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

/**
 * Themed list of news or video items for one tournament. The list lives on the retained instance,
 * so loaded items survive configuration changes; the adapter is rebuilt for each new view.
 */
public class RPLHighlightsFragment extends BaseFragment implements RPLHighlightsView {

    public static final String TAG = "RPLHighlightsFragment";

    private static final String TYPE = "type";
    private static final String TOURNAMENT = "tournament_id";
    private static final String THEME = "theme";

    private Toolbar toolbar;
    private SwipeRefreshLayout swipeRefresh;

    @InjectPresenter
    RPLHighlightsPresenter mPresenter;

    @Inject
    PreferenceHelper preferences;

    private RecyclerView recyclerView;
    private RPLHighlightsAdapter adapter;

    /**
     * The adapter is built on this same list object, so every change to it must be followed by a
     * matching adapter notify call.
     */
    private ArrayList<BaseObject> list;

    private String news_type = null;
    private int tournament_id = 0;
    private int theme = 0;

    private SearchView searchView;
    private MenuItem mSearchMenuItem;
    private boolean searchViewExpanded = false;

    private SearchQueryValidator searchQueryValidator = new SearchQueryValidator();

    /**
     * Packs the three values that onCreate reads back; pass the result to getNewInstance.
     */
    public static Bundle getBundleArgument(String type, int tournament_id, int theme) {
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        args.putInt(TOURNAMENT, tournament_id);
        args.putInt(THEME, theme);
        return args;
    }

    /**
     * A null bundle leaves the fragment without arguments, so onCreate keeps news_type null,
     * tournament_id 0 and theme 0.
     */
    public static RPLHighlightsFragment getNewInstance(Bundle bundle) {
        RPLHighlightsFragment f = new RPLHighlightsFragment();
        if(bundle != null){
            f.setArguments(bundle);
        }
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets preferences, which the item click listener reads on every default click.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // While the instance is retained, onCreate does not run again on a configuration change,
        // so the list created below and the rows already loaded into it outlive the recreated
        // views.
        setRetainInstance(true);
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);
        list = new ArrayList<>();
        if(getArguments() != null) {
            news_type = getArguments().getString(TYPE);
            tournament_id = getArguments().getInt(TOURNAMENT);
            // AppTheme is used only when arguments exist but lack the theme key; with no arguments
            // at all, theme stays 0.
            theme = getArguments().getInt(THEME, R.style.AppTheme);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cloned inflater applies the same theme to the fragment layout as the adapter uses
        // for items; the adapter is made with each view, so rows inflate with the current activity.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), theme);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        adapter = new RPLHighlightsAdapter(contextThemeWrapper, list, adapterClickListener);
        // Reuses the fragment's current view when it still has one; otherwise it inflates through
        // the themed inflater.
        View rootView = getView() != null ? getView() : localInflater.inflate(R.layout.fragment_rpl_news, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        toolbar = rootView.findViewById(R.id.toolbar);
        initControls();
        initToolbar(news_type);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        // Fetches only when the list is empty or holds a single row, such as a lone loader, error
        // or placeholder. For example, a retained list of 21 rows skips the request after a
        // rotation.
        if(list.size() <= 1){
            getData(news_type);
        }
    }

    private void initControls() {
        if(getActivity() == null){
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height), 0, 0);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while the presenter reports a load in progress does nothing. Otherwise
                // the list is emptied and redrawn before page 1 is requested, so old rows vanish
                // at once.
                if(!mPresenter.getLoadState()){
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
                if(list.size() > 0 && list != null){
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // load the next page once the trailing loader item becomes visible
                    if(list.size()-1 == lastCompletelyVisibleItemPosition && list.get(lastCompletelyVisibleItemPosition).getObjectType() == ObjectTypes.LOADER){
                        // For example, with 20 news rows and the loader at index 20, the request
                        // fires once position 20 is the last visible. The load-state check stops
                        // repeated scroll events from asking again while a page is in flight.
                        if(!mPresenter.getLoadState()) {
                            mPresenter.getNextNews();
                        }
                    }
                }
            }
        });
    }

    private void initToolbar(String newsType) {
        String newsTitle = "Новости";
        // "news", null or empty give the same title as newsTitle; any other non-empty type gives
        // the second title.
        if(!TextUtils.isEmpty(newsType)){
            toolbar.setTitle(newsType.equals("news") ? newsTitle : "Видео");
        } else {
            toolbar.setTitle("Новости");
        }
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu:
                        mPresenter.navigateToMenu();
                        return true;
                }
                return false;
            }
        });
        // Only icons already in the toolbar menu at this point are tinted.
        tintMenuIcons(toolbar.getMenu());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the analytics event on every resume, not only on first display.
        App.setEvent("open_screen", "Новости РПЛ", "Новости РПЛ", "view");
    }

    @Override
    public void onLoadData(ArrayList<News> result, boolean next, boolean end) {
        Log.d(TAG, "onLoadData next = " + next + "; end = " + end + " ");
        Log.d(TAG, "onLoadData result = " + (result == null ? 0 : result.size()));
        // The two sizes bracket removeExtends. For example, 21 rows before and 20 after means one
        // extra row was removed, so the replace notice gets start 20 and count 1.
        int sizeBefore = list.size();
        adapter.removeExtends();
        int itemCount = list.size();
        if(result != null) {
            list.addAll(result);
        }
        try {
            if (result != null && result.size() > 0) {
                // The Loader is appended only while more pages remain, so paging stops once end is
                // true.
                if(!end) {
                    list.add(new Loader());
                }
                // A first page or a refresh redraws every row.
                if(!next) {
                    adapter.notifyDataSetChanged();
                } else {
                    // The removed extra rows are announced, then every row added after them.
                    adapter.notifyExtendsReplaced(itemCount, sizeBefore - itemCount);
                }
            } else {
                // A null or empty result appends the placeholder after any rows already loaded, so
                // an empty later page ends the list with it instead of clearing the list.
                adapter.removeExtends();
                list.add(new Empty("", "На данный момент информации нет", R.drawable.ic_stats));
                adapter.notifyDataSetChanged();
            }
        } finally {
            // The load flag is cleared 100 ms later on the main thread. Until then the refresh and
            // scroll listeners still see the flag the presenter set, even on the empty and
            // exception paths.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.setLoadState(false);
                    swipeRefresh.setRefreshing(false);
                }
            }, 100);

        }
    }

    @Override
    public void onError(ErrorItem errorItem) {
        Log.d(TAG, "onError");
        // The error row replaces every loaded row; tapping its retry action reaches getData
        // through the click listener.
        adapter.removeExtends();
        list.clear();
        list.add(errorItem);
        adapter.notifyDataSetChanged();
        getActivity();
        // Posting runs the spinner stop on the view's thread after the current work finishes.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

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
     * Resets the list to a single Loader row and asks the presenter for news filtered by
     * tournament_id. The single row lets onActivityCreated treat the list as not yet loaded.
     */
    private void getData(String newsType) {
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        FilterParams params = new FilterParams();
        params.setFavorites(tournament_id);
        mPresenter.getNewsF(params);
    }

    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int cmd, final int position) {
            // Hides the keyboard before every action, including retry and banner clicks.
            if(getView() != null){
                hideKeyboard(getView());
            }
            switch (cmd){
                case ButtonsConst.RETRY:
                    getData(news_type);
                    break;
                case ButtonsConst.BANNER:
                    // The BANNER command assumes the clicked item is a BannerItem; any other type
                    // fails the cast.
                    BannerItem bannerItem = (BannerItem) item;
                    mPresenter.bannerClick(bannerItem.getClick_url());
                    break;
                default:
                    mPresenter.onClickItem(item, cmd, position, getActivity());
                    // For logged-in users, the redraw is posted to the next message on this
                    // thread, so the row is rebuilt after the presenter has handled the click.
                    if(preferences.isLogin()) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyItemChanged(position);
                            }
                        });
                    }
                    break;
            }
        }
    };

    @Override
    public void onChangeLikes(String id, int user_liked, int like, int dislike) {
        Log.d(TAG, "id = "+id);
        Log.d(TAG, "user_liked = "+user_liked);
        Log.d(TAG, "likes = "+like);
        Log.d(TAG, "dislikes = "+dislike);
        // Ignored while a load is running. Otherwise every NEWS or NEWS_VIDEO row whose id matches
        // is updated and redrawn, duplicates included; rows of other types are skipped.
        if(!mPresenter.getLoadState() && list != null) {
            for (int i = 0; i < list.size(); i++) {
                switch (list.get(i).getObjectType()) {
                    case ObjectTypes.NEWS:
                        if(((News)list.get(i)).getItem().getId().equals(id)){
                            ((News)list.get(i)).getItem().setUser_liked(user_liked);
                            ((News)list.get(i)).getItem().setLikes(like);
                            ((News)list.get(i)).getItem().setDislikes(dislike);
                            adapter.notifyItemChanged(i);
                        }
                        break;
                    case ObjectTypes.NEWS_VIDEO:
                        if(((Video)list.get(i)).getItem().getId().equals(id)){
                            ((Video)list.get(i)).getItem().setUser_liked(user_liked);
                            ((Video)list.get(i)).getItem().setLikes(like);
                            ((Video)list.get(i)).getItem().setDislikes(dislike);
                            adapter.notifyItemChanged(i);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onSetLikes(LikesResponse body, final int position) {
        Activity activity = getActivity();
        // Needs an attached activity, a result in the body and a position inside the list. Only
        // like and dislike counts change here; user_liked is left as it was.
        if(activity != null && body != null && body.getResult() != null && list.size() > position) {
            switch (list.get(position).getObjectType()) {
                case ObjectTypes.NEWS:
                    ((News)list.get(position)).getItem().setLikes(body.getResult().getLikes());
                    ((News)list.get(position)).getItem().setDislikes(body.getResult().getDislikes());
                    adapter.notifyItemChanged(position);
                    break;
                case ObjectTypes.NEWS_VIDEO:
                    ((Video)list.get(position)).getItem().setLikes(body.getResult().getLikes());
                    ((Video)list.get(position)).getItem().setDislikes(body.getResult().getDislikes());
                    adapter.notifyItemChanged(position);
                    break;
            }
        }
    }

    @Override
    public void onSetLikesError(ErrorItem errorItem) {}

    @Override
    public void onDialogClose(int position) {
        // With an empty list nothing is removed or announced.
        if(list.size() > 0) {
            adapter.remove_by_type_wn(14, true);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public boolean onBackPressed() {
        // A first back press closes an open search view; only when search is closed does the
        // presenter handle back. It always returns true, so the press is treated as consumed.
        if(searchView != null && !searchView.isIconified()){
            searchView.setIconified(true);
            if(mSearchMenuItem != null){
                MenuItemCompat.collapseActionView(mSearchMenuItem);
            }
        } else {
            mPresenter.back();
        }
        return true;
    }

    @Override
    public void onCategoriesError(ErrorItem error) {
    }

    @Override
    public void onLoadCategoriesData(ArrayList<Category> tags) {
    }

    private void initSearch(Menu menu) {
        if (menu == null) {
            return;
        }
        // Expects the menu to contain action_search with a SearchView as its action view.
        mSearchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) mSearchMenuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Blank submits are ignored. A valid query replaces the list with a single Loader
                // before the presenter searches, while an invalid one only shows a toast.
                // Returning true marks the submit as handled.
                if(!TextUtils.isEmpty(query)) {
                    if (searchQueryValidator.validate(query)) {
                        list.clear();
                        list.add(new Loader());
                        adapter.notifyDataSetChanged();
                        mPresenter.getNewsQ(query);
                        hideKeyboard(getView());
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
                searchViewExpanded = false;

                // Collapsing clears the search query and asks the presenter to reload from page 1.
                mPresenter.resetQ("");
                mPresenter.refresh(1);
                return true;
            }
        });
    }

    private void tintMenuIcons(Menu menu) {
        if (menu == null) {
            return;
        }
        // The icon color is always read from AppThemeDark, whatever theme the fragment was given.
        final int COLOR = UtilsMethods.getThemedColor(
                new ContextThemeWrapper(getActivity(), R.style.AppThemeDark),
                R.attr.themed_toolbar_iconColor);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            int color = COLOR;
            Drawable drawable = menuItem.getIcon();
            if (drawable != null) {
                // mutate lets the tint apply to this drawable alone rather than to every user of
                // the same resource's shared state.
                drawable = drawable.mutate();
                DrawableCompat.setTint(drawable, color);
            }
        }
    }

    /**
     * Compiles the pattern once and reuses it for every query; the last matcher is kept in a
     * field, so one instance should not be shared across threads.
     */
    public class SearchQueryValidator{

        private Pattern pattern;
        private Matcher matcher;

        private static final String SEARCH_PATTERN = "^[a-zA-Z0-9_а-яА-Я-:., ]{2,99}$";

        public SearchQueryValidator() {
            pattern = Pattern.compile(SEARCH_PATTERN);
        }

        /**
         * matches() requires the whole query to fit, length 2 to 99. For example, "ab" passes, a
         * single "a" fails, and 100 allowed characters fail.
         */
        public boolean validate(final String query){
            matcher = pattern.matcher(query);
            return matcher.matches();
        }
    }
}
