/*
 * Shows a searchable, paged list of shops and renders what MBonusPresenter sends back through the
 * MBonusView callbacks. The fragment and its MBonusAdapter share one list object, and loading,
 * searching, refreshing, errors and row taps all change it in place and then notify the adapter. A
 * load starts in onActivityCreated or on pull-to-refresh, and scrolling to a trailing Loader row
 * asks for the next page. The presenter's load state blocks new loads until onLoadData clears it
 * 100 ms after a page arrives. The toolbar adds search, a rules page and an operations entry that
 * needs login.
 */
package ru.zenrovik.android.ui.mbonus;

import android.content.Intent;
import android.net.Uri;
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

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.mbonus.MbShop;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.mbonus.adapters.MBonusAdapter;
import ru.zenrovik.android.ui.web_view.WebViewActivity;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class MBonusFragment extends BaseFragment implements MBonusView {
    public static final String TAG = "MBonusFragment";
    /**
     * Filled by Moxy through MBonusFragment$$PresentersBinder, not by Dagger.
     */
    @InjectPresenter
    MBonusPresenter mPresenter;

    /**
     * Set by the inject call in onCreate and read to check login before operations and shop links.
     */
    @Inject
    PreferenceHelper preferences;

    /**
     * Bundle key under which onCreate looks for a saved list.
     */
    private static final String LIST = "list";
    private Toolbar toolbar;
    private View view;
    private SearchView searchView;
    private boolean searchViewExpanded;
    private MenuItem mSearchMenuItem;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private ArrayList<BaseObject> list;
    private MBonusAdapter adapter;

    private SearchQueryValidator searchQueryValidator = new SearchQueryValidator();

    /**
     * A null args leaves the fragment without arguments rather than setting an empty bundle.
     */
    public static MBonusFragment getNewInstance(Bundle args){
        MBonusFragment fragment = new MBonusFragment();
        if(args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fills preferences through the app's Dagger component.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The retained instance keeps list across configuration changes.
        setRetainInstance(true);

        Log.d(TAG, "onCreate " + " savedInstanceState = " + savedInstanceState);

        // getParcelableArrayList returns null when the key is missing, so the null check below
        // still leaves list non-null for every later step.
        if(savedInstanceState != null){
            list = savedInstanceState.getParcelableArrayList(LIST);
        }
        if(list == null){
            list = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mbonus, container, false);
        // Built with each new view, so rows inflate from the current activity. The adapter holds
        // this same list object. Every later change to list must be followed by a notify call.
        adapter = new MBonusAdapter(getActivity(), list, adapterClickListener);

        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);

        initToolbar();
        initControls();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retained rows are dropped before this view's first request. setRefreshing is posted so
        // that it runs after the new view's layout pass.
        list.clear();
        mPresenter.getShops();
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.epnCompleted();

        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
            }
        });

        // These analytics events are sent on every resume, not only on first display.
        App.setEvent("open_screen", "Матч Бонус", "Матч Бонус", "view");
        Ad.event("jsd3g2");
    }

    private void initToolbar() {
        toolbar.inflateMenu(R.menu.menu_cashback);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    // Operations need a signed-in user; otherwise the presenter gets needLogin
                    // with the "bonus" argument and nothing opens.
                    case R.id.action_cashback:
                        hideKeyboard(view);
                        if(!preferences.isLogin()){
                            mPresenter.needLogin(null, "bonus");
                            return true;
                        }
                        mPresenter.navigateMbOperations();
                        return true;

                    case R.id.action_info:
                        hideKeyboard(view);
                        WebViewActivity.start(getActivity(), "https://v2.service.example/static/info_about_rules", getActivity().getString(R.string.information));
                        return true;
                }
                return false;
            }
        });

        // Taps on an item's action view go to that view and not to the menu listener, so the same
        // login check is repeated here.
        toolbar.getMenu().findItem(R.id.action_cashback).getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(MBonusFragment.this.view);
                if(!preferences.isLogin()){
                    mPresenter.needLogin(null, "bonus");
                    return;
                }
                mPresenter.navigateMbOperations();
            }
        });

        initSearch(toolbar.getMenu());
        // The badge starts hidden until onComplete reports points.
        setToolBarPoints(0);
    }

    private void initSearch(Menu menu){
        if (menu == null) {
            return;
        }

        mSearchMenuItem  = menu.findItem(R.id.action_search);
        searchView = (SearchView) mSearchMenuItem.getActionView();
        searchView.setQueryHint(getActivity().getString(R.string.search_shops));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Empty submits are ignored. A valid query replaces every row with a single Loader
                // before getShopsQ runs. An invalid one only shows a toast: "a" is too short and
                // "ab!" has a disallowed sign.
                if(!TextUtils.isEmpty(query)) {
                    if(searchQueryValidator.validate(query)) {
                        list.clear();
                        list.add(new Loader());
                        adapter.notifyDataSetChanged();
                        mPresenter.getShopsQ(query);
                    }else{
                        if(getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.validate_search_error, Toast.LENGTH_LONG).show();
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to SearchView's default handling, so results
                // change only on submit.
                return false;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                Log.d(TAG, "onClose");
                hideKeyboard(view);
                // Returning false lets SearchView carry on with its default close.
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
                // Collapsing clears the query through resetQ(null) and reloads with refresh(1), so
                // the list goes back to results without a search term. Returning true lets the
                // collapse happen.
                searchViewExpanded = false;
                mPresenter.resetQ(null);
                mPresenter.refresh(1);
                return true;
            }
        });
    }

    private void initControls() {
        // Runs from onCreateView after adapter is built; with no activity, all list and refresh
        // setup is skipped.
        if(getActivity() == null){
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull is ignored while the presenter reports a load in progress. The spinner
                // then stays until the running load's onLoadData, onError or onNetworkError hides
                // it.
                if(!mPresenter.getLoadState()) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    mPresenter.getShops();
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: 20 shops and a trailing Loader make size 21. When position 20 becomes
                // visible and no load runs, getNext is called, and further scroll events call it
                // again only once getLoadState returns false.
                if(list.size() > 0 && list != null){
                    int lastVisibleItemPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // the last item being a loader (type 8) means the next page can be requested
                    if(list.size() - 1 == lastVisibleItemPosition && list.get(lastVisibleItemPosition).getObjectType() == ObjectTypes.LOADER && !mPresenter.getLoadState()){
                        mPresenter.getNext();
                    }
                }
            }
        });
    }

    /**
     * next selects a range update instead of a full redraw, and end stops a new Loader row from
     * being appended after the page.
     */
    @Override
    public void onLoadData(ArrayList<MbShop> data, boolean next, boolean end) {
        // The size once the extra rows are removed is where notifyItemRangeInserted starts.
        int size = list.size();
        int removed = 0;

        Log.d(TAG, "end = " + end);

        try{
            //success
            if(data != null && data.size() > 0){
                // removed counts the rows removeExtends took away, and size is reset to where the
                // new shops start. Example: 20 shops and a Loader give size 21. If removeExtends
                // leaves 20, removed is 1 and size becomes 20, and 20 new shops plus a Loader make
                // 41 rows.
                adapter.removeExtends();
                removed = size - list.size();
                size = list.size();
                list.addAll(data);

                if(!end){
                    list.add(new Loader());
                }
            }
            //empty
            else{
                adapter.removeExtends();

                // An empty page keeps the rows already shown; only an empty list gets the single
                // Empty row.
                if(list.size() <= 0){
                    list.clear();
                    list.add(new Empty());
                }
            }

            // Without next, or after an empty page, the whole list is redrawn. Otherwise the
            // removed extra rows and then the appended range are announced.
            if(!next || data == null || data.size() == 0) {
                adapter.notifyDataSetChanged();
            }else{
                adapter.notifyExtendsReplaced(size, removed);
            }
        }finally {
            // Runs even if the update above throws. The 100 ms delay keeps the load state set a
            // little longer, so the scroll listener and pull-to-refresh cannot start another load
            // right after the rows are inserted.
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
    public void onStartLoad() {
    }

    @Override
    public void onStopLoadLoad() {
    }

    @Override
    public void onComplete(int points) {
        // The badge on the operations item shows only for a positive count.
        setToolBarPoints(points);
    }

    /**
     * The error item replaces every row, and the spinner stops 100 ms later.
     */
    @Override
    public void onError(ErrorItem error) {
        Log.d(TAG, "onError");
        list.clear();
        list.add(error);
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
    public void onNetworkError() {
        list.clear();
        // Works like onError, with a fixed error item built here.
        list.add(new ErrorItem("Ошибка", "Нет интернет соединения"));
        adapter.notifyDataSetChanged();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
            }
        }, 100);
    }

    /**
     * Hands the shop link to whatever app handles ACTION_VIEW for it.
     */
    @Override
    public void onGetUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onGetUrlError(ErrorItem error) {
        // Nothing is shown for a null error or when the fragment has no activity.
        if(error != null && getActivity() != null){
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The first back press only closes an open search. Collapsing fires the collapse listener in
     * initSearch, which reloads without the query. Otherwise the presenter handles back, and the
     * method returns true in both cases.
     */
    @Override
    public boolean onBackPressed() {
        if(!searchView.isIconified()){
            searchView.setIconified(true);

            if(mSearchMenuItem != null) {
                MenuItemCompat.collapseActionView(mSearchMenuItem);
            }
            return true;
        }

        mPresenter.back();
        return true;
    }

    private void setToolBarPoints(int points){
        // The badge lives inside the action view of the operations item; a missing menu or item
        // skips the update.
        Menu menu = toolbar.getMenu();
        if(menu != null){
            MenuItem item = menu.findItem(R.id.action_cashback);
            if(item != null){
                View view = item.getActionView();
                View badge = view.findViewById(R.id.badge);
                badge.setVisibility(points > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Passed to MBonusAdapter in onCreateView. baseObject carries the row's action code and object
     * the row's item.
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int baseObject, int itemId) {
            hideKeyboard(view);

            // 1: reload after an error, 18: open the shop link, anything else: open the shop
            if (baseObject == 1) {
                // Unlike pull-to-refresh, this reload does not check the presenter's load state.
                list.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getShops();
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(true);
                    }
                });
            } else if (baseObject == 18) {
                if(!preferences.isLogin()){
                    mPresenter.needLogin(null, "bonus");
                    return;
                }
                // Code 18 rows must carry an MbShop, because the cast relies on it.
                MbShop shop = (MbShop) object;
                mPresenter.getUrl(shop.getId());
            } else if(object instanceof MbShop) {
                mPresenter.navigateMbShop(((MbShop) object).getId());
            }
        }
    };

    /**
     * Accepts 2 to 99 characters, each a Latin letter, a Cyrillic letter from the а–я or А–Я
     * ranges, a digit, an underscore or a space. Example: "Nike 2" passes, "a" is too short, and
     * "ab-c" fails on the hyphen.
     */
    public class SearchQueryValidator{
        private static final String USERNAME_PATTERN = "^[a-zA-Z0-9_а-яА-Я ]{2,99}$";
        private Pattern pattern;
        private Matcher matcher;

        public SearchQueryValidator(){
            pattern = Pattern.compile(USERNAME_PATTERN);
        }

        public boolean validate(final String username){
            // matches needs the whole query to fit the pattern, not just part of it.
            matcher = pattern.matcher(username);
            return matcher.matches();
        }
    }

}
