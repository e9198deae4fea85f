/*
 * Shows a shop's products for one catalog in a grid, with a horizontal strip of sub-catalogs above
 * it, and drives all loading through ProductsPresenter. The fragment owns two lists, items for the
 * grid and catalog for the strip, and its adapters hold them by reference. Every presenter
 * callback edits a list in place and then notifies. A trailing Loader row acts as the paging
 * trigger: scrolling to it calls getNexProducts. The loading flag is set before each request and
 * cleared by stopLoading after a short delay, which stops duplicate requests. Picking a
 * sub-catalog, a swipe refresh and each view creation all reset the grid to a single Loader before
 * asking the presenter.
 */
package ru.zenrovik.android.shop.ui.products;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.shop.Catalog;
import ru.zenrovik.android.models.shop.CatalogItem;
import ru.zenrovik.android.models.shop.ProductItem;
import ru.zenrovik.android.models.shop.Products;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.shop.ui.BaseShopFragment;
import ru.zenrovik.android.shop.ui.products.adapters.ProductsAdapter;
import ru.zenrovik.android.shop.ui.shop.adapters.CatalogAdapter;
import ru.zenrovik.android.utils.UtilsMethods;

public class ProductsFragment extends BaseShopFragment implements ProductsView, BackButtonListener {
    private static final String TAG = "ProductsFragment";
    @InjectPresenter
    ProductsPresenter mPresenter;

    RecyclerView recyclerView;
    RecyclerView recyclerViewCatalog;
    SwipeRefreshLayout swipeRefresh;

    /**
     * These four values and parent_fragment are read from the arguments in onCreate. Each is ""
     * when its key is absent, and each stays null when there are no arguments at all.
     */
    private String ucatalog;
    private String ucatalog_title;
    private String ushop;
    private String ushop_name;
    /**
     * Rows of the product grid, shared with adapter and with the span lookup. The list is only
     * cleared and refilled, never reassigned, so the adapter keeps seeing the current rows.
     */
    private ArrayList<BaseObject> items;
    /**
     * Entries of the sub-catalog strip, shared with catalogAdapter. After onLoadCatalog, the first
     * entry is the synthetic "all" item.
     */
    private ArrayList<BaseObject> catalog;
    private CatalogAdapter catalogAdapter;

    private ProductsAdapter adapter;

    /**
     * True while a request is in flight. It blocks both the scroll pager and swipe refresh, and
     * only the delayed task in stopLoading sets it back to false.
     */
    private boolean loading = false;
    private int page = 1;

    /**
     * Taken from the Ui part of a products block. It keeps its previous value when a block has no
     * Ui.
     */
    private boolean product_paginated = false;

    int pastVisibleItems = 0;

    private String parent_fragment;

    public static String SHOP = "shop";
    public static String SHOP_NAME = "shop_name";
    public static String CATALOG = "catalog";
    public static String CATALOG_TITLE = "catalog_title";
    public static String PARENT = "parent";

    public static String ONLY_BACK = "only_back";

    /**
     * Builds the arguments that onCreate reads back. The catalog value is used as a slug, as the
     * "all" entry in onLoadCatalog shows.
     */
    public static Bundle getBundle(String shop, String shop_name, String catalog, String catalog_title,
                                   String parent, boolean onlyBack) {
        Bundle args = new Bundle();
        args.putString(SHOP, shop);
        args.putString(SHOP_NAME, shop_name);
        args.putString(CATALOG, catalog);
        args.putString(CATALOG_TITLE, catalog_title);
        args.putString(PARENT, parent);
        args.putBoolean(ONLY_BACK, onlyBack);

        return args;
    }

