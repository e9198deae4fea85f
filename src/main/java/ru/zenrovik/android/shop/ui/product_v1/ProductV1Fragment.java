/*
 * Shows one shop product: its image in a horizontal snapping pager, name, price, description, a
 * size spinner over the product's offers, and a quantity stepper capped by the chosen offer's
 * stock. getData asks the presenter for the product, and the answer comes back through the
 * ProductV1View callbacks: onLoad fills the views, then stopLoading ends the refresh and shows the
 * action button after 300 ms. The action button asks the presenter to log in, to add the selected
 * offer to the cart, or, in update mode, to replace an existing cart offer. The cart callbacks
 * then restore the button and refresh the badge. The fields count, selected, update, loading and
 * product are shared by the stepper, spinner, button and refresh handlers.
 */
package ru.zenrovik.android.shop.ui.product_v1;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.adapterdelegates.OnClickProductItem;
import ru.zenrovik.android.adapterdelegates.shop.InnerImagesAdapter;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.Img;
import ru.zenrovik.android.models.shop.v1.Offer;
import ru.zenrovik.android.models.shop.v1.ProductDetail;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.shop.ui.BaseShopFragment;
import ru.zenrovik.android.shop.ui.imageShow.ImageShowActivity;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.decorations.LinePagerIndicatorDecoration;

public class ProductV1Fragment extends BaseShopFragment implements ProductV1View, BackButtonListener {
    private static final String TAG = "ProductV1Fragment";

    /**
     * getArgumentsBundle writes the shop id, product id, offer, quantity and update keys, and
     * onCreate reads them back.
     */
    public static final String PRODUCT_ID = "product_id";
    public static final String SHOP_ID = "shop_id";
    public static final String SHOP_NAME = "shop_name";
    public static final String QUANTITY = "quantity";
    public static final String OFFER = "offer";
    public static final String UPDATE = "update";
    public static final String SHOP = "shop";

    /**
     * Filled by the app component in onCreate; the button handler reads the login state from it.
     */
    @Inject
    protected PreferenceHelper preferences;

    /**
     * Assigned by ProductV1Fragment$$PresentersBinder, which creates a ProductV1Presenter for it.
     */
    @InjectPresenter
    ProductV1Presenter mPresenter;

    private View main;
    private FrameLayout buttonLayout;
    private View button;
    private ProgressWheel progress;
    private ImageView icon;

    private TextView txtCaption;
    private TextView txtItemTitle;
    private TextView txtItemPrice;
    private Spinner spinner;
    private TextView txtQuantity;
    private View btnIncrease;
    private View btnDecrease;
    private View layoutDescription;
    private View layoutSize;
    private View layoutCount;
    private TextView description;

    private RecyclerView innerRecyclerView;
    private InnerImagesAdapter adapter;
    /**
     * Image URLs backing the pager adapter; onLoad clears and refills this same instance in place,
     * so the adapter built in initRecyclerView sees the change after notifyDataSetChanged.
     */
    private ArrayList<String> list = new ArrayList<>();

    private SwipeRefreshLayout swipeRefresh;
    /**
     * True from getData until 300 ms after stopLoading; while true, a pull-to-refresh is cancelled
     * at once instead of starting a second request.
     */
    private boolean loading = false;
    /**
     * When true, the button edits an existing cart line named by offer instead of adding a new
     * one, and the stepper keeps the passed-in count.
     */
    private boolean update = false;
    /**
     * Index into product.getOffers() of the chosen size; it starts at 0 and changes only through
     * the spinner or the update-mode match in setupSpinner.
     */
    private int selected = 0;
    /**
     * Quantity sent to the cart: 1 by default or QUANTITY from the arguments, reset to 1 by
     * setupStepper outside update mode, and 0 when the product has no offers.
     */
    private int count = 1;

    private Toolbar toolbar;

    private int product_id;
    private LayoutInflater inflater;
    private TextView sizeTitle;
    private TextView countTitle;
    /**
     * Offer id of the cart line being edited in update mode; setupSpinner matches it against each
     * offer's id to preselect that size.
     */
    private String offer;
    private int shop_id;
    /**
     * Last product delivered to onLoad; null until then, and the button ignores taps while it is
     * null or has no offers.
     */
    private ProductDetail product;


