/*
 * Screen that lists a shop's product categories, optionally under a parent category, with
 * pull-to-refresh and back navigation. Arguments built by getBundleArgument are read in onCreate,
 * and onCreateView builds the toolbar and list and then starts the first load. A load replaces the
 * shared categories list with a single Loader row and asks CategoriesPresenter for data. The
 * presenter answers through onLoad or onLoadingError, which refill the same list and call
 * stopLoading. Row clicks go to the presenter, which either opens another screen or calls back
 * onRetry to reload, and the loading flag keeps a refresh gesture from starting a second request.
 */
package ru.zenrovik.android.shop.ui.categories;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.shop.v1.Category;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.shop.ui.BaseShopFragment;
import ru.zenrovik.android.shop.ui.categories.adapters.CategoriesAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class CategoriesFragment extends BaseShopFragment
        implements CategoriesView, BackButtonListener {

    private static final String TAG = "CategoriesFragment";
    private static final String SHOP_ID = "shopid";
    private static final String PARENT = "parent";

    /**
     * Parent category id, where -1 stands for none; this matches getBundleArgument and the
     * presenter's check.
     */
    private int shop_id;
    private int parent;

    /**
     * True from the start of a load until 300 ms after its result arrives; the refresh listener
     * ignores pulls while it is set.
     */
    private boolean loading = false;

    /**
     * Backing list shared with the adapter; it holds categories, a single Loader or a single
     * ErrorItem, and every change to it must be followed by notifyDataSetChanged.
     */
    private ArrayList<BaseObject> categories;
    private CategoriesAdapter adapter;

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;

    private Toolbar toolbar;

    /**
     * getData and the click listener call this, so it must be set before onCreateView runs.
     */
    @InjectPresenter
    CategoriesPresenter mPresenter;


    public CategoriesFragment() {
    }

    /**
     * Example: newInstance(5, null) stores shop id 5 and parent -1, and the presenter then
     * requests categories for shop 5 with no parent id.
     */
    public static CategoriesFragment newInstance(int shop_id, Integer parent) {
        CategoriesFragment fragment = new CategoriesFragment();
        Bundle args = getBundleArgument(shop_id, parent);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes a bundle already built by getBundleArgument, so its keys must match SHOP_ID and
     * PARENT.
     */
    public static CategoriesFragment newInstance(Bundle args) {
        CategoriesFragment fragment = new CategoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * bundle arguments
     *
     * @param shop_id - shop id
     * @param parent  - parent category id, or null for none
     * @return bundle
     */
    public static Bundle getBundleArgument(int shop_id, Integer parent) {
        Bundle args = new Bundle();
        args.putInt(SHOP_ID, shop_id);
        // putInt cannot take null, so null becomes -1; any real id is stored unchanged.
        args.putInt(PARENT, (parent != null) ? parent.intValue() : -1);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        // The options menu is turned on only so that onCreateOptionsMenu gets the chance to clear
        // it.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            shop_id = getArguments().getInt(SHOP_ID);
            // A bundle without the key also gives -1, so a missing parent and a null parent behave
            // the same; with no arguments at all, both fields stay 0.
            parent = getArguments().getInt(PARENT, -1);
        }

        categories = new ArrayList<>();
        // The adapter is created once around the categories list, so later loads change this list
        // in place rather than replacing it.
        adapter = new CategoriesAdapter(getActivity(), categories, adapterClickListener);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");

        View fragmentView = inflater.inflate(R.layout.fragment_shop_feed, container, false);

        toolbar = fragmentView.findViewById(R.id.toolbar);
        recyclerView = fragmentView.findViewById(R.id.recyclerView);
        swipeRefresh = fragmentView.findViewById(R.id.swipeRefresh);

        // getData runs on every view creation, so coming back to this screen reloads the
        // categories.
        initToolBar();
        initRecyclerView();
        getData(shop_id, parent);

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");

        // Rebuilds the options menu, which onCreateOptionsMenu then empties.
        getActivity().invalidateOptionsMenu();
        App.setEvent("open_screen", "Магазины", "Магазины", "view");
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG, "onViewStateRestored");
    }

    /**
     * Passes every row click, with the row's type code, to the presenter, which chooses between
     * navigation and retry.
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int type, int position) {
            Log.d(TAG, "onItemClick type = " + type);
            mPresenter.onClickItem(item, type);
        }
    };


    /**
     * init recyclerview
     */
    private void initRecyclerView() {

        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // spacing between items
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources()
                .getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));

        // The built-in spinner is always hidden; the Loader row in the list shows progress
        // instead.
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a load, or within 300 ms after it, only hides the spinner.
                if (loading) {
                    swipeRefresh.setRefreshing(false);
                    return;
                }
                loading = true;
                swipeRefresh.setRefreshing(false);
                // get new data
                getData(shop_id, parent);
            }
        });
    }

    /**
     * init toolbar
     */
    private void initToolBar() {
        // The layout may have no toolbar, and then the back icon and the badge menu are skipped.
        if (toolbar != null) {

            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            initBadgeMenuItem(toolbar.getMenu());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes whatever the menu holds at this point, so this screen shows no options menu
        // items.
        menu.clear();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoad(ArrayList<Category> result) {
        // clear() also removes the Loader row added by getData, so the list ends up holding only
        // the received categories.
        adapter.removeExtends();
        categories.clear();
        categories.addAll(result);
        stopLoading();
    }

    @Override
    public void onLoadingError(ErrorItem error) {
        categories.clear();
        // The error becomes the only row; its retry button reaches the presenter as a RETRY click
        // and comes back here as onRetry.
        categories.add(error);
        stopLoading();
    }

    @Override
    public void onRetry() {
        // get data
        getData(shop_id, parent);
    }

    /**
     * Nothing to do here: getData has already shown the Loader row before the presenter calls
     * this.
     */
    @Override
    public void onStartLoading() {

    }

    // stop animation loading
    private void stopLoading() {
        // Posted so that the spinner is hidden on the view's own thread.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
        adapter.notifyDataSetChanged();

        // loading stays true for 300 ms more, so a pull during that time is ignored. Handler()
        // binds to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stopLoading");
                loading = false;
            }
        }, 300);
    }

    /**
     * get data
     *
     * @param shop_id   - shop id
     * @param parent - category id
     */
    private void getData(int shop_id, int parent) {
        Log.d(TAG, "getData()");
        // Set before the request so that a pull made while waiting is ignored.
        loading = true;
        categories.clear();
        // The single Loader row replaces the old content until onLoad or onLoadingError fills the
        // list.
        categories.add(new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getData(shop_id, parent);
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true; going back is left to the presenter.
        mPresenter.back();
        return true;
    }
}