    public static ProductsFragment newInstance(Bundle args) {
        ProductsFragment fragment = new ProductsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the same bundle as getBundle inline and attaches it to a new fragment.
     */
    public static ProductsFragment newInstance(String shop, String shop_name, String catalog, String catalog_title,
                                               String parent, boolean onlyBack) {
        Bundle args = new Bundle();
        args.putString(SHOP, shop);
        args.putString(SHOP_NAME, shop_name);
        args.putString(CATALOG, catalog);
        args.putString(CATALOG_TITLE, catalog_title);
        args.putString(PARENT, parent);
        args.putBoolean(ONLY_BACK, onlyBack);
        ProductsFragment fragment = new ProductsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate");

        items = new ArrayList<>();
        catalog = new ArrayList<>();
        // The adapters are created before the arguments are read and before any view exists. They
        // hold the two lists created just above.
        adapter = new ProductsAdapter(getActivity(), items, adapterClickListener);
        catalogAdapter = new CatalogAdapter(getActivity(), catalog, catalogClickListener);

        if (getArguments() != null) {
            ushop = getArguments().getString(SHOP, "");
            ushop_name = getArguments().getString(SHOP_NAME, "");
            ucatalog = getArguments().getString(CATALOG, "");
            ucatalog_title = getArguments().getString(CATALOG_TITLE, "");
            parent_fragment = getArguments().getString(PARENT, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View root = inflater.inflate(R.layout.fragment_shop_products, container, false);

        recyclerView = root.findViewById(R.id.recyclerView);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        recyclerViewCatalog = root.findViewById(R.id.recyclerViewCatalog);

        Toolbar toolbar = root.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setTitle(ucatalog_title);
            // Handles the same two actions as onOptionsItemSelected, for the menu inflated into
            // this fragment's own toolbar.
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int id = item.getItemId();

                    switch (id) {
                        case android.R.id.home:
                            onBackPressed();
                            return true;
                        case R.id.cart_action:
                            openCart();
                            return true;
                    }
                    return false;
                }
            });
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // The menu is inflated here so initBadgeMenuItem can find the cart item in it.
            // setHasOptionsMenu also inflates the same menu for the host through
            // onCreateOptionsMenu.
            toolbar.inflateMenu(R.menu.menu_shop_products);
            initBadgeMenuItem(toolbar.getMenu());
        }
        setHasOptionsMenu(true);

        // Both RecyclerViews must have their adapters before getData notifies. The first page is
        // requested again each time the view is created.
        initRecyclerView();
        getData(ushop, ucatalog, false);

        // The badge shows zero until the cart count requested in onResume comes back.
        setCartBadge(0);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // The answer arrives through onLoadCartCount, or through onLoadingCartError, which resets
        // the badge to zero.
        mPresenter.getCountCart();
        // Makes the host rebuild its options menu, which runs onCreateOptionsMenu again.
        getActivity().invalidateOptionsMenu();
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

