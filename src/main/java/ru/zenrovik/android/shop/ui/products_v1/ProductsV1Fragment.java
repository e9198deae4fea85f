/*
 * Shows one shop's products as a grid with a row of category tabs, driven by ProductsV1Presenter.
 * When the view is created, the list holds a single loader entry and the presenter is asked for
 * categories. onLoadCategories fills the tabs and loads page 1 of the first category, or of
 * catalog_id when there are none. Selecting a tab or pulling to refresh reloads page 1, and
 * scrolling to a trailing loader entry asks for the next page unless the presenter's load flag is
 * set. The items list is shared with the adapter and the span lookup, and each product or error
 * callback ends in stopLoading, which redraws the list and clears that flag.
 */
package ru.zenrovik.android.shop.ui.products_v1;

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
import ru.zenrovik.android.models.shop.v1.Category;
import ru.zenrovik.android.models.shop.v1.Product;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.shop.ui.BaseShopFragment;
import ru.zenrovik.android.shop.ui.products_v1.adapters.ProductsV1Adapter;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.RoundTab.RoundTabLayout;

public class ProductsV1Fragment extends BaseShopFragment implements ProductsV1View, BackButtonListener {



    /**
     * These are argument keys; getBundle and onCreate use SHOP_ID and CATALOG_ID.
     */
    public static String SHOP = "shop";
    private static final String TAG = "ProductsV1Fragment";
    public static String SHOP_NAME = "shop_name";
    public static String SHOP_ID = "shop_id";
    public static String CATALOG_ID = "catalog_id";

    private RecyclerView recyclerView;

    /**
     * Category tabs in display order; tab index n loads categories.get(n).
     */
    private ArrayList<Category> categories=new ArrayList<>();
    private SwipeRefreshLayout swipeRefresh;
    @InjectPresenter
    ProductsV1Presenter mPresenter;



    /**
     * Index of the chosen tab, reused by pull-to-refresh to reload the same category.
     */
    private int tab_selected=0;

    private ProductsV1Adapter adapter;
    /**
     * The same list object the adapter renders. It is only edited in place, followed by a notify
     * call, so the adapter keeps seeing it.
     */
    private ArrayList<BaseObject> items;

    private int shop_id;
    private int catalog_id;

    private RoundTabLayout tabs;


    public static Bundle getBundle(int shop_id, int catalog_id) {
        Bundle bundle = new Bundle();
        bundle.putInt(SHOP_ID,shop_id);
        bundle.putInt(CATALOG_ID,catalog_id);
        return  bundle;
    }


    public static ProductsV1Fragment newInstance(Bundle bundle) {
        ProductsV1Fragment fragment = new ProductsV1Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ProductsV1Fragment newInstance( int shop_id,int catalog_id) {

        ProductsV1Fragment fragment = new ProductsV1Fragment();
        Bundle bundle = getBundle( shop_id,catalog_id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate");
        // The list and adapter are made here, before any view exists, so onCreateView can fill
        // them and attach the adapter.
        items = new ArrayList<>();

        adapter = new ProductsV1Adapter(getActivity(), items, adapterClickListener);
        if (getArguments() != null) {

            // A missing key reads as -1. For catalog_id, the presenter then sends null as the
            // catalog when asking for categories.
            shop_id = getArguments().getInt(SHOP_ID,-1);
            catalog_id = getArguments().getInt(CATALOG_ID,-1);


        }

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        Log.d(TAG, "onCreateView");
        final View view = inflater.inflate(R.layout.fragment_shop_products_v1, container, false);


        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        tabs = view.findViewById(R.id.tabs);


        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // The toolbar handles home and the cart item itself; onOptionsItemSelected handles the
        // same two actions for the activity's menu.
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {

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
                public void onClick(View view) {

                    onBackPressed();

                }
            });
            toolbar.inflateMenu(R.menu.menu_shop_products);
            // initBadgeMenuItem and setCartBadge come from BaseShopFragment; the badge starts at 0
            // and is fetched again in onResume.
            initBadgeMenuItem(toolbar.getMenu());

        }


        // Without this, onCreateOptionsMenu and onOptionsItemSelected would not be called for this
        // fragment.
        setHasOptionsMenu(true);


        initRecyclerView();

        setCartBadge(0);
        // Until categories arrive, the grid shows only a loader, which the span lookup stretches
        // across the whole row.
        items.clear();
        items.add(new Loader());
        adapter.notifyDataSetChanged();



        // Categories are requested on every view creation; products are requested only after they
        // arrive, from onLoadCategories.
        mPresenter.getCategories(shop_id, catalog_id);

        tabs.setOnTabSelected(new RoundTabLayout.RoundTabLayoutCallback ()  {
            @Override
            public void onTabSelected(int position) {
                tab_selected=position;

                // The size check ignores a tab index that has no matching category.
                if( categories!=null && categories.size()>tab_selected)
                    getData(shop_id,categories.get(tab_selected).getId());
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // The cart count is fetched again each time the fragment resumes.
        mPresenter.getCountCart(shop_id);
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

        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);


        // Tablets get three columns and other devices two; full-width rows use this same number as
        // their span.
        final int columns = UtilsMethods.isTablet(getActivity()) ? 3 : 2;
        GridLayoutManager glm = new GridLayoutManager(getActivity(),columns);

        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // these object types take the full row
                BaseObject item = items.get(position);
                // On a phone with 2 columns, a loader returns span 2 and fills its row, while each
                // product returns 1, so two products share a row.
                if( item != null && (item.getObjectType() == ObjectTypes.HEADER
                        || item.getObjectType() == ObjectTypes.LOADER
                        || item.getObjectType() == ObjectTypes.ERROR
                        || item.getObjectType() == ObjectTypes.EMPTY
                        || item.getObjectType() == ObjectTypes.BANNERS))
                    return columns;


                return 1;
            }
        });

