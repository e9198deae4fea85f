/*
 * Shows the shop feed as a vertical list and drives its loading cycle together with
 * ShopsFeedPresenter. getData puts a single Loader row into the shared shops list and asks the
 * presenter for data. The presenter answers through onLoad, which swaps in the shops, or through
 * onLoadingError, which swaps in one error row, and both end in stopLoading. The loading flag is
 * set before each request and cleared after stopLoading, so pull-to-refresh ignores pulls while a
 * request runs. Row clicks and the back button go to the presenter, which decides where to
 * navigate.
 */
package ru.zenrovik.android.shop.ui.shopsFeed;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.shop.ShopsFeed;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.shop.ui.BaseShopFragment;
import ru.zenrovik.android.shop.ui.shopsFeed.adapters.ShopsFeedAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class ShopsFeedFragment extends BaseShopFragment implements ShopsFeedView, BackButtonListener {

    private static final String TAG = "ShopsFeedFragment";

    /**
     * Stays true from the start of a request until the delayed reset in stopLoading, and only the
     * refresh listener reads it.
     */
    private boolean loading = false;

    /**
     * This is the same list instance the adapter holds, and it is cleared and refilled in place.
     * Reassigning it would leave the adapter showing the old list.
     */
    private ArrayList<BaseObject> shops;

    private ShopsFeedAdapter  adapter;

    RecyclerView recyclerView;

    SwipeRefreshLayout swipeRefresh;

    private Toolbar toolbar;

    /**
     * Package-private so the presenter binder can assign it directly.
     */
    @InjectPresenter
    ShopsFeedPresenter mPresenter;


    public static ShopsFeedFragment newInstance() {
        return new ShopsFeedFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        // Needed so that onCreateOptionsMenu is called, which is where the menu gets cleared.
        setHasOptionsMenu(true);

        shops = new ArrayList<>();
        // The list and adapter are made in onCreate, so they outlive the view and are reused when
        // onCreateView runs again.
        adapter = new ShopsFeedAdapter(getActivity(), shops, adapterClickListener);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_shop_feed, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);

        initToolBar();
        initRecyclerView();
        // Every new view starts a fresh request, so coming back to this screen reloads the feed.
        getData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");

        // Forces the menu to be rebuilt, so onCreateOptionsMenu clears it again each time the
        // screen comes back.
        getActivity().invalidateOptionsMenu();

        App.setEvent("open_screen", "Магазины", "Магазины", "view");
        Ad.event("wprihr");
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG, "onViewStateRestored");
    }

    private void initRecyclerView() {

        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        int indent = getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height);
        recyclerView.addItemDecoration(new SpacesItemDecoration(indent, 0, 0));

        // Both branches below hide the swipe spinner at once, because while a request runs the
        // list shows the Loader row that getData inserts.
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a running request only hides the spinner and starts nothing.
                if (loading) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    loading = true;
                    swipeRefresh.setRefreshing(false);
                    getData();
                }
            }
        });
    }

    private void initToolBar() {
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
        // Removes every item already in the menu, including any that the superclass call just
        // added.
        menu.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onLoad(ArrayList<ShopsFeed> result) {
        // The list contents are replaced, not appended to. result must not be null, since addAll
        // throws on null.
        adapter.removeExtends();

        shops.clear();
        shops.addAll(result);

        stopLoading();
    }

    @Override
    public void onLoadingError(ErrorItem error) {
        shops.clear();
        // The whole list becomes this single error row. Its retry click travels back through
        // onItemClick, the presenter and onRetry, and ends in getData.
        shops.add(error);

        stopLoading();
    }

    @Override
    public void onRetry() {
        getData();
    }


    private void stopLoading() {
        // The spinner is hidden and the list refreshed at once, but the clearing of loading waits
        // 300 ms. A pull during that window is ignored.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
        adapter.notifyDataSetChanged();

        // A Handler built without a Looper binds to the looper of the thread that calls
        // stopLoading, so that thread must have one.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stopLoading");
                loading = false;
            }
        }, 300);
    }


    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int type, int position) {
            // position is not passed on, because the presenter acts only on the item and the click
            // type.
            Log.d(TAG, "onItemClick type = " + type);
            mPresenter.onClickItem(item, type);
        }
    };

    private void getData() {
        Log.d(TAG, "getData()");

        loading = true;

        shops.clear();
        // A single Loader row replaces the old contents, so the list shows progress while the
        // request runs.
        shops.add(new Loader());
        adapter.notifyDataSetChanged();

        // The presenter answers with onLoad or onLoadingError, and until then loading stays true.
        mPresenter.getData();
    }

    @Override
    public boolean onBackPressed() {
        mPresenter.back();
        // Always reports the back press as handled and leaves navigation to the presenter.
        return true;
    }

}
