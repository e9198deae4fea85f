/*
 * Shows one shop: a horizontal strip of catalog sections above a grid of products, with a toolbar
 * that has a back button and a cart badge. onCreateView wires the views and calls getData, which
 * puts a single Loader into the shared items list and asks ShopPresenter for page 1. The presenter
 * answers through the ShopView callbacks, which refill items or catalog in place and notify the
 * adapters that hold those same lists. The loading flag gates pull-to-refresh and scroll paging,
 * and it stays set until 300 ms after stopLoading. Clicks, back navigation and the cart count all
 * go through the presenter.
 */
package ru.zenrovik.android.shop.ui.shop;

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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Banner;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.shop.Catalog;
import ru.zenrovik.android.models.shop.CatalogItem;
import ru.zenrovik.android.models.shop.ProductItem;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.shop.ui.BaseShopFragment;
import ru.zenrovik.android.shop.ui.shop.adapters.CatalogAdapter;
import ru.zenrovik.android.shop.ui.shop.adapters.ShopAdapter;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class ShopFragment extends BaseShopFragment implements ShopView, BackButtonListener {

    private static final String TAG = "ShopFragment";

    /**
     * Backing list of the product grid. ShopAdapter, the span lookup and the scroll listener all
     * read this one instance, so after onCreate it is only cleared and refilled, never reassigned.
     */
    private ArrayList<BaseObject> items;
    /**
     * Backing list of the catalog strip, shared the same way with CatalogAdapter.
     */
    private ArrayList<BaseObject> catalog;
    private ArrayList<BaseObject> product_items;
    private ArrayList<Banner> banners;

    private RecyclerView recyclerView;
    private RecyclerView recyclerViewCatalog;
    private SwipeRefreshLayout swipeRefresh;

    private ShopAdapter adapter;
    private CatalogAdapter catalogAdapter;

    /**
     * True while a load is pending. initRecyclerView, getData, refresh and paging set it, and only
     * the delayed task in stopLoading resets it.
     */
    private boolean loading = false;

    /**
     * Filled through ShopFragment$$PresentersBinder, which builds a ShopPresenter and assigns it
     * here; it is package-private so that binder can write it.
     */
    @InjectPresenter
    ShopPresenter mPresenter;

    /**
     * Shop id and title read from the arguments. They stay null when the fragment has no
     * arguments, and become "" when a key is missing or holds null.
     */
    private String ushop;
    private String name;

    private Toolbar toolbar;

    public static final String SHOP = "shop";
    public static final String NAME = "name";

    /**
     * Packs the shop id and title under SHOP and NAME, the keys that onCreate reads back.
     */
    public static Bundle getBundleParams(String ushop, String name) {
        Bundle bundle = new Bundle();
        bundle.putString(SHOP, ushop);
        bundle.putString(NAME, name);
        return bundle;
    }

    public static ShopFragment newInstance(Bundle bundle) {
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ShopFragment newInstance(String ushop, String name) {
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(getBundleParams(ushop, name));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        // The lists are created before the adapters so that each adapter holds the same instance
        // the later callbacks change.
        items = new ArrayList<>();
        catalog = new ArrayList<>();

        adapter = new ShopAdapter(getActivity(), items, adapterClickListener);
        catalogAdapter = new CatalogAdapter(getActivity(), catalog, catalogClickListener);

        if (getArguments() != null) {
            ushop = getArguments().getString(SHOP, "");
            name = getArguments().getString(NAME, "");
        }

        // Lets onCreateOptionsMenu run, so menu_shop is inflated into the host menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_shop, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        recyclerViewCatalog = view.findViewById(R.id.recyclerViewCatalog);
        toolbar = view.findViewById(R.id.toolbar);

        initRecyclerView();
        initToolbar();
        // This runs on every view creation, so a recreated view reloads the shop from page 1.
        // setCartBadge(0) shows an empty badge until the count requested in onResume arrives.
        getData();
        setCartBadge(0);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // Rebuilds the options menu and asks for the cart count, which comes back in
        // onLoadCartCount or onLoadingCartError.
        getActivity().invalidateOptionsMenu();
        mPresenter.getCountCart();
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

    private void initToolbar() {

        // When the layout has no toolbar, no title, back icon or toolbar menu is set.
        if (toolbar != null) {
            toolbar.setTitle(name);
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

                    // Home and the navigation icon both reach the presenter through onBackPressed,
                    // and cart opens the cart. Returning false leaves any other item unhandled.
                    switch (item.getItemId()) {
                        case android.R.id.home:
                            onBackPressed();
                            return true;
                        case R.id.cart_action:
                            openCart();
                            return true;
                        default:
                            return false;
                    }
                }
            });

            // Fills the toolbar's own menu, apart from the host options menu built in
            // onCreateOptionsMenu.
            toolbar.inflateMenu(R.menu.menu_shop);

            initBadgeMenuItem(toolbar.getMenu());
        }
    }

    private void initRecyclerView() {

        recyclerViewCatalog.setAdapter(catalogAdapter);
        recyclerViewCatalog.setHasFixedSize(true);
        recyclerViewCatalog.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // 0 is the horizontal orientation, which matches the strip's horizontal
        // LinearLayoutManager.
        recyclerViewCatalog.addItemDecoration(new DividerItemDecoration(getActivity(), 0));

        final int dp = getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height);
        recyclerView.addItemDecoration(new SpacesItemDecoration(dp, 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Three columns on tablets and two otherwise; the span lookup below returns this same
        // value for full-width rows.
        final int columns = UtilsMethods.isTablet(getActivity()) ? 3 : 2;
        GridLayoutManager manager = new GridLayoutManager(getActivity(), columns);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // A position past the end of the list gets one cell instead of throwing. Example
                // with 2 columns: [product, product, Loader] puts both products on one row and
                // gives the loader span 2 on the next row.
                if (items.size() <= position) return 1;

                // Objects of type 400 take a single cell, everything else spans the full row
                BaseObject object = items.get(position);
                if (object != null && object.getObjectType() == ObjectTypes.PRODUCT) {
                    return 1;
                }
                return columns;
            }
        });
        recyclerView.setLayoutManager(manager);

        // Starts true, so scroll paging stays off until the first stopLoading has run and its 300
        // ms have passed.
        loading = true;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (items.size() > 0 && items != null) {
                    // The cast works because GridLayoutManager extends LinearLayoutManager.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int pos = layoutManager.findLastVisibleItemPosition();

                    // Load the next page once the trailing loader item (type 8) becomes visible
                    if ((items.size() - 1 == pos) && items.get(pos).getObjectType() == ObjectTypes.LOADER) {
                        // Without this check, repeated scroll events while the same loader is
                        // visible would send more than one request.
                        if (!loading) {
                            loading = true;
                            mPresenter.getNexProducts();
                        }
                    }
                }
            }
        });

        swipeRefresh.setRefreshing(false);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // During a load the gesture only hides its spinner. Otherwise the spinner is also
                // hidden at once, and the Loader item from getData shows progress instead.
                if (loading) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    loading = true;
                    swipeRefresh.setRefreshing(false);
                    getData();
                }
            }
        });

        // The strip stays hidden until onLoadCatalog fills it.
        recyclerViewCatalog.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops any items already in the host menu, so only menu_shop's items
        // remain.
        menu.clear();
        inflater.inflate(R.menu.menu_shop, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.cart_action:
                openCart();
                return true;
            case android.R.id.home:
                // Back from the options menu goes straight to the presenter, the same as
                // onBackPressed.
                mPresenter.back();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoad(ArrayList<BaseObject> newData) {
        Log.d(TAG, "onLoad result = " + (newData == null ? "null" : newData.size()));
        // Replaces the whole grid, including the Loader placeholder from getData, with the new
        // list. stopLoading then redraws and starts the 300 ms delay.
        items.clear();
        items.addAll(newData);
        stopLoading();
    }

    @Override
    public void onLoadCatalog(Catalog result) {
        Log.d(TAG, "onLoadCatalog");

        // The catalog adapter is notified here because stopLoading notifies only the grid adapter.
        catalog.clear();
        catalog.addAll(result.getCatalogs());

        catalogAdapter.notifyDataSetChanged();

        recyclerViewCatalog.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingError(ErrorItem errorItems) {
        // The error item replaces everything in the grid. It is not a product, so it spans the
        // whole row.
        items.clear();
        items.add(errorItems);
        stopLoading();
    }

    @Override
    public void onLoadProducts(ArrayList<ProductItem> newData, int page) {

        adapter.removeExtends();

        // New products are appended after the current items, followed by a fresh Loader so the
        // scroll listener can request the next page. An empty or null page adds no Loader, so
        // paging stops there.
        if (newData != null && newData.size() > 0) {
            items.addAll(newData);
            items.add(new Loader());
        }

        stopLoading();
    }

    @Override
    public void onLoadProductsError(ErrorItem errorItems) {
    }

    @Override
    public void onLoadCartCount(int count) {
        setCartBadge(count);
    }

    @Override
    public void onLoadingCartError(String error) {
        // A failed count shows the badge as 0.
        setCartBadge(0);
    }

    public void onStartLoading() {
    }

    private void stopLoading() {

        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });

        // The adapter is not notified once the fragment is detached from its activity.
        if (getActivity() != null) {
            adapter.notifyDataSetChanged();
        }

        // new Handler() binds to the calling thread's Looper; the presenter delivers these
        // callbacks on the main thread.
        Handler h = new Handler();
        // Loading is cleared 300 ms later, and paging and refresh ignore input until then.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stopLoading");

                loading = false;
            }
        }, 300);

    }

    public void onStopLoadLoad() {
    }

    private void getData() {
        Log.d(TAG, "getData()");
        // loading is set before the list becomes [Loader]. Otherwise a scroll that shows that lone
        // loader at position 0 would call getNexProducts.
        loading = true;
        items.clear();
        items.add(new Loader());
        adapter.notifyDataSetChanged();
        // Always asks for page 1, which also resets the presenter's page counter that
        // getNexProducts increments.
        mPresenter.getData(ushop, 1);
    }

    /**
     * Клик на продукцию
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int position, int type) {
            Log.d(TAG, "onItemClick");
            // The cast has no check, so the adapter must report clicks only on ProductItem rows.
            // The product's slug, with this shop's id and title, goes to the presenter for
            // navigation.
            ProductItem item = (ProductItem) object;

            mPresenter.navigateToProduct(ushop, "", item.getSlug(), "", "", name, null, true);
        }
    };

    /*
     * Клик на катлог
     */
    private OnClickItem catalogClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int position, int type) {
            // Opens the product list of the tapped catalog section, named by its slug and name. As
            // above, the cast requires a CatalogItem.
            CatalogItem catalogItem = (CatalogItem) object;

            mPresenter.navigateToProducts(ushop, name, catalogItem.getSlug(), catalogItem.getName(), "");
        }
    };

    @Override
    public void onBannersLoading(ArrayList<Banner> result) {
    }

    @Override
    public void onBannersLoadingError(String error) {
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, so the caller treats the back press as consumed, and the presenter
        // chooses where to go.
        mPresenter.back();
        return true;
    }

    public void openCart() {
        // Opens the cart with this shop's id and title.
        mPresenter.navigateToCart(ushop, name);
    }
}
