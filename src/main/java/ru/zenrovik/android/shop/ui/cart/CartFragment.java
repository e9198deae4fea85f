/*
 * Shows one shop's cart as a list, with a totals header and an order button, and routes user
 * actions to CartPresenter. onCreate reads the shop id and name from the arguments and builds the
 * list and adapter. onCreateView binds the views and calls getData, which shows a single Loader
 * row and asks the presenter for data. The presenter answers through the CartView callbacks:
 * onCartLoad fills the rows, onTotalLoad fills the header, and onButtonLoad stores the order URL.
 * The list is shared with the adapter, so every change edits it in place and then notifies the
 * adapter. Item clicks become presenter calls to open a product, go to the shop, or delete an
 * item, and a delete or update result reloads the whole cart.
 */
package ru.zenrovik.android.shop.ui.cart;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.shop.ButtonItem;
import ru.zenrovik.android.models.shop.CartItemUI;
import ru.zenrovik.android.models.shop.OrderOptions;
import ru.zenrovik.android.models.shop.TotalItemUI;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.shop.ui.BaseShopFragment;
import ru.zenrovik.android.shop.ui.cart.adapters.CartAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class CartFragment extends BaseShopFragment implements CartView, BackButtonListener {
    /**
     * Argument keys written by getBundleParams and read back in onCreate.
     */
    public static final String SHOP = "shop";
    public static final String SHOP_NAME = "name";

    private static final String TAG = "CartFragment";

    /**
     * Set by CartFragment$$PresentersBinder, which writes this field directly; that is why it is
     * not private.
     */
    @InjectPresenter
    CartPresenter mPresenter;

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private TextView txtCount;
    private TextView txtPrice;
    private View buttonLayout;
    private View button;
    private View header;
    private LinearLayout main;
    /**
     * The same instance is handed to the adapter, so it is only cleared and refilled, never
     * reassigned.
     */
    private ArrayList<BaseObject> list;
    private CartAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private String ushop;
    private String ushop_name;
    /**
     * Set to true by getData and by a pull-to-refresh. It is cleared only by the delayed task in
     * stopLoading, and while it is true further refreshes are ignored.
     */
    private boolean loading = false;
    /**
     * Stays null until onButtonLoad runs; the order button passes whatever value it holds at click
     * time.
     */
    private String url_web_shop;

    public static Bundle getBundleParams(String shop, String shop_name) {
        Bundle params = new Bundle();
        params.putString(SHOP, shop);
        params.putString(SHOP_NAME, shop_name);
        return params;
    }

    public static CartFragment newInstance(Bundle params) {
        CartFragment fragment = new CartFragment();
        fragment.setArguments(params);
        return fragment;
    }

    public static CartFragment newInstance(String shop, String shop_name) {
        CartFragment fragment = new CartFragment();
        fragment.setArguments(getBundleParams(shop, shop_name));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        setHasOptionsMenu(true);
        list = new ArrayList<>();
        // adapterClickListener is a field initializer, so it is already set by the time onCreate
        // runs.
        adapter = new CartAdapter(getActivity(), list, adapterClickListener);

        // Without arguments, ushop and ushop_name stay null, and null is what reaches the
        // presenter.
        if (getArguments() != null) {
            ushop = getArguments().getString(SHOP, "");
            ushop_name = getArguments().getString(SHOP_NAME, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_shop_cart, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        txtCount = (TextView) view.findViewById(R.id.txtCount);
        txtPrice = (TextView) view.findViewById(R.id.txtPrice);
        buttonLayout = view.findViewById(R.id.buttonLayout);
        button = view.findViewById(R.id.button);
        header = view.findViewById(R.id.header);
        main = (LinearLayout) view.findViewById(R.id.main);

        // The adapter must be attached before getData notifies it. initControls runs last and sets
        // the zero totals and the hidden header and button row.
        initToolBar();
        initRecyclerView();
        getData(ushop);
        initControls();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // Makes the host rebuild the options menu, which runs onCreateOptionsMenu and clears it
        // again.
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
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        swipeRefresh.setRefreshing(false);
        // The spinner is hidden at once in both branches, because getData shows its own Loader
        // row; a swipe made while loading does nothing.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (loading) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    loading = true;
                    swipeRefresh.setRefreshing(false);
                    getData(ushop);
                }
            }
        });
    }

    private void initToolBar() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            // Returns early when the toolbar menu has no cart_action item.
            initBadgeMenuItem(toolbar.getMenu());
        }
    }

    private void initControls() {
        header.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);
        // Opens order creation with the stored web URL, an empty second argument, and this shop's
        // id and name.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.navigateToShopCreateOrder(url_web_shop, "", ushop, ushop_name);
            }
        });
        // Zero-state totals: a count of 0 gets the items3 word form from getNumItemText.
        txtCount.setText(getString(R.string.cart_total, 0, getNumItemText( getActivity(), 0)));
        txtPrice.setText("0");
        // main must already have a LayoutTransition, since getLayoutTransition returns null
        // otherwise; enabling CHANGING animates size changes when the header or button row is
        // shown or hidden.
        main.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item added by the host, so the cart screen shows no options menu entries.
        menu.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resetting the spinner is posted to the view's message queue. The adapter refresh and the
     * loading reset come 300 ms later, so a swipe inside that window is still ignored.
     */
    private void stopLoading() {
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });

        new Handler().postDelayed(new Runnable() {
            public void run() {
                Log.d(TAG, "stopLoading");
                adapter.notifyDataSetChanged();
                loading = false;
            }
        }, 300);
    }

    /**
     * Leaves exactly one Loader row; onLoadingCartError relies on this shape to tell that no cart
     * rows are shown.
     */
    private void getData(String ushop) {
        Log.d(TAG, "getData()");
        loading = true;
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getData(ushop);
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the back press as handled and leaves the navigation to the presenter.
        mPresenter.back();
        return true;
    }

    @Override
    public void onCartLoad(final ArrayList<BaseObject> new_list) {
        list.clear();
        // A non-empty result replaces the rows and shows the order button, while the totals come
        // separately from onTotalLoad. A null or empty result resets the totals to zero, hides the
        // header and shows one Empty row.
        if (new_list != null && new_list.size() > 0) {
            list.addAll(new_list);
            buttonLayout.setVisibility(View.VISIBLE);
        } else {
            buttonLayout.setVisibility(View.GONE);
            txtCount.setText(getString(R.string.cart_total, 0, getNumItemText( getActivity(), 0)));
            header.setVisibility(View.GONE);
            txtPrice.setText("0");
            list.add(new Empty());
        }
        adapter.notifyDataSetChanged();
        stopLoading();
    }

    @Override
    public void onStartCartLoading() {
    }

    @Override
    public void onUpdateCart() {
        // Any cart change reloads the whole list, not just the changed row.
        getData(ushop);
    }

    @Override
    public void onDeleteItem() {
        // getActivity returns null once the fragment is detached, so the toast is skipped then,
        // but the reload still runs.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.remove_from_cart_success, Toast.LENGTH_LONG).show();
        }
        getData(ushop);
    }

    @Override
    public void onDeleteItemError(ErrorItem error) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.error_delete_cart_item, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onUpdateCartError(ErrorItem error) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.error_change_cart_item, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAddToCart() {
    }

    @Override
    public void onAddToCartError(ErrorItem error) {
    }

    @Override
    public void onLoadingCartError(ErrorItem error) {
        // A cart shown from the cache just before stays; otherwise the error replaces the Loader
        // row.
        if (list.size() == 1 && list.get(0) instanceof Loader) {
            list.clear();
            list.add(error != null ? error : ErrorItem.getDefaultError());
            adapter.notifyDataSetChanged();
        }
        stopLoading();
    }

    @Override
    public void onTotalLoad(final TotalItemUI ui) {
        // The count word follows the quantity: 21 gives the items1 form and 12 gives items3.
        txtCount.setText(getString(R.string.cart_total, ui.getTotal().getQuantity(), getNumItemText(getActivity(), ui.getTotal().getQuantity())));
        txtPrice.setText(ui.getTotal().getCost().getPriceText());
        // The header is shown only when the quantity is positive.
        header.setVisibility(ui.getTotal().getQuantity() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onButtonLoad(final ButtonItem ui) {
        // Assumes getUi and getButton are non-null; the URL is used later by the order button.
        url_web_shop = ui.getUi().getButton().getUrl();
    }
    @Override
    public void onCreateOrder() {
    }
    @Override
    public void onCreateOrderError(String title) {
    }

    @Override
    public void onLoadCartCount(int count) {
    }

    // picks the plural form of "item" for the given count
    public String getNumItemText(Context ctx, int quality) {
        // Without a context there is no string to load, so the text is empty.
        if (ctx == null) {
            return "";
        } else if ((quality % 100) / 10 == 1) {
            return ctx.getString(R.string.items3);
        }
        // Otherwise the last digit decides: 1 or 21 gives items1, 2 to 4 or 23 gives items2, and 0
        // or 5 to 9 gives items3. Negative values fall to items3.
        switch (quality % 10) {
            case 1:
                return ctx.getString(R.string.items1);
            case 3:
            case 2:
            case 4:
                return ctx.getString(R.string.items2);
            default:
                return ctx.getString(R.string.items3);
        }
    }

    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int type, int adapterPosition) {
            // type is a ButtonsConst code from the adapter; other codes are ignored.
            switch (type) {
                case ButtonsConst.ITEM:
                    // ITEM clicks are assumed to come from CartItemUI rows, or this cast throws.
                    CartItemUI cart_item = (CartItemUI) item;
                    Map<String, String> map = null;
                    // map stays null when the item has no options. Otherwise it holds every
                    // selected choice keyed by its option name, and a later selected choice with
                    // the same name overwrites an earlier one.
                    if (cart_item.getCart_item().getOrder_options() != null) {
                        map = new HashMap<>();
                        for (int i = 0; i < cart_item.getCart_item().getOrder_options().size(); i++) {
                            OrderOptions mOrderOptions = cart_item.getCart_item().getOrder_options().get(i);
                            for (int j = 0; j < mOrderOptions.getChoices().size(); j++) {
                                if (mOrderOptions.getChoices().get(j).isSelected()) {
                                    Log.d(TAG, "name = " + mOrderOptions.getName());
                                    Log.d(TAG, "value = " + mOrderOptions.getChoices().get(j).getValue());
                                    map.put(mOrderOptions.getName(), mOrderOptions.getChoices().get(j).getValue());
                                }
                            }
                        }
                    }
                    Log.d(TAG, "??");
                    // Opens the product by shop, slug and SKU, with the item's selected options;
                    // the last argument is false.
                    mPresenter.navigateToProduct(cart_item.getCart_item().getProduct().getShop(), "",
                            cart_item.getCart_item().getProduct().getSlug(), cart_item.getCart_item().getSku(),
                            "", ushop_name, map, false );
                    break;
                case ButtonsConst.GOTO:
                    // Goes back to browsing the shop this cart belongs to.
                    mPresenter.forwardToShop(ushop, ushop_name);
                    break;
                case ButtonsConst.DELETE:
                    CartItemUI cart_item2 = (CartItemUI) item;
                    // map2 is created even with no options, so the request then carries "{}".
                    Map<String, String> map2 = new HashMap<>();
                    if (cart_item2.getCart_item().getOrder_options() != null) {
                        for (int i = 0; i < cart_item2.getCart_item().getOrder_options().size(); i++) {
                            OrderOptions mOrderOptions = cart_item2.getCart_item().getOrder_options().get(i);
                            for (int j = 0; j < mOrderOptions.getChoices().size(); j++) {
                                if (mOrderOptions.getChoices().get(j).isSelected()) {
                                    Log.d(TAG, "name = " + mOrderOptions.getName());
                                    Log.d(TAG, "value = " + mOrderOptions.getChoices().get(j).getValue());
                                        // quantity is sent as "0" to remove the item
                                        if (!"quantity".equals(mOrderOptions.getName())) {
                                            map2.put(mOrderOptions.getName(), mOrderOptions.getChoices().get(j).getValue());
                                        } else {
                                            map2.put(mOrderOptions.getName(), "0");
                                        }
                                }
                            }
                        }
                    }
                    // Selected options size M and quantity 3 become a JSON object such as
                    // {"size":"M","quantity":"0"}; HashMap does not fix the key order.
                    String gsonOrderOptions = new Gson().toJson(map2);
                    mPresenter.deleteProduct(cart_item2.getCart_item().getProduct().getShop(),
                            cart_item2.getCart_item().getProduct().getSlug(), cart_item2.getCart_item().getSku(),
                            gsonOrderOptions);
                    break;
            }
        }
    };
}