    private void initRecyclerView() {
        recyclerViewCatalog.setAdapter(catalogAdapter);
        recyclerViewCatalog.setHasFixedSize(true);
        recyclerViewCatalog.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewCatalog.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL));
        // The strip stays hidden until onLoadCatalog fills it.
        recyclerViewCatalog.setVisibility(View.GONE);

        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        int columns;
        // The column count feeds both the grid and the full-row span used by the lookup below.
        if (UtilsMethods.isTablet(getActivity())) columns = 3; else columns = 2;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), columns);

        final int resultColumns = columns;
        // Service items (loader, error, empty and the like) span the whole row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: on a phone there are 2 columns, so a Loader or Empty row takes both
                // cells, while each product takes one cell, giving two products per row.
                BaseObject object = items.get(position);
                if (object != null) {
                    if (object.getObjectType() == ObjectTypes.HEADER
                            || object.getObjectType() == ObjectTypes.LOADER
                            || object.getObjectType() == ObjectTypes.ERROR
                            || object.getObjectType() == ObjectTypes.EMPTY
                            || object.getObjectType() == ObjectTypes.BANNERS) {
                        return resultColumns;
                    } else {
                        return 1;
                    }
                } else {
                    // A null row takes a single cell.
                    return 1;
                }
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);

        // Marks the fragment busy before the first request. It stays true until that load's
        // stopLoading task runs.
        loading = true;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (items.size() > 0 && items != null) {
                    // The cast works because GridLayoutManager extends LinearLayoutManager.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: with 10 products and a Loader at index 10, a request goes out once
                    // the last visible position is 10 and loading is false.
                    if (items.size() - 1 == lastVisibleItem) {
                        if (items.get(lastVisibleItem).getObjectType() == ObjectTypes.LOADER) {
                            Log.d(TAG, "Loading");
                            if (!loading) {
                                loading = true;
                                // Results come back through onLoadProducts, which appends them and
                                // clears loading through stopLoading.
                                mPresenter.getNexProducts();
                            }
                        }
                    }
                }
            }
        });

        swipeRefresh.setRefreshing(false);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a load is dropped, and only the spinner is hidden.
                if (loading) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    loading = true;
                    swipeRefresh.setRefreshing(false);
                    // With refresh set to true, getData calls the presenter's refresh instead of a
                    // page-1 request.
                    getData(ushop, ucatalog, true);
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps repeated calls, such as those after invalidateOptionsMenu, from
        // adding the items twice.
        menu.clear();
        inflater.inflate(R.menu.menu_shop_products, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.cart_action:
                openCart();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoad(ArrayList<BaseObject> result) {
        Log.d(TAG, "onCartLoad result = " + ((result == null) ? "null" : result.size()));

        stopLoading();

        // Holds the product count of the last PRODUCTS block seen. Zero leads to the Empty row
        // below.
        int size = 0;

        // The list is cleared for any result. On null, only an Empty item is added after that.
        items.clear();

        if (result != null) {

            for (int i = 0; i < result.size(); i++) {
                // Each banner is inserted at index 0. Several banners therefore end up in reverse
                // order, and all of them sit before the products.
                if (result.get(i).getObjectType() == ObjectTypes.BANNERS) {
                    items.add(0, result.get(i));
                }
                if (result.get(i).getObjectType() == ObjectTypes.PRODUCTS) {
                    Products catalog_products = (Products) result.get(i);

                    if (catalog_products.getUi() != null) {
                        Log.d(TAG, "isPaginated = " + catalog_products.getUi().isPaginated());
                        product_paginated = catalog_products.getUi().isPaginated();
                    }

                    Log.d(TAG, "result.get(i).getProducts().size() = " + catalog_products.getProducts().size());
                    // The count is overwritten, not summed, so with several blocks only the last
                    // one decides whether Empty is shown.
                    size = catalog_products.getProducts().size();
                    for (int x = 0; x < catalog_products.getProducts().size(); x++) {
                        items.add(catalog_products.getProducts().get(x));
                        Log.d(TAG, "aasdas");
                    }

                    // Example: a paginated block with 8 products gives 8 rows and a Loader. With 5
                    // products no Loader is added, so scroll paging cannot start.
                    if (product_paginated && catalog_products.getProducts().size() >= 6) {
                        items.add(new Loader());
                    }
                }
            }
        }

        Log.d(TAG, "result.get(i).getCatalogs() = " + catalog.size());
        // The catalog list is not changed here; this call only redraws the strip.
        catalogAdapter.notifyDataSetChanged();

        if (size <= 0) {
            items.add(new Empty());
        }

        // Redraws the grid after the Empty row is added and schedules loading to clear.
        stopLoading();
    }

    @Override
    public void onLoadingError(ErrorItem error) {
        // An error replaces all rows, so the grid shows a single ErrorItem.
        items.clear();
        items.add(error);
        stopLoading();
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoadLoad() {
    }

    @Override
    public void onLoadProducts(ArrayList<ProductItem> items, int page) {
        Log.d(TAG, "onLoadProducts page = " + page);
        // Runs first for every result, including null or empty pages.
        adapter.removeExtends();

        // A null or empty page adds no rows and only ends the load.
        if (this.items == null || items == null) {
            stopLoading();
            return;
        }

        if (items != null && items.size() <= 0) {
            stopLoading();
            return;
        }

        // Page 1 or lower replaces the grid, and later pages append to it.
        if (page <= 1) {
            this.items.clear();
        }

        this.items.addAll(items);
        // A Loader follows every non-empty page, so the next scroll to the end asks for another
        // page.
        this.items.add(new Loader());

        stopLoading();
    }

    @Override
    public void onLoadProductsError(ErrorItem error) {
        items.clear();
        items.add(error);
        stopLoading();
    }

    @Override
    public void onLoadCatalog(Catalog result) {
        // The strip is rebuilt: first a checked "all" entry whose slug is this fragment's own
        // catalog, then the sub-catalogs from the result.
        catalog.clear();

        CatalogItem catalogAll = new CatalogItem();
        catalogAll.setChecked(true);
        catalogAll.setName("\u0412\u0441\u0435");
        catalogAll.setSlug(ucatalog);
        catalog.add(catalogAll);

        catalog.addAll(result.getCatalogs());
        catalogAdapter.notifyDataSetChanged();

        // The strip becomes visible only once a catalog result has arrived.
        recyclerViewCatalog.setVisibility(View.VISIBLE);
    }

    private void stopLoading() {
        // Redraws at once with whatever the list holds now.
        adapter.notifyDataSetChanged();

        /** Stop swipeRefresh indicator loading */
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });

        // A second redraw follows 300 ms later and clears loading. Until then the scroll listener
        // cannot request another page, even if the Loader is already on screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stopLoading");
                adapter.notifyDataSetChanged();
                loading = false;
            }
        }, 300);
    }

    @Override
    public void onLoadCartCount(int count) {
        setCartBadge(count);
    }

    @Override
    public void onLoadingCartError(String error) {
        setCartBadge(0);
    }

    private void getData(String shop, String catalog, boolean refresh) {
        Log.d(TAG, "getData()");
        // Set before the list is reset, so the scroll listener treats the lone Loader row as busy,
        // not as a paging trigger.
        loading = true;

        // The grid drops its old rows and shows only a Loader until the presenter answers.
        items.clear();
        items.add(new Loader());
        adapter.notifyDataSetChanged();

        if (refresh) {
            mPresenter.refresh();
        } else {
            // A fresh load asks for page 1.
            mPresenter.getData(shop, catalog, 1, false);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Either way the presenter is asked to go back, and the press is reported as handled.
        if (TextUtils.isEmpty(parent_fragment)) {
            mPresenter.back();
            return true;
        } else {
            mPresenter.back();
            return true;
        }
    }

    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int pos, int viewId) {
            // Expects a ProductItem. The product's slug, together with this fragment's shop,
            // catalog and shop name, goes to the presenter for navigation.
            ProductItem product = (ProductItem) object;
            mPresenter.navigateToProduct(
                    ushop, ucatalog,
                    product.getSlug(), "", "", ushop_name, null, true);
        }
    };

    private OnClickItem catalogClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int type, int position) {
            // The clicked entry is checked directly, even if its index differs from the third
            // argument.
            CatalogItem catalog = (CatalogItem) object;
            catalog.setChecked(true);
            if (ProductsFragment.this.catalog != null) {
                for (int i = 0; i < ProductsFragment.this.catalog.size(); i++) {
                    // Every entry but the one at the clicked position is unchecked, and the
                    // clicked item is checked.
                    if (i != position)
                        ((CatalogItem) ProductsFragment.this.catalog.get(i)).setChecked(false);
                }
            }
            catalogAdapter.notifyDataSetChanged();

            // Shows a single loader while the chosen sub-catalog loads; the loading flag blocks
            // scroll paging until it finishes.
            loading = true;
            items.clear();
            items.add(new Loader());
            adapter.notifyDataSetChanged();
            // Loads the chosen entry's slug. Choosing the "all" entry reloads this fragment's own
            // catalog, since its slug is ucatalog.
            mPresenter.getOnlyData(ushop, catalog.getSlug(), 0);
        }
    };

    /**
     * Both the toolbar and the options menu reach the cart through this method, passing the
     * current shop.
     */
    public void openCart() {
        mPresenter.navigateToCart(ushop, ushop_name);
    }
}