    /**
     * The button handler also passes a bundle built here to needLogin, carrying the current count
     * and update flag.
     */
    public static Bundle getArgumentsBundle(int shop_id, int product_id, String offer, int count, boolean update) {
        Bundle bundle = new Bundle();
        bundle.putInt(SHOP_ID, shop_id);
        bundle.putInt(PRODUCT_ID, product_id);
        bundle.putString(OFFER, offer);
        bundle.putBoolean(UPDATE, update);
        bundle.putInt(QUANTITY, count);
        return bundle;
    }

    public static ProductV1Fragment newInstance(Bundle bundle) {
        ProductV1Fragment fragment = new ProductV1Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ProductV1Fragment newInstance(int shop_id, int product_id, String offer, int count, boolean update) {
        ProductV1Fragment fragment = new ProductV1Fragment();
        fragment.setArguments(getArgumentsBundle(shop_id, product_id, offer, count, update));
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so preferences is set before any later lifecycle
        // code reads it.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        // Missing keys fall back to shop 0, product 0, a null offer, count 1 and update false;
        // with no arguments at all, the field initializers stay.
        if (getArguments() != null) {
            shop_id = getArguments().getInt(SHOP_ID, 0);
            product_id = getArguments().getInt(PRODUCT_ID, 0);
            offer = getArguments().getString(OFFER, null);
            count = getArguments().getInt(QUANTITY, 1);
            update = getArguments().getBoolean(UPDATE, false);
        }
        // Without this the fragment would not get onCreateOptionsMenu and onOptionsItemSelected
        // calls.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        // Kept so setupSpinner can take a Context for its ArrayAdapter.
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_shop_product_v1, container, false);
        main = view.findViewById(R.id.main);
        innerRecyclerView = view.findViewById(R.id.innerRecyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        buttonLayout = view.findViewById(R.id.buttonLayout);
        button = view.findViewById(R.id.button);
        progress = view.findViewById(R.id.progress);

        icon = view.findViewById(R.id.icon);
        txtCaption = view.findViewById(R.id.txtCaption);

        // The action button stays hidden until stopLoading shows it after a load attempt.
        buttonLayout.setVisibility(View.GONE);

        txtItemPrice = view.findViewById(R.id.txtItemPrice);
        txtItemTitle = view.findViewById(R.id.txtItemTitle);
        layoutSize = view.findViewById(R.id.layoutSize);
        sizeTitle = view.findViewById(R.id.sizeTitle);
        spinner = view.findViewById(R.id.spinner);
        layoutCount = view.findViewById(R.id.layoutCount);
        countTitle = view.findViewById(R.id.countTitle);
        btnDecrease = view.findViewById(R.id.btnDecrease);
        txtQuantity = view.findViewById(R.id.txtQuantity);
        btnIncrease = view.findViewById(R.id.btnIncrease);
        layoutDescription = view.findViewById(R.id.layoutDescription);
        description = view.findViewById(R.id.description);

        toolbar = view.findViewById(R.id.toolbar);
        progress.setVisibility(View.GONE);

        // All views are looked up first, because initRecyclerView and the data load touch them.
        // The load starts here, so every new view fetches the product again.
        initToolBar();
        initRecyclerView();
        getData();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The badge shows 0 until onResume's getCountCart reports the real count.
        setCartBadge(0);
        initControls();
    }

    /**
     * Sets up the toolbar's own menu next to the options menu. Both the cart action and home route
     * to the same handlers as onOptionsItemSelected, and any other item returns false to stay
     * unhandled.
     */
    private void initToolBar() {
        if (toolbar != null) {
            toolbar.inflateMenu(R.menu.menu_shop_products);
            initBadgeMenuItem(toolbar.getMenu());

            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setTitle("");

            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.cart_action:
                            openCart();
                            return true;
                        case android.R.id.home:
                            onBackPressed();
                            return true;
                        default:
                            return false;
                    }
                }
            });
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    private void initControls() {
        // Content stays hidden until onLoad. Posting setRefreshing(true) defers it until after the
        // current main-thread message.
        main.setVisibility(View.GONE);
        (new Handler()).post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(true);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!preferences.isLogin()) {
                    // A guest is sent to login with the current screen state and the source tag
                    // "products".
                    mPresenter.needLogin(getArgumentsBundle(shop_id, product_id, offer, count, update), "products");
                } else if (product != null && product.getOffers() != null && !product.getOffers().isEmpty()) {
                    // Without a loaded product that has offers, a tap does nothing.
                    // Progress replaces the button until a cart callback restores it.
                    button.setVisibility(View.GONE);
                    progress.setVisibility(View.VISIBLE);

                    // Add mode sends only the selected offer id. Update mode also passes the
                    // original offer id, so the presenter gets both the old and the new offer of
                    // the cart line.
                    if (!update) {
                        mPresenter.addToCart(
                                shop_id,
                                count,
                                product.getOffers().get(selected).getId());
                    } else {
                        mPresenter.updateProduct(shop_id,
                                offer,
                                count,
                                product.getOffers().get(selected).getId());
                    }
                }
            }
        });

        // The caption follows the mode fixed in onCreate.
        if (!update) {
            txtCaption.setText(R.string.shop_add_to_cart);
        } else {
            txtCaption.setText(R.string.shop_update_cart);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // Each resume rebuilds the activity menu and asks for the cart count. The answer arrives
        // in onLoadCartCount, or onLoadingCartError sets the badge to 0.
        getActivity().invalidateOptionsMenu();
        mPresenter.getCountCart(shop_id);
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

    /**
     * Wires pull-to-refresh and the image pager. Pulling while loading is true only cancels the
     * spinner; otherwise it hides the content and calls getData again.
     */
    private void initRecyclerView() {
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (loading) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    loading = true;
                    swipeRefresh.setRefreshing(true);
                    main.setVisibility(View.GONE);
                    getData();
                }
            }
        });

        innerRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(innerRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        innerRecyclerView.setLayoutManager(layoutManager);

        // Removes a decoration already at index 0 before inserting the page indicator there, so
        // repeated setup does not stack indicators on this view.
        if (innerRecyclerView.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration decoration = innerRecyclerView.getItemDecorationAt(0);
            if (decoration != null) {
                innerRecyclerView.removeItemDecoration(decoration);
            }
        }
        innerRecyclerView.addItemDecoration(new LinePagerIndicatorDecoration(), 0);

        adapter = new InnerImagesAdapter(list);
        innerRecyclerView.setAdapter(adapter);

        SnapHelper snapHelper = new PagerSnapHelper();
        // Clears any fling listener left on the view, since attaching a SnapHelper to a
        // RecyclerView that already has one throws IllegalStateException.
        innerRecyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(null);
        snapHelper.attachToRecyclerView(innerRecyclerView);

        // Tapping an image opens ImageShowActivity with that image's URL.
        adapter.setOnItemClick(new InnerImagesAdapter.IOnClickItem() {
            @Override
            public void onClickItem(String url, int position, int itemType) {
                ImageShowActivity.start(getActivity(), url);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps repeated menu creation from duplicating the menu items.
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
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Hides the action button while the presenter loads; stopLoading shows it again.
     */
    @Override
    public void onStartLoading() {
        buttonLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingError(ErrorItem errorItem) {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onLoad(ProductDetail result) {
        // A null result leaves the old views and product as they were, but loading still ends
        // below.
        if (result != null) {
            product = result;

            // Only the product's main image is shown. Clearing first keeps a refresh from adding
            // the URL twice.
            list.clear();
            if (result.getImage() != null) {
                list.add(result.getImage().getUrl());
            }
            adapter.notifyDataSetChanged();

            txtItemPrice.setText(UtilsMethods.toPriceString(result.getPrice()));
            txtItemTitle.setText(result.getName());

            // The stepper first uses offer 0; setupSpinner may rebuild it for the offer matched in
            // update mode or chosen later.
            setupStepper(result, 0);
            setupSpinner(result);

            // The description block is hidden when the text is null or empty.
            layoutDescription.setVisibility(!TextUtils.isEmpty(result.getDescription()) ? View.VISIBLE : View.GONE);
            description.setText(result.getDescription());

            main.setVisibility(View.VISIBLE);
        }
        // Runs on every load result, so the refresh ends and the button reappears even when
        // nothing was loaded.
        stopLoading();
    }

    @Override
    public void onLoadCartCount(int count) {
        setCartBadge(count);
    }

    @Override
    public void onLoadingCartError(String message) {
        setCartBadge(0);
    }

    /**
     * The refresh indicator is turned off through the view's queue right away. Clearing loading
     * and showing the button wait 300 ms, so a swipe within that time is still ignored.
     */
    private void stopLoading() {
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stopLoading");
                loading = false;
                buttonLayout.setVisibility(View.VISIBLE);
            }
        }, 300);
    }

    private void getData() {
        Log.d(TAG, "getData()");
        // Set before the request so the refresh listener ignores swipes until stopLoading clears
        // it.
        loading = true;
        mPresenter.getData(shop_id, product_id);
    }


    @Override
    public boolean onBackPressed() {
        // Back navigation goes through the presenter. Returning true tells the caller the event
        // was handled.
        mPresenter.back();
        return true;
    }

    @Override
    public void onAddToCart() {
        // The toast and the button restore run only while attached to an activity; the cart count
        // is requested in either case.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Товар добавлен в корзину успешно", Toast.LENGTH_SHORT).show();
            (new Handler()).post(new Runnable() {
                @Override
                public void run() {
                    button.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                }
            });
        }
        mPresenter.getCountCart(shop_id);
    }

    @Override
    public void onAddToCartError(String message) {
        if (getActivity() != null) {
            // An empty or null message falls back to a fixed text.
            Toast.makeText(getActivity(), TextUtils.isEmpty(message) ? "Не удалось добавить товар в корзину" : message,
                    Toast.LENGTH_SHORT).show();

            (new Handler()).post(new Runnable() {
                @Override
                public void run() {
                    button.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                }
            });
        }
        mPresenter.getCountCart(shop_id);
    }

    /**
     * After a successful edit the button is restored and the screen leaves through onBackPressed,
     * so the user returns to where the presenter routes back.
     */
    @Override
    public void onUpdateCart() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Изменение прошло успешно",
                    Toast.LENGTH_SHORT).show();

            (new Handler()).post(new Runnable() {
                @Override
                public void run() {
                    button.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                }
            });
        }
        onBackPressed();
    }

    @Override
    public void onUpdateCartError(ErrorItem error) {
        if (getActivity() != null) {
            if (error != null) {
                // Shows the error's own message and restores the button in place of the progress
                // wheel.
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();

                (new Handler()).post(new Runnable() {
                    @Override
                    public void run() {
                        button.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int type, int position) {
            if (type == ButtonsConst.IMAGE) {
                Img image = (Img) object;
                ImageShowActivity.start(getActivity(), image.getImage());
            }
        }
    };
    private OnClickProductItem onClickProductItem = new OnClickProductItem() {
        @Override
        public void onItemClick(BaseObject object, int position, int itemType) {
        }

        @Override
        public void onProductOptionClick(String key, String value) {

        }

        @Override
        public void onQuantityChange(int count) {

        }
    };

    public void openCart() {
        // Asks the presenter to open the cart for this shop, with an empty string as the second
        // argument.
        mPresenter.navigateToCart(shop_id, "");
    }


    /**
     * Sets the quantity stepper for the offer at the given index, which shadows the selected field
     * and is captured by the click listeners. The listeners are replaced on each call. Outside
     * update mode count resets to 1, so changing size resets the quantity. Example with in_stock
     * 3: from count 1, plus gives 2; a second plus hits 2+1 >= 3, so count becomes 3 and plus is
     * disabled. Minus then gives 2; a second minus hits 2-1 <= 1, so count becomes 1 and minus is
     * disabled.
     */
    private void setupStepper(final ProductDetail result, final int selected) {
        countTitle.setText("Количество");
        if (result.getOffers() != null && result.getOffers().size() > 0) {
            layoutCount.setVisibility(View.VISIBLE);

            if (!update) {
                count = 1;
            }

            txtQuantity.setText(String.valueOf(count));
            // Plus is disabled once count reaches the offer's stock, and minus once count is 1 or
            // less; a disabled button is drawn at 0.1 alpha.
            if (count >= result.getOffers().get(selected).getIn_stock()) {
                btnIncrease.setEnabled(false);
                btnIncrease.setAlpha(0.1f);
            } else {
                btnIncrease.setEnabled(true);
                btnIncrease.setAlpha(1.0f);
            }
            if (count <= 1) {
                btnDecrease.setEnabled(false);
                btnDecrease.setAlpha(0.1f);
            } else {
                btnDecrease.setEnabled(true);
                btnDecrease.setAlpha(1.0f);
            }

            btnIncrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (count + 1 >= result.getOffers().get(selected).getIn_stock()) {
                        btnIncrease.setEnabled(false);
                        btnIncrease.setAlpha(0.1f);

                        // Count is set to the stock itself, not count+1, so it never passes
                        // in_stock through this button.
                        count = result.getOffers().get(selected).getIn_stock();
                    } else {
                        btnIncrease.setEnabled(true);
                        btnIncrease.setAlpha(1.0f);
                        count = count + 1;
                    }

                    // After any increase the count is above 1, so minus is always enabled again.
                    btnDecrease.setEnabled(true);
                    btnDecrease.setAlpha(1.0f);

                    txtQuantity.setText(String.valueOf(count));
                }
            });

            btnDecrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (count - 1 <= 1) {
                        btnDecrease.setEnabled(false);
                        btnDecrease.setAlpha(0.1f);

                        count = 1;
                    } else {
                        btnDecrease.setEnabled(true);
                        btnDecrease.setAlpha(1.0f);

                        count = count - 1;
                    }

                    txtQuantity.setText(String.valueOf(count));

                    btnIncrease.setEnabled(true);
                    btnIncrease.setAlpha(1.0f);
                }
            });
        } else {
            // With no offers the quantity is 0 and both stepper buttons are off. The add-to-cart
            // handler also ignores taps, because it requires offers.
            txtQuantity.setText("0");
            count = 0;
            btnIncrease.setEnabled(false);
            btnDecrease.setEnabled(false);
            btnIncrease.setAlpha(0.1f);
            btnDecrease.setAlpha(0.1f);
            buttonLayout.setEnabled(false);
        }
    }

    /**
     * The size row appears only when the product has offers and is not marked single_offer;
     * otherwise it is hidden and selected keeps its value. The local list of upper-cased offer
     * names is separate from the image list field.
     */
    private void setupSpinner(final ProductDetail result) {
        sizeTitle.setText("Размер");
        if (result.getOffers() != null && result.getOffers().size() > 0 && !result.isSingle_offer()) {
            layoutSize.setVisibility(View.VISIBLE);

            List<String> list = new ArrayList<>();
            for (int i = 0; i < result.getOffers().size(); i++) {
                list.add(result.getOffers().get(i).getName().toUpperCase());
            }

            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(inflater.getContext(), R.layout.item_shop_ui_choiser_item, list);
            spinner.setAdapter(spinnerAdapter);

            // In update mode the spinner preselects the offer whose id equals the offer argument.
            // With no match, selected keeps its previous value.
            if (update) {
                for (int i = 0; i < result.getOffers().size(); i++) {
                    Log.d(TAG, "offer = " + offer);
                    Log.d(TAG, "result.getOffers().get(" + i + ").getName() = " + result.getOffers().get(i).getId());
                    if (result.getOffers().get(i).getId().equals(offer)) {
                        spinner.setSelection(i);
                        this.selected = i;
                        break;
                    }
                }
            }

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // Each selection records the index and rebuilds the stepper against that
                    // offer's stock.
                    selected = pos;
                    setupStepper(result, pos);
                }

                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Rebuilds the stepper for the matched offer, so the plus limit uses that offer's
            // stock and not offer 0's.
            if (update) {
                setupStepper(result, selected);
            }
        } else {
            layoutSize.setVisibility(View.GONE);
        }
    }
}
