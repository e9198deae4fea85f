/*
 * Shows one shop product as a list and lets the user add it to the cart, or update an existing
 * cart entry when a sku argument is present. onCreate reads the arguments made by
 * getArgumentsBundle. onCreateView binds the views and calls getData, which shows a Loader row and
 * asks the ProductPresenter for data. Results arrive through ProductView callbacks such as onLoad,
 * which refills the adapter's list, applies preselected options and collects product_options. The
 * loading flag and stopLoading's delayed reset gate swipe refreshes, and the action button sends
 * product_options as JSON to addToCart or updateProduct.
 */
package ru.zenrovik.android.shop.ui.product;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.OnClickProductItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.shop.Img;
import ru.zenrovik.android.models.shop.OrderOptionsCart;
import ru.zenrovik.android.models.shop.Price;
import ru.zenrovik.android.models.shop.ProductItem;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.shop.ui.BaseShopFragment;
import ru.zenrovik.android.shop.ui.imageShow.ImageShowActivity;
import ru.zenrovik.android.shop.ui.product.adapters.ProductAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class ProductFragment extends BaseShopFragment implements ProductView, BackButtonListener {

    private static final String TAG = "ProductFragment";


    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private ProductAdapter adapter;


    /**
     * Backing list shared with the adapter. It is only cleared and refilled in place, never
     * reassigned after onCreate, so the adapter always sees the same object.
     */
    private ArrayList<BaseObject> items;
    /**
     * True while a load is in flight. getData and the refresh listener set it, stopLoading clears
     * it after a delay, and the refresh listener checks it to refuse overlapping reloads.
     */
    private boolean loading = false;

    /**
     * Wraps the action button. It stays hidden until a load finishes and is hidden again by
     * onStartLoading.
     */
    private FrameLayout buttonLayout;

    private View button;
    private ProgressWheel progress;
    private ImageView icon;
    private TextView txtCaption;

    private String buttonText;
    private Price price;


    private String ushop;
    private String ucatalog;
    private String item;
    /**
     * A non-empty sku puts the screen in edit mode: the button updates instead of adding, the
     * caption changes and the cart menu is left out.
     */
    private String sku;
    /**
     * Only its emptiness matters: it decides whether onBackPressed asks the presenter to go back.
     */
    private String parent_fragment;
    private String ushop_name;
    /**
     * When true, back always goes through the presenter, whatever parent_fragment holds.
     */
    private boolean only_back = false;

    /**
     * Option name to choice value pairs passed in under OPTIONS. It stays null when nothing was
     * passed or the JSON string was empty, and onLoad then keeps the server's own selection.
     */
    private Map<String, String> product_options_selected;
    /**
     * Options sent with the cart request, keyed by option name. It is filled from the user's picks
     * and from choices marked selected in onLoad. A later put for the same key replaces the
     * earlier value.
     */
    private Map<String, String> product_options = new HashMap<>();

    /**
     * Bundle keys written by getArgumentsBundle and read back in onCreate; both sides must use the
     * same constants.
     */
    public static String SHOP = "shop";
    public static String SHOP_NAME = "shop_name";
    public static String CATALOG = "catalog";
    public static String ITEM = "item";
    public static String SKU = "sku";
    public static String PARENT = "parent";
    public static String ONLY_BACK = "only_back";
    public static String OPTIONS = "product_options";

    /**
     * Handles clicks from adapter rows. Only the IMAGE type is acted on: the object is cast to Img
     * and its image opens in ImageShowActivity. Other types do nothing.
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int type, int layout) {
            switch (type) {
                // product image
                case ButtonsConst.IMAGE:
                    Img i = (Img) object;
                    ImageShowActivity.start(getActivity(), i.getImage());
                    break;
            }

        }
    };

    /**
     * Receives events from product option rows. Each option pick replaces any earlier value for
     * that key, so the last pick per option is what gets sent. A quantity change is applied to
     * price only when price is set.
     */
    private OnClickProductItem onClickProductItem = new OnClickProductItem() {
        @Override
        public void onProductOptionClick(String key, String product_option) {
            product_options.put(key, product_option);
        }

        @Override
        public void onItemClick(BaseObject object, int type, int layout) {

        }

        @Override
        public void onQuantityChange(int quantity) {
            if (price != null)
                price.setCount(quantity);
        }
    };


    @Inject
    protected PreferenceHelper preferences;

    /**
     * The framework recreates fragments through this constructor, so data must go through
     * setArguments, as the newInstance methods do.
     */
    public ProductFragment() {
        // Required empty public constructor
    }


    /**
     * Packs all fragment arguments into a Bundle. selected_options becomes a JSON object string
     * under OPTIONS; for example, a map {size=L} is stored as {"size":"L"}. When the map is null
     * the key is left out, which onCreate reads as no preselection.
     */
    public static Bundle getArgumentsBundle(String ushop, String ucatalog, String item, String sku, String parent, String ushop_name,
                                            Map selected_options, boolean only_back) {
        Bundle args = new Bundle();
        args.putString(SHOP, ushop);
        args.putString(SHOP_NAME, ushop_name);
        args.putString(CATALOG, ucatalog);
        args.putString(ITEM, item);
        args.putString(SKU, sku);
        args.putString(SHOP_NAME, ushop_name);
        args.putString(PARENT, parent);
        args.putBoolean(ONLY_BACK, only_back);
        if (selected_options != null) {
            JSONObject obj = new JSONObject(selected_options);
            Log.d(TAG, "obj.toString() = " + obj.toString());
            args.putString(OPTIONS, obj.toString());
        }
        return args;
    }

    /**
     * Attaches the packed arguments through setArguments, so onCreate can read them back even
     * after the fragment is recreated.
     */
    public static ProductFragment newInstance(String ushop, String ucatalog, String item, String sku, String parent, String ushop_name,
                                              Map selected_options, boolean only_back) {
        ProductFragment fragment = new ProductFragment();
        fragment.setArguments(getArgumentsBundle(ushop, ucatalog, item, sku, parent, ushop_name, selected_options, only_back));
        return fragment;
    }

    /**
     * Takes a bundle that is already built, for example one from getArgumentsBundle, and attaches
     * it unchanged.
     */
    public static ProductFragment newInstance(Bundle args) {
        ProductFragment fragment = new ProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled by the Moxy delegate through ProductFragment$$PresentersBinder; it must be
     * package-visible for that binder's direct assignment.
     */
    @InjectPresenter
    ProductPresenter mPresenter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injects first, so preferences is set before any later code in this fragment uses it.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        // The list and adapter are created here, before onCreateView, because initRecyclerView and
        // getData both use them.
        items = new ArrayList<>();
        adapter = new ProductAdapter(getActivity(), items, adapterClickListener, onClickProductItem);
        // Missing string arguments default to empty strings rather than null, so the later
        // TextUtils.isEmpty checks on sku and parent_fragment see empty.
        if (getArguments() != null) {
            ushop = getArguments().getString(SHOP, "");
            ucatalog = getArguments().getString(CATALOG, "");
            item = getArguments().getString(ITEM, "");
            sku = getArguments().getString(SKU, "");
            parent_fragment = getArguments().getString(PARENT, "");
            ushop_name = getArguments().getString(SHOP_NAME, "");
            only_back = getArguments().getBoolean(ONLY_BACK, false);
            // OPTIONS is absent when no options were given. The empty default then skips parsing,
            // and product_options_selected stays null.
            String json = getArguments().getString(OPTIONS, "");
            Log.d(TAG, "json = " + json);
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                // The TypeToken keeps the generic type, so Gson builds a HashMap<String, String>;
                // for example, {"size":"L"} becomes a map from size to L.
                Type type = new TypeToken<HashMap<String, String>>() {
                }.getType();
                product_options_selected = gson.fromJson(json, type);
            }
        }
        // Lets onCreateOptionsMenu add the cart menu for this fragment.
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Log.d(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_shop_product, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        buttonLayout = (FrameLayout) view.findViewById(R.id.buttonLayout);
        button = view.findViewById(R.id.button);
        progress = (ProgressWheel) view.findViewById(R.id.progress);
        icon = (ImageView) view.findViewById(R.id.icon);
        txtCaption = (TextView) view.findViewById(R.id.txtCaption);

        // Stays hidden until stopLoading reveals it after the first load completes.
        buttonLayout.setVisibility(View.GONE);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // The toolbar is optional in the layout. Without one, no navigation handler or menu is set
        // up here.
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setTitle("");
            // Toolbar menu clicks follow the same rules as onOptionsItemSelected: the cart item
            // opens the cart and home goes back.
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.cart_action:
                            openCart();
                            return true;
                        case android.R.id.home:
                            onBackPressed();
                            return true;
                    }
                    return false;
                }
            });

            // Use the Toolbar to show a Up navigation icon.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // The cart menu appears only in add mode; with a sku the screen edits an existing cart
            // entry.
            if ((TextUtils.isEmpty(sku))) {
                toolbar.inflateMenu(R.menu.menu_shop_product);
                initBadgeMenuItem(toolbar.getMenu());
            }
        }

        // The progress wheel shows only while a cart request runs, swapping places with the
        // button.
        progress.setVisibility(View.GONE);
        initRecyclerView();
        // Loads on every view creation, so returning to this fragment reloads the product from the
        // presenter.
        getData(ushop, ucatalog, item);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The badge starts at zero until getCountCart, called in onResume, reports the real count
        // through onLoadCartCount.
        setCartBadge(0);
        initControls();
    }

    /**
     * Wires the action button. Without a login it asks the presenter for login and sends nothing.
     * Otherwise it swaps the button for the progress wheel and serialises product_options, for
     * example {"color":"red"}. With an empty sku it calls addToCart; otherwise it calls
     * updateProduct with the sku. The button comes back in the add/update callbacks and their
     * error variants.
     */
    private void initControls() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!preferences.isLogin()) {
                    mPresenter.needLogin(null, "product");
                    return;
                }
                button.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                String arr = gson.toJson(product_options);
                Log.d(TAG, "arr = " + arr);
                if (TextUtils.isEmpty(sku))
                    mPresenter.addToCart(ushop, item, arr);
                else
                    mPresenter.updateProduct(ushop, item, sku, arr);
            }
        });
        // The caption follows the same sku rule as the click handler, so the label matches the
        // request that gets sent.
        if (TextUtils.isEmpty(sku))
            txtCaption.setText(R.string.shop_add_to_cart);
        else
            txtCaption.setText(R.string.shop_update_cart);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // Rebuilds the options menu, so onCreateOptionsMenu applies the sku rule again.
        getActivity().invalidateOptionsMenu();
        // Refreshes the cart badge each time the fragment comes to the front.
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
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG, "onViewStateRestored");
    }

    /**
     * Sets up a vertical list with fixed size and 1-unit spacing. A swipe refresh made while
     * loading is true only stops the spinner; otherwise it reloads through getData.
     */
    private void initRecyclerView() {
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, 0, 0));
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (loading) {
                    swipeRefresh.setRefreshing(false);
                    return;
                }
                loading = true;
                getData(ushop, ucatalog, item);
            }
        });
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the menu first, so only this fragment's cart menu is shown, and only in add mode.
        menu.clear();
        if ((TextUtils.isEmpty(sku)))
            inflater.inflate(R.menu.menu_shop_product, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.cart_action:
                openCart();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Hides the action button while the presenter loads, so it cannot be pressed with stale
     * options.
     */
    @Override
    public void onStartLoading() {
        buttonLayout.setVisibility(View.GONE);
    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onLoadingError(ErrorItem error) {

    }

    /**
     * Replaces the list contents, including the Loader placeholder, with the result. For each
     * ORDER_OPTIONS item it first applies product_options_selected, then copies the selected
     * choices into product_options, so the button sends what the list shows.
     */
    @Override
    public void onLoad(ArrayList<BaseObject> result) {
        Log.d(TAG, "onProductLoad result = " + (result == null ? "null" : result.size()));
        this.items.clear();
        this.items.addAll(result);
        // Walks every item, so each option group in the result is handled, not just the first.
        for (int i = 0; i < this.items.size(); i++) {
            Log.d(TAG, "items.get(i).getObjectType() = " + items.get(i).getObjectType());
            // order options item
            if (this.items.get(i).getObjectType() == ObjectTypes.ORDER_OPTIONS) {
                Log.d(TAG, "ORDER_OPTIONS");
                OrderOptionsCart optionsCart = (OrderOptionsCart) this.items.get(i);
                Log.d(TAG, "o.getUi().getLayout() = " + optionsCart.getUi().getLayout());
                // With a preselection, every choice is cleared first, so an option whose name is
                // not in the map ends up with nothing selected.
                if (product_options_selected != null) {
                    Log.d(TAG, "product_options_selected != null");
                    for (int j = 0; j < optionsCart.getOrder_option().getChoices().size(); j++) {
                        optionsCart.getOrder_option().getChoices().get(j).setSelected(false);
                    }
                    for (Map.Entry<String, String> entry : product_options_selected.entrySet()) {
                        String key = entry.getKey();
                        String title = entry.getValue();
                        // For the matching option name, only the choice whose value equals the
                        // stored value stays selected; for example, map {size=L} selects L and
                        // unselects S and M.
                        if (optionsCart.getOrder_option().getName().equals(key)) {
                            for (int j = 0; j < optionsCart.getOrder_option().getChoices().size(); j++) {
                                if (optionsCart.getOrder_option().getChoices().get(j).getValue().equals(title))
                                    optionsCart.getOrder_option().getChoices().get(j).setSelected(true);
                                else
                                    optionsCart.getOrder_option().getChoices().get(j).setSelected(false);
                            }
                        }
                    }
                } else {
                    Log.d(TAG, "product_options_selected == null");
                }

                // Only radio and stepper layouts feed product_options; other layouts add nothing.
                // If several choices are selected, the last one in list order wins, because put
                // overwrites the key.
                switch (optionsCart.getUi().getLayout()) {
                    case "radio":
                        for (int j = 0; j < optionsCart.getOrder_option().getChoices().size(); j++) {
                            if (optionsCart.getOrder_option().getChoices().get(j).isSelected()) {
                                String a2 = optionsCart.getOrder_option().getName();
                                String b2 = optionsCart.getOrder_option().getChoices().get(j).getValue();
                                Log.d(TAG, "a2 = " + a2);
                                Log.d(TAG, "b2 = " + b2);
                                product_options.put(optionsCart.getOrder_option().getName(),
                                        optionsCart.getOrder_option().getChoices().get(j).getValue());
                            }
                        }
                        break;
                    case "stepper":
                        for (int j = 0; j < optionsCart.getOrder_option().getChoices().size(); j++) {
                            if (optionsCart.getOrder_option().getChoices().get(j).isSelected()) {
                                String a1 = optionsCart.getOrder_option().getName();
                                String b1 = optionsCart.getOrder_option().getChoices().get(j).getValue();
                                Log.d(TAG, "a1 = " + a1);
                                Log.d(TAG, "b1 = " + b1);
                                product_options.put(optionsCart.getOrder_option().getName(),
                                        optionsCart.getOrder_option().getChoices().get(j).getValue());
                            }
                        }
                        break;
                }
            }
        }
        for (Map.Entry<String, String> entry : product_options.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            Log.d(TAG, "key = " + key);
            Log.d(TAG, "value = " + value);
        }
        // Ends the load: stops the spinner, redraws the list and, after the delay, clears loading
        // and shows the button.
        stopLoading();
    }

    @Override
    public void onLoadProducts(ArrayList<ProductItem> result, int count) {

    }

    @Override
    public void onLoadProductsError(ErrorItem error) {

    }

    @Override
    public void onLoadCartCount(int count) {
        // Shows the count the presenter reports; a cart count error resets the badge to zero.
        setCartBadge(count);
    }

    @Override
    public void onLoadingCartError(String error) {
        setCartBadge(0);
    }


    private void stopLoading() {
        // Posted to the view's queue, so the spinner stops on the UI thread after the current
        // message.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
        adapter.notifyDataSetChanged();
        // The loading reset and the button wait 300 ms. Refreshes during that window are refused.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stopLoading");
                loading = false;
                // This is the only place the button layout is shown again, so it appears only
                // after a load completes.
                buttonLayout.setVisibility(View.VISIBLE);
            }
        }, 300);
    }

    /**
     * Marks loading, shows a single Loader placeholder, then asks the presenter. The placeholder
     * stays until onLoad clears the list; the three arguments are passed through as given.
     */
    private void getData(String ushop, String ucatalog, String item) {
        Log.d(TAG, "getData()");
        loading = true;
        items.clear();
        items.add(new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getData(ushop, ucatalog, item);
    }

    /**
     * Always reports the back press as handled. Navigation happens only when only_back is set or
     * parent_fragment is non-empty; otherwise back does nothing here.
     */
    @Override
    public boolean onBackPressed() {
        if (only_back) {
            mPresenter.back();
            return true;
        }
        if (!TextUtils.isEmpty(parent_fragment))
            mPresenter.back();
        return true;
    }


    /**
     * Success path for adding: a toast, then the button is restored in a posted run, then the cart
     * count is reloaded. The view work is skipped when the fragment is detached, but the count is
     * still requested.
     */
    @Override
    public void onAddToCart() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Товар добавлен в корзину успешно", Toast.LENGTH_SHORT).show();
            // The Handler uses the current thread's looper, so the view changes run after the
            // current message finishes.
            new Handler().post(new Runnable() {
                @Override
                public void run() {

                    button.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);

                }
            });
        }
        mPresenter.getCountCart();
    }

    @Override
    public void onAddToCartError(String error) {
        if (getActivity() != null) {
            // Uses the error text when it is non-empty, otherwise a fixed message.
            Toast.makeText(getActivity(), (TextUtils.isEmpty(error) ? "Не удалось добавить товар в корзину" : error), Toast.LENGTH_SHORT).show();
            new Handler().post(new Runnable() {
                @Override
                public void run() {

                    button.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);

                }
            });
        }
        // Reloads the count on failure too, so the badge reflects the actual cart state.
        mPresenter.getCountCart();
    }

    @Override
    public void onUpdateCart() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Изменение прошло успешно", Toast.LENGTH_SHORT).show();
            new Handler().post(new Runnable() {
                @Override
                public void run() {

                    button.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);

                }
            });
        }
        // After a successful update the screen leaves through onBackPressed, following its
        // only_back and parent_fragment rules.
        onBackPressed();
    }

    /**
     * Unlike the success path, this stays on screen and does not reload the cart count; it only
     * restores the button.
     */
    @Override
    public void onUpdateCartError(String error) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), (TextUtils.isEmpty(error) ? "Не удалось сделать изменения" : error), Toast.LENGTH_SHORT).show();
            new Handler().post(new Runnable() {
                @Override
                public void run() {

                    button.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);

                }
            });
        }
    }

    /**
     * Asks the presenter to show the cart, passing two empty strings.
     */
    public void openCart() {
        mPresenter.navigateToCart("", "");
    }
}
