/*
 * Shows the user's coin balance and a list of coin offers, and runs a purchase when an offer is
 * tapped. PurchaseCoinsPresenter loads the offers and the balance and answers through
 * onLoadCoinProducts, onLoadCoins or onLoadCoinProductsError. PurchasePresenter starts a
 * transaction, which reaches onTransactionInit to launch billing and then one of the
 * onTransactionFinish callbacks. The list field is handed to the adapter, so every update changes
 * it in place and then notifies the adapter. process_purchase is set by startProcess and cleared
 * by stopProcess; while it is set, a second purchase cannot start and back navigation is blocked.
 */
package ru.zenrovik.android.ui.purchase_coins;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.Offer;
import ru.zenrovik.android.models.V2.ProductSubscribe;
import ru.zenrovik.android.models.billing.Transaction;
import ru.zenrovik.android.models.billing.TransactionFinishResponse;
import ru.zenrovik.android.mvp.purchase.PurchasePresenter;
import ru.zenrovik.android.mvp.purchase.PurchaseView;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.purchase_coins.adapter.PurchaseCoinsAdapter;
import ru.zenrovik.android.ui.web_view.WebViewActivity;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class PurchaseCoinsFragment extends BaseFragment implements PurchaseCoinsView, PurchaseView {

    public static final String TAG = "PurchaseCoinsFragment";
    /**
     * Bundle key that onCreate uses to read a restored list.
     */
    private static final String LIST = "list_e";

    @InjectPresenter
    PurchaseCoinsPresenter mPresenter;

    @InjectPresenter
    PurchasePresenter mPresenterPurchase;

    @Inject
    PreferenceHelper preferences;

    /**
     * Handed to the adapter at creation. Every callback below clears and refills this same
     * instance and then calls notifyDataSetChanged, rather than assigning a new list.
     */
    private ArrayList<BaseObject> list;

    //rest
    private PurchaseCoinsAdapter adapter;

    //widgets
    private TextView txtCoinsCount;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private SwipeRefreshLayout swipeRefresh;
    private ProgressWheel progress_wheel;
    private ProgressWheel progress_wheel1;
    private View coins, header;

    /**
     * True from startProcess until stopProcess. While it is set, product clicks start no
     * transaction and onBackPressed does not navigate.
     */
    private boolean process_purchase = false;

    /**
     * Offer from the most recent product click made by a logged-in user.
     */
    private Offer offer;

    /**
     * The Bundle is empty, but setting it means getArguments returns a non-null Bundle.
     */
    public static PurchaseCoinsFragment getNewInstance() {
        PurchaseCoinsFragment fragment = new PurchaseCoinsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Dagger fills preferences here through the members injector, before the base class
        // onCreate runs.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);

        if (savedInstanceState != null) {
            list = savedInstanceState.getParcelableArrayList(LIST);
        } else {
            list = new ArrayList<>();
        }
        // A restored Bundle without the key makes getParcelableArrayList return null, so this
        // second check falls back to an empty list.
        if (list == null) {
            list = new ArrayList<>();
        }

        // The adapter is built only once per fragment instance. It uses adapterClickListener,
        // which a field initializer has already set by the time onCreate runs.
        if (adapter == null) {
            adapter = new PurchaseCoinsAdapter(getActivity(), list, adapterClickListener);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "getView = " + getView());

        View view = inflater.inflate(R.layout.fragment_purchase_coins, container, false);
        txtCoinsCount = view.findViewById(R.id.txtCoinsCount);
        recyclerView = view.findViewById(R.id.recyclerView);
        toolbar = view.findViewById(R.id.toolbar);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        progress_wheel = view.findViewById(R.id.progress_wheel);
        progress_wheel1 = view.findViewById(R.id.progress_wheel1);
        coins = view.findViewById(R.id.coins);
        header = view.findViewById(R.id.header);

        // Both helpers use the views found just above, and initControls also uses the adapter made
        // in onCreate.
        initControls();
        initToolbar();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
    }

    private void initControls() {
        if (getActivity() == null)
            return;

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(
                getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not change
        // the list's own size, so those changes do not trigger a relayout of the RecyclerView
        // itself.
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.d(TAG, "mPresenter.getLoadState() = " + mPresenter.getLoadState());
                // A pull while the presenter is still loading starts no second request. In either
                // case the spinner is stopped in a posted runnable, so the stop runs after this
                // refresh callback returns.
                if (!mPresenter.getLoadState()) {
                    getData();
                }
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });
            }
        });

        // progress_wheel marks a purchase in progress. progress_wheel1 is hidden again in
        // onLoadCoins.
        progress_wheel.setVisibility(View.GONE);
        progress_wheel1.setVisibility(View.GONE);
    }

    private void initToolbar() {
        toolbar.inflateMenu(R.menu.menu_purchase_coins);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so the arrow does nothing while a purchase is
                // running.
                onBackPressed();
            }
        });

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the info item is handled: it opens the information page in a web view
                // titled with the information string. For any other item the method returns false,
                // which leaves the click unhandled.
                switch (item.getItemId()) {
                    case R.id.action_info:
                        WebViewActivity.start(getActivity(), "https://v2.service.example/static/info_about_balls", getActivity().getString(R.string.information));
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onLoadCoins(int coins) {
        // Reveals the balance views and, when a user info object exists, stores the new balance on
        // it as well.
        progress_wheel1.setVisibility(View.GONE);
        txtCoinsCount.setVisibility(View.VISIBLE);
        this.coins.setVisibility(View.VISIBLE);
        if (App.getUserInfo() != null)
            App.getUserInfo().setCoins(coins);

        final int finalCoins = coins;
        // A Handler made on the calling thread posts the text update to that thread's queue, so it
        // runs after the current callback. The balance is copied into a final local so the
        // anonymous Runnable can read it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                txtCoinsCount.setText(UtilsMethods.numFormat(finalCoins));
            }
        });
    }

    @Override
    public void onLoadCoinsError() {

    }

    @Override
    public void onLoadCoinProducts(ArrayList<Offer> offers) {
        // Replaces the contents with the offers, or with a single Empty info row. For example,
        // both null and an empty list give exactly one Empty row.
        list.clear();
        if(offers != null && offers.size() > 0) {
            list.addAll(offers);
        } else {
            list.add(new Empty("","Нет продуктов для покупки",R.drawable.ic_info));
        }
        adapter.notifyDataSetChanged();
        // Clears the presenter's loading flag, so a later pull to refresh is allowed to load
        // again.
        mPresenter.setLoadingState(false);

        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onLoadCoinProductsError(ErrorItem error) {
        // Swaps whatever is shown, usually the Loader row from getData, for a single error row.
        // The presenter resets its loading flag itself after this call.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shared end of every transaction outcome. It shows the balance views again and releases the
     * purchase lock.
     */
    public void onPurchase() {
        txtCoinsCount.setVisibility(View.VISIBLE);
        coins.setVisibility(View.VISIBLE);
        stopProcess();
    }

    @Override
    public void onPurchaseSilent() {

    }

    @Override
    public void onPurchaseSilentError(ErrorItem error) {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onTransactionInit(int requestCode, Offer offer) {
        try {
            // Launches billing for the offer's SKU as the in-app product type, using the given
            // request code. If the launch throws, stopProcess releases the lock so that an offer
            // can be tapped again.
            mPresenterPurchase.launchBillingFlow(getActivity(), offer.getSku(), "inapp", requestCode, 0);
        } catch (Exception e) {
            e.printStackTrace();
            stopProcess();
        }
    }

    @Override
    public void onTransactionInitError(ErrorItem error) {
        // The lock is released even when the fragment is detached. The toast is shown only while
        // an activity is present.
        stopProcess();
        if (getActivity() != null) {
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void product(ArrayList<ProductSubscribe> products) {

    }

    @Override
    public void onLoadProducts(ArrayList<BaseObject> products) {

    }

    @Override
    public void onLoadProductsError(ErrorItem error) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onViewStateRestored savedInstanceState = " + savedInstanceState);
        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void getData() {
        Log.d(TAG, "getData()");
        // Shows a single Loader row in place of the current contents, then asks for offers. The
        // answer replaces that row in onLoadCoinProducts or onLoadCoinProductsError.
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getCoinsProduct();
    }

    @Override
    public boolean onBackPressed() {
        // While a purchase is running the press is ignored. The method returns true either way.
        if (!process_purchase) {
            mPresenter.back();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        App.setEvent("open_screen", "Мячики", "Мячики", "view");
        // The header is shown only to logged-in users. The list reloads on every resume, not just
        // the first.
        header.setVisibility(preferences.isLogin() ? View.VISIBLE : View.GONE);
        getData();
        Ad.event("gfx70h");
    }

    @Override
    public void showProgress() {
        // Maps the presenter's progress onto the purchase lock, so showing progress also blocks
        // purchases and back navigation.
        startProcess();
    }

    @Override
    public void showToast(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideProgress() {
        // Hiding progress also releases the purchase lock.
        stopProcess();
    }

    public void startProcess() {
        progress_wheel.setVisibility(View.VISIBLE);
        process_purchase = true;
    }

    public void stopProcess() {
        progress_wheel.setVisibility(View.GONE);
        process_purchase = false;
    }

    // item 0 is a product click, item 1 asks for a reload
    private OnClickItem adapterClickListener = new OnClickItem() {
        // The listener is a field initializer, so it already exists when onCreate hands it to the
        // adapter.
        @Override
        public void onItemClick(BaseObject object, int item, int pos) {
            switch (item) {
                case 0:
                    Log.d(TAG, "onItemClick");
                    // Without a login, the presenter is asked to handle login, tagged
                    // purchase_balls. With a login, the tapped object is cast to Offer and
                    // remembered, and a transaction starts only if none is running; a quick double
                    // tap therefore starts just one.
                    if (preferences.isLogin()) {
                        Offer offer = (Offer)object;
                        PurchaseCoinsFragment.this.offer = offer;
                        Log.d(TAG, "purchase sku = " + offer.getSku());
                        if (!process_purchase) {
                            startProcess();
                            // The outcome arrives in onTransactionInit or onTransactionInitError.
                            mPresenterPurchase.transactionInit(offer, null, null);
                        }
                    } else {
                        mPresenter.needLogin(null, "purchase_balls");
                    }
                    break;
                case 1:
                    // Reload request: the same path as pull to refresh, but without the loading
                    // check.
                    getData();
                    break;
            }
        }
    };

    @Override
    public void onTransactionFinish(TransactionFinishResponse response) {
        // Releases the lock first, then shows the balance taken from the user in the response. The
        // three outcome callbacks below only release the lock and leave the balance as it was.
        onPurchase();
        onLoadCoins(response.getUser().getCoins());
    }

    @Override
    public void onTransactionFinishResultWarn(Transaction transaction) {
        onPurchase();
    }

    @Override
    public void onTransactionFinishResultErr(Transaction transaction) {
        onPurchase();
    }

    @Override
    public void onTransactionFinishError(ErrorItem error) {
        onPurchase();
    }
}