        recyclerView.setLayoutManager(glm);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);



                if(items!=null && items.size()>0){
                    // The cast works because GridLayoutManager is a LinearLayoutManager.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Paging starts only when the very last entry is on screen and it is the
                    // loader that onLoadProducts appends when more pages remain. With 41 entries,
                    // position 40 must be visible and be a loader.
                    if ((items.size()-1) == lastVisibleItemPosition) {

                        // load the next page once the trailing loader item becomes visible
                        if(items.get(lastVisibleItemPosition).getObjectType()==ObjectTypes.LOADER  ){
                            Log.d(TAG,"Loading");
                            // The load flag keeps repeated scroll callbacks from starting a second
                            // request for the same page.
                            if(!mPresenter.getLoadState())
                                mPresenter.getNext();


                        }
                    }
                }


            }
        });


        swipeRefresh.setRefreshing(false);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // While a request runs, a pull only hides the spinner. Otherwise the current tab
                // is reloaded, or, if no categories were loaded, the categories are requested
                // again.
                if(mPresenter.getLoadState()){
                    swipeRefresh.setRefreshing(false);

                }else{
                    swipeRefresh.setRefreshing(false);
                    if( categories!=null && categories.size()>tab_selected)
                        getData(shop_id,categories.get(tab_selected).getId());
                    else if( categories!=null && categories.isEmpty())
                        mPresenter.getCategories(shop_id, catalog_id);
                }

            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Clearing first keeps the items from being added twice when the menu is built again.
        menu.clear();
        inflater.inflate(R.menu.menu_shop_products, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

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
    public void onLoad(ArrayList<Product> companies) {


    }

    @Override
    public void onLoadCatalog(Catalog catalog) {

    }

    @Override
    public void onLoadingError(ErrorItem error) {

        // An error from either categories or products replaces the whole list with the single
        // error entry.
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
    public void onLoadProducts(ArrayList<Product> data, int page, boolean last) {

        Log.d(TAG, "onLoadProducts page = " + page);

        adapter.removeExtends();

        // An empty or null page shows the empty-list entry only for page 1; for a later page, the
        // list is left unchanged.
        if (items == null || data == null || data.size() <= 0) {

            if (page <= 1) {

                items.clear();

                Empty empty = new Empty("Список пуст","Товаров в данной категории нет", R.drawable.ic_info);
                items.add(empty);

            }

            stopLoading();

        } else {

            // Page 1 replaces what is shown, including the loader placed by getData; later pages
            // are added at the end.
            if (page <= 1) {
                items.clear();
            }

            items.addAll(data);

            // A trailing loader marks that more pages exist; the scroll listener turns it into a
            // getNext call.
            if (!last)
                items.add(new Loader());
            stopLoading();

        }

    }

    @Override
    public void onLoadProductsError(ErrorItem error) {

        items.clear();

        items.add(error);
        stopLoading();
    }


    /**
     * Resets the spinner and the presenter's load flag, redraws the list at once and again 300 ms
     * later.
     */
    private void stopLoading() {

        adapter.notifyDataSetChanged();

        // The spinner and the presenter's load flag are reset from a runnable posted to the
        // refresh view, so they change on the UI thread after this method returns.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {


                swipeRefresh.setRefreshing(false);
                mPresenter.setLoadState(false);
            }
        });

        // The Handler is tied to the looper of the thread running this method.
        final Handler h = new Handler();
        h.postDelayed(new Runnable()
        {
            public void run()
            {
                Log.d(TAG,"stopLoading");
                adapter.notifyDataSetChanged();
            }
        }, 300);


    }


    public void onLoadCartCount(int count) {
        setCartBadge(count);
    }

    /**
     * An error while counting the cart shows 0 in the badge.
     */
    public void onLoadingCartError(String error) {

        setCartBadge(0);
    }

    @Override
    public void onLoadCategories(ArrayList<Category> data) {

        // The tab list is replaced in place, so a second load does not leave old categories
        // behind.
        categories.clear();
        categories.addAll(data);

        // This local list holds tab titles only and hides the items field inside this method.
        ArrayList<String> items = new ArrayList<>();
        if( categories!=null && categories.size()>0){

            for(int i=0;i<categories.size();i++){
                items.add(categories.get(i).getName());
            }
            // Tab 0 is selected and its category loaded; with no categories, the tabs are not
            // touched and catalog_id is loaded instead.
            tabs.setupWidthList(items,0);
            tabs.setVisibility(View.VISIBLE);
            getData(shop_id,categories.get(0).getId() );
        }else{
            getData(shop_id,catalog_id);
        }

    }



    /**
     * Resets the grid to a lone loader and asks for page 1 of the category. Paging then continues
     * from the shop and category the presenter saves.
     */
    private void getData(int shop_id,int category_id) {

        Log.d(TAG, "getData()");

        items.clear();
        items.add(new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getData(shop_id, category_id, 1,false);

    }

    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int position, int view_id) {
            // Every click is handled as a product click, so each row reporting to this listener
            // must hold a Product.
            Product data = (Product) item;

            mPresenter.navigateToProduct(shop_id,data.getId());

        }
    };

    private OnClickItem catalogClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int position, int view_id) {

        }
    };

    @Override
    public boolean onBackPressed() {
        // Returns true so the caller treats back as handled; navigation is left to the presenter.
        mPresenter.back();
        return true;
    }

    public void openCart() {
        mPresenter.navigateToCart(shop_id, "");
    }


    int pastVisibleItems = 0;



}
