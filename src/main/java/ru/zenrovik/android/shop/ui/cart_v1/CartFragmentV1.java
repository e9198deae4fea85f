/*
 * Shows one shop's cart as a list and lets the user delete an item, open a product, go to login or
 * start an order. onCreate builds the list and adapter and reads the shop id and name from the
 * arguments, and onCreateView binds the views. onResume and pull-to-refresh call getData, which
 * shows a single loader row and asks CartPresenterV1 for the cart. The presenter answers through
 * the CartViewV1 callbacks, which replace the list contents and show or hide the totals header and
 * the order button. The loading flag is set by getData and cleared 300 ms after a result arrives.
 */
package ru.zenrovik.android.shop.ui.cart_v1;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.auth.Auth403;
import ru.zenrovik.android.models.shop.ButtonItem;
import ru.zenrovik.android.models.shop.TotalItemUI;
import ru.zenrovik.android.models.shop.v1.CartItem;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.shop.ui.BaseShopFragment;
import ru.zenrovik.android.shop.ui.cart_v1.adapters.CartAdapterV1;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class CartFragmentV1 extends BaseShopFragment implements CartViewV1, BackButtonListener {

    private static final String TAG = "CartFragmentV1";
    /**
     * These argument keys are written by getBundleParams and read back in onCreate.
     */
    public static final String SHOP_ID = "shop_id";
    public static final String SHOP_NAME = "name";

    /**
     * The MVP library fills this field through CartFragmentV1$$PresentersBinder, which assigns it
     * directly, so it cannot be private.
     */
    @InjectPresenter
    CartPresenterV1 mPresenter;

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private LinearLayout main;
    private View header;
    private TextView txtCount, txtPrice;
    private View buttonLayout;
    private ProgressWheel progress;
    private View button;

    private String ushop_name, url_web_shop ;
    private int shop_id;
    /**
     * True from getData until the delayed reset in stopLoading; while it is set, pull-to-refresh
     * does not start a new load.
     */
    private boolean loading = false;

    /**
     * The adapter reads this same list object, so every change to it needs an adapter notify
     * before the RecyclerView shows it.
     */
    private ArrayList<BaseObject> list;
    private CartAdapterV1 adapter;


    /**
     * Packs the shop id and display name under SHOP_ID and SHOP_NAME, the keys onCreate reads.
     */
    public static Bundle getBundleParams(int shop_id, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt(SHOP_ID, shop_id);
        bundle.putString(SHOP_NAME, name);
        return bundle;
    }

    public static CartFragmentV1 newInstance(Bundle bundle) {
        CartFragmentV1 cartFragment = new CartFragmentV1();
        cartFragment.setArguments(bundle);
        return cartFragment;
    }

    /**
     * Same as the Bundle overload, but builds the arguments from the id and name.
     */
    public static CartFragmentV1 newInstance(int shopId, String name) {
        CartFragmentV1 cartFragment = new CartFragmentV1();
        cartFragment.setArguments(getBundleParams(shopId, name));
        return cartFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        setHasOptionsMenu(true);

        // List and adapter are made here, not in onCreateView, so a recreated view gets the same
        // adapter and contents in initRecyclerView.
        list = new ArrayList<>();
        adapter = new CartAdapterV1(getActivity(), list, adapterClickListener);

        if (getArguments() != null) {
            // Without arguments, shop_id stays 0 and ushop_name stays null; a missing name key
            // gives an empty string.
            shop_id = getArguments().getInt(SHOP_ID);
            ushop_name = getArguments().getString(SHOP_NAME, "");
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_shop_cart, container, false);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout)view.findViewById(R.id.swipeRefresh);
        txtCount = (TextView) view.findViewById(R.id.txtCount);
        txtPrice = (TextView) view.findViewById(R.id.txtPrice);
        buttonLayout = view.findViewById(R.id.buttonLayout);
        button = view.findViewById(R.id.button);
        header = view.findViewById(R.id.header);
        main = (LinearLayout) view.findViewById(R.id.main);
        progress = (ProgressWheel) view.findViewById(R.id.progress);

        // These calls use the views found above, so they must run after the lookups.
        initToolBar();
        initRecyclerView();
        initControls();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // Invalidating the menu makes the host rebuild it, and onCreateOptionsMenu then clears it.
        getActivity().invalidateOptionsMenu();
        // The cart reloads on every resume, so coming back from a product or order screen shows
        // the current state.
        getData(shop_id);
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

    private void initRecyclerView() {

        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Only a vertical gap of divider_menu_height pixels is passed; the other two spacing
        // arguments are zero.
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // If a load is running, the pull only dismisses the spinner; the loader row in the
                // list already shows progress.
                if (loading) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    loading = true;
                    // The swipe spinner is hidden at once because getData puts its own loader row
                    // into the list.
                    swipeRefresh.setRefreshing(false);
                    getData(shop_id);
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

            initBadgeMenuItem(toolbar.getMenu());
        }
    }

    private void initControls() {
        // Header and order button stay hidden until data arrives: onTotalLoad shows the header and
        // onCartLoad shows the button.
        header.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Swapping the button for the progress wheel blocks repeat taps until
                // onCreateOrder or onCreateOrderError restores the state.
                progress.setVisibility(View.VISIBLE);
                button.setVisibility(View.GONE);
                mPresenter.createOrder();
            }
        });

        // With count 0, getNumItemText gets 0 % 100 = 0, whose tens digit is not 1, and 0 % 10 =
        // 0, so it returns the items3 string.
        txtCount.setText(getString(R.string.cart_total, 0, getNumItemText(getActivity(), 0)));
        txtPrice.setText("0");
        // getLayoutTransition returns null unless the layout gives main a LayoutTransition, for
        // example with animateLayoutChanges, so fragment_shop_cart must do so. CHANGING is then
        // turned on so size changes of children animate too.
        main.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    }

    /**
     * Routes row clicks from the adapter delegates by button type; unknown types are ignored.
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject obj, int type, int position) {

            switch (type) {

                case ButtonsConst.GOTO:
                    mPresenter.forwardToCategory(3, null);
                    break;

                case ButtonsConst.DELETE:

                    // DELETE and ITEM cast the object to CartItem, so these types must only come
                    // from cart item rows. The delete result comes back through onDeleteItem or
                    // onDeleteItemError.
                    mPresenter.deleteProduct(shop_id, ((CartItem) obj).getOffer().getId());
                    break;

                case ButtonsConst.LOGIN:
                    mPresenter.navigateAuthActivity(false, "cart");
                    break;

                case ButtonsConst.ITEM:

                    // Opens the product with its offer id and current cart quantity, both taken
                    // from the clicked CartItem.
                    mPresenter.navigateToProduct(shop_id, ((CartItem) obj).getOffer().getProduct().getId(), ((CartItem) obj).getOffer().getId(), ((CartItem) obj).getQuantity(), true);
                    break;

            }
        }

    };


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The menu is cleared after the parent's call, so this screen shows no option items even
        // if the parent added some.
        menu.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onBackPressed() {
        // Back navigation is left to the presenter; returning true marks the press as handled.
        mPresenter.back();
        return true;
    }

    /**
     * Nothing to do here, because getData has already put the loader row in place before the
     * presenter calls this.
     */
    @Override
    public void onStartCartLoading() {

    }

    /**
     * Finishes a load in two steps. The swipe spinner is hidden on the view's queue, and after 300
     * ms the adapter is notified and loading is cleared.
     */
    private void stopLoading() {

        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);

            }
        });

        // The new Handler is bound to the looper of the calling thread, which is the UI thread for
        // these view callbacks. The delay keeps refresh blocked for another 300 ms, and the notify
        // also draws lists changed without their own notify, such as in onLoadingCartError.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Log.d(TAG, "stopLoading");
                adapter.notifyDataSetChanged();
                loading = false;
            }
        }, 300);

    }

    /**
     * Shows a single Loader row right away, then asks the presenter for the shop's cart; the reply
     * replaces that row in onCartLoad or in one of the error callbacks.
     */
    private void getData(int shop_id) {
        Log.d(TAG, "getData()");
        loading = true;
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();

        mPresenter.getData(shop_id);
    }

    @Override
    public void onLoadCartCount(int count) {

    }

    @Override
    public void onCartLoad(ArrayList<CartItem> items) {
        list.clear();
        // A null or empty result turns into one Empty row, with the totals reset to zero and the
        // header and order button hidden.
        if (items != null && items.size() > 0) {
            list.addAll(items);
            // The order button is shown only when the cart has at least one item.
            buttonLayout.setVisibility(View.VISIBLE);
        } else {
            buttonLayout.setVisibility(View.GONE);
            txtCount.setText(getString(R.string.cart_total, 0, getNumItemText(getActivity(), 0)));
            header.setVisibility(View.GONE);
            txtPrice.setText("0");
            list.add(new Empty());
        }

        adapter.notifyDataSetChanged();

        stopLoading();
    }

    @Override
    public void onButtonLoad(ButtonItem item) {

    }

    @Override
    public void onLoadingCartError(ErrorItem item) {
        // The error item replaces the whole list, and it is drawn by the delayed notify in
        // stopLoading.
        list.clear();
        list.add(item);
        stopLoading();
    }

    @Override
    public void onLoadingCart403Error(ErrorItem item) {
        Log.d(TAG, "onLoadingCart403Error");
        list.clear();
        // On HTTP 403, an Auth403 row replaces the list instead of the presenter's error item.
        list.add(new Auth403());
        adapter.notifyDataSetChanged();
        stopLoading();
    }
    @Override
    public void onAddToCart() {

    }

    @Override
    public void onAddToCartError(ErrorItem item) {

    }

    @Override
    public void onCreateOrder(String id) {

        // Only the progress wheel is hidden here, and the order button stays hidden. The id passed
        // on is the value the presenter took from the url field of the order response.
        progress.setVisibility(View.GONE);
        mPresenter.navigateToShopCreateOrder(id, "", shop_id, ushop_name);
    }

    @Override
    public void onCreateOrderError(ErrorItem item) {
        // The toast is shown and the order button restored only when the fragment is attached and
        // an error item is present.
        if (getActivity() != null && item != null) {

            Toast.makeText(getActivity(), item.getMessage(), Toast.LENGTH_LONG).show();
            progress.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUpdateCart() {

        // A successful quantity change reloads the whole cart instead of editing the list in
        // place.
        getData(shop_id);
    }

    @Override
    public void onDeleteItem() {

        if (getActivity() != null) {
            // After a successful delete, the whole cart is reloaded; a detached fragment skips
            // both the toast and the reload.
            Toast.makeText(getActivity(), R.string.remove_from_cart_success, Toast.LENGTH_LONG).show();

            getData(shop_id);
        }
    }

    @Override
    public void onDeleteItemError(ErrorItem item) {
        if (getActivity() != null) {
            // A fixed string is shown here, not the message of the error item.
            Toast.makeText(getActivity(), R.string.error_delete_cart_item, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onUpdateCartError(ErrorItem item) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.error_change_cart_item, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onTotalLoad(TotalItemUI item) {

        // The total quantity fills the count text and also picks the word form through
        // getNumItemText.
        txtCount.setText(getString(R.string.cart_total, item.getTotal().getQuantity(), getNumItemText(getActivity(), item.getTotal().getQuantity())));
        txtPrice.setText(item.getTotal().getCost().getPriceText());
        // The header is shown only for a positive quantity, so a total of 0 hides it.
        header.setVisibility((item.getTotal().getQuantity() > 0) ? View.VISIBLE : View.GONE);
    }

    /**
     * Chooses among three item-word strings from the last two digits of count. 1, 21 and 101 give
     * items1; 2 to 4 and 22 give items2; 11 to 14, 0, and 5 to 9 give items3. A null context gives
     * an empty string.
     */
    public String getNumItemText(Context context, int count) {
        if (context == null) return "";

        // Java's % keeps the sign, so negative counts never match case 1 to 4 below and fall to
        // items3. For 112, count100 is 12 and 12 / 10 is 1, so the result is items3.
        int count100 = count % 100;
        if (count100 / 10 == 1)
            return context.getString(R.string.items3);

        switch (count % 10) {
            case 1:
                return context.getString(R.string.items1);
            case 2:
            case 3:
            case 4:
                return context.getString(R.string.items2);
            default:
                return context.getString(R.string.items3);
        }
    }

}
