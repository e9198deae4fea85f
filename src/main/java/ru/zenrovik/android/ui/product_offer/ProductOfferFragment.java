/*
 * Shows the purchase offers of one product in a RecyclerView and buys a chosen offer. onCreate
 * reads the product id and flags from the arguments and hands one list to the adapter; each later
 * update clears and refills that list, then notifies the adapter. ProductOfferPresenter loads the
 * product and answers through onLoadData, onError or onNetworkError. PurchasePresenter runs a
 * purchase: an offer click calls transactionInit, onTransactionInit starts the billing flow, and
 * onTransactionFinish reports the sale and leaves the screen. While purchase_process is set, back
 * presses do nothing.
 */
package ru.zenrovik.android.ui.product_offer;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import ru.zenrovik.android.ui.product_offer.adapter.ProductOfferAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class ProductOfferFragment extends BaseFragment implements ProductOfferView, PurchaseView {

    public static final String TAG = "ProductOfferFragment";
    /**
     * Argument keys written by getBundleArgument and read back in onCreate; both sides must use
     * the same constants.
     */
    private static final String PRODUCT_ID_PARAM = "product_id";
    private static final String FROM = "from";
    private static final String RESULT_CODE = "res_code";
    private static final String NEW_ACTIVITY = "new_activity";
    private static final String ONE_DAY_PURCHASED = "one_day_purchased";

    private ArrayList<BaseObject> list;
    private ProductOfferAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * The raw arguments as received, possibly null, kept so the click handler can pass them to
     * needLogin.
     */
    private Bundle argments;
    private int product_id;
    private String from;
    private int result_code;
    private boolean new_activity = false;
    private boolean one_day_purchased = false;
    private boolean first_open = true;
    private boolean purchase_process = false;
    private Toolbar toolbar;
    private ProgressWheel progress_wheel;
    /**
     * Set to the value onTransactionInit receives.
     */
    private int transactionID = 0;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Offer last clicked in the list; onTransactionFinish reads its amount for the sales event.
     */
    private Offer offer;

    /**
     * Set by App.getAppComponent().inject(this) at the start of onCreate.
     */
    @Inject
    PreferenceHelper preferences;

    /**
     * Both presenters are assigned by Moxy through the fragment's presenter binder, which writes
     * these package-visible fields.
     */
    @InjectPresenter
    PurchasePresenter mPresenterPurchase;

    @InjectPresenter
    ProductOfferPresenter mPresenter;

    // Product
    private ProductSubscribe product;

    /**
     * Packs the five values under the keys onCreate reads, so the same bundle also works with
     * getNewInstance(Bundle).
     */
    public static Bundle getBundleArgument(int id, String from, int res, boolean newActivity, boolean isOneDay){
        Bundle bundle = new Bundle();
        bundle.putInt(PRODUCT_ID_PARAM, id);
        bundle.putString(FROM, from);
        bundle.putInt(RESULT_CODE, res);
        bundle.putBoolean(NEW_ACTIVITY, newActivity);
        bundle.putBoolean(ONE_DAY_PURCHASED, isOneDay);
        return bundle;
    }
    public static ProductOfferFragment getNewInstance(int id, String from, int res, boolean newActivity, boolean isOneDay){
        ProductOfferFragment fragment = new ProductOfferFragment();
        fragment.setArguments(getBundleArgument(id, from, res, newActivity, isOneDay));
        return fragment;
    }
    /**
     * A null bundle leaves the arguments unset; onCreate then skips reading them and the fields
     * keep their Java defaults, e.g. product_id 0, from null, result_code 0.
     */
    public static ProductOfferFragment getNewInstance(Bundle b){
        ProductOfferFragment fragment = new ProductOfferFragment();
        if (b != null)
            fragment.setArguments(b);
        return fragment;
    }
    /**
     * With an empty bundle onCreate reads the fallbacks instead: product_id 0, from "",
     * result_code -1 and both flags false.
     */
    public static ProductOfferFragment getNewInstance(){
        ProductOfferFragment fragment = new ProductOfferFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Activity activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so preferences is already set while the base
        // class's creation steps run.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate savedInstanceState = "+savedInstanceState);
        // The list is created once per fragment instance and given to the adapter; later code only
        // clears and refills it, never replaces it.
        list = new ArrayList<>();
        adapter = new ProductOfferAdapter(getActivity(), list, clickItem);
        if (getArguments() != null){
            product_id = getArguments().getInt(PRODUCT_ID_PARAM);
            from = getArguments().getString(FROM, "");
            // -1 marks a missing result code, while the getInt above has no fallback and yields 0
            // for a missing product id.
            result_code = getArguments().getInt(RESULT_CODE, -1);
            new_activity = getArguments().getBoolean(NEW_ACTIVITY, false);
            one_day_purchased = getArguments().getBoolean(ONE_DAY_PURCHASED, false);
        }
        argments = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_purchase_offers, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        progress_wheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        // The wheel stays hidden until a purchase starts.
        progress_wheel.setVisibility(View.GONE);

        // initControls and initToolbar use the views found above, so they must run after the
        // lookups.
        initControls();
        initToolbar();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = "+savedInstanceState);

        // Only an empty list triggers a load, so when the view is rebuilt on the same instance
        // with offers already shown, they are reused rather than fetched again.
        if (list != null && list.size() <= 0){
            // The load is posted 200 ms later through a Handler on the current (UI) thread; the
            // Loader placeholder is shown until the presenter replies.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.getProduct(product_id);
                }
            }, 200L);
        }
    }

    private void initControls(){
        // Without an attached activity the method returns before the layout manager and adapter
        // are set.
        if (getActivity() == null) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A new request starts only when getLoadState returns false; otherwise the pull
                // just ends.
                if (!mPresenter.getLoadState()){
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.getProduct(product_id);
                }
                // The swipe spinner is always stopped; loading is shown by the Loader item in the
                // list instead.
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });
            }
        });
    }

    private void initToolbar(){
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation goes through onBackPressed, so the purchase guard applies to the
                // toolbar arrow too.
                onBackPressed();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()){
                    case R.id.menu:
                        // При нажатии на кнопку меню
                        mPresenter.navigateToMenu();
                        return true;
                }
                // Items other than R.id.menu are left unhandled.
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends this analytics event on every resume, not only the first.
        App.setEvent("channel_buy_package");
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> list) {
        this.list.clear();
        this.list.addAll(list);
        // Appends one extra item after the loaded offers, with object type 403 and no parcel
        // contents.
        this.list.add(new BaseObject() {
            @Override
            public int getObjectType() {return 403;}

            @Override
            public int describeContents() {return 0;}

            @Override
            public void writeToParcel(Parcel dest, int flags) {}
        });
        if (this.list.size() <= 0) // Если коллекция пустая
            this.list.add(new Empty());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(ErrorItem error) {
        Log.d(TAG, "onError");
        // An error replaces all content with a single error item.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
    }

    /**
     * Left empty: progress during a load is shown by the Loader item that callers add before
     * getProduct.
     */
    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNetworkError() {
        Log.d(TAG, "onNetworkError");
        // List changes are left to the adapter's removeExtends before redrawing; the toast is
        // skipped when the fragment has no activity.
        adapter.removeExtends();
        adapter.notifyDataSetChanged();
        if (getActivity() != null)
            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLoadProducts(ArrayList<BaseObject> list) {

    }

    @Override
    public void onLoadProductsError(ErrorItem error) {

    }

    @Override
    public void product(ProductSubscribe product) {
        // Kept for showConfirmDialog, which puts the product name into its message.
        this.product = product;
    }

    @Override
    public void product(ArrayList<ProductSubscribe> result) {

    }

    @Override
    public void onPurchaseSilent() {

    }

    @Override
    public void onPurchaseSilentError(ErrorItem error) {

    }

    @Override
    public void onTransactionInitError(ErrorItem error) {
        // Clearing the flag re-enables back navigation even when no context remains for
        // stopProcess and the toast.
        purchase_process = false;
        if (getContext() != null){
            stopProcess();
            Toast.makeText(getContext(), "Не удалось инициировать покупку\n"+error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onTransactionFinish(TransactionFinishResponse transactionFinishResponse) {
        purchase_process = false;
        // The event takes sku and original id from the server's response but the amount from the
        // locally stored offer.
        Ad.eventSubs(transactionFinishResponse.getResult().getOffer().getSku(), offer.getAmount(),
                transactionFinishResponse.getResult().getOriginal_id());
        // Opened as its own activity, the screen returns RESULT_OK and finishes; otherwise the
        // presenter navigates back.
        if (new_activity){
            if (getActivity() != null){
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        } else {
            mPresenter.back();
        }
    }

    @Override
    public void onTransactionFinishResultWarn(Transaction transaction) {
        purchase_process = false;
    }

    @Override
    public void onTransactionFinishResultErr(Transaction transaction) {
        purchase_process = false;
    }

    @Override
    public void onTransactionFinishError(ErrorItem error) {
        purchase_process = false;
        Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();

    }

    @Override
    public void onTransactionInit(int responst, Offer offer) {
        // The id is stored before any branch, so it is kept even if starting the flow fails.
        this.transactionID = responst;
        try {
            // A subscription starts the billing flow with type "subs"; other resources go on only
            // when ONE_DAY_PURCHASED was set, by asking for confirmation. A null resource or an
            // exception from launchBillingFlow is caught below.
            if (offer.getResource().equals("subscription")){
                mPresenterPurchase.launchBillingFlow(getActivity(), offer.getSku(), "subs", responst, 0);
            } else if (one_day_purchased) {
                showConfirmDialog(offer.getSku(), offer);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the wheel is hidden and the purchase flag cleared before the toast.
            stopProcess();
            if (getContext() != null)
                Toast.makeText(getContext(), "Не удалось инициировать покупку", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showProgress() {
        progress_wheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress_wheel.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }



    @Override
    public boolean onBackPressed() {
        // While purchase_process is set the press is consumed without navigating; true is returned
        // in both cases.
        if (purchase_process){
            return true;
        }
        mPresenter.back();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "requestCode = "+requestCode);
        Log.d(TAG, "resultCode = "+resultCode);
        // Only logs the codes before delegating to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Выбор кнопки в адаптере
     */
    OnClickItem clickItem = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int view_id, int position) {
            // view_id 0 buys the clicked offer and 1 reloads the product; other ids are ignored.
            switch (view_id){
                case 0:
                    // Without a login the user is sent to log in with this screen's original
                    // arguments and a source label, and no purchase starts.
                    if (!preferences.isLogin()){ // Если не авторизован
                        mPresenter.needLogin(argments, "purchase_subscription");
                        return;
                    }
                    Log.d(TAG, "onItemClick");
                    // The cast assumes view_id 0 only comes from Offer items; any other type
                    // throws ClassCastException.
                    Offer offer = (Offer) item;
                    // Stored in the field, which the local name shadows, for onTransactionFinish.
                    ProductOfferFragment.this.offer = offer;
                    Log.d(TAG, "purchase sku = "+offer.getSku());

                    // Инициировать покупку
                    progress_wheel.setVisibility(View.VISIBLE);
                    // The answer arrives through onTransactionInit or onTransactionInitError.
                    mPresenterPurchase.transactionInit(offer, null, null);
                    break;
                case 1:
                    // Same reload as the first load: a Loader placeholder, then getProduct.
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.getProduct(product_id);
                    break;
            }
        }
    };

    /**
     * Диалог на подтверждение покупки
     * @param prodId
     * @param offer
     */
    private void showConfirmDialog(String prodId, Offer offer){
        if (getActivity() == null) return;
        // Reads product, so the product callback must have arrived first; until then product is
        // null.
        String message = "У вас оформлена подписка на канал \""+product.getName()+"\". Купить еще?";
        new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getString(R.string.offer_purchase_dialog_title))
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Resets the purchase flag and hides the wheel; used by the transaction-init error paths.
     */
    public void stopProcess(){
        purchase_process = false;
        progress_wheel.setVisibility(View.GONE);
    }
}
