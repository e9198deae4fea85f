/*
 * Shows the purchase offers for a set of products, a pay-per-view event or a scheduled broadcast,
 * and runs their purchase. Arguments carry product ids, flags and JSON-encoded PPVInfo and
 * OnAirSchedule. onCreate decodes them and builds the adapter over the shared list field. That
 * list is cleared and refilled by getData and the presenter callbacks, each followed by
 * notifyDataSetChanged. A tap on an offer checks login, asks PurchasePresenter for a transaction,
 * launches billing in onTransactionInit and ends in the finish or error callbacks.
 * purchase_process stays true from the start of a purchase until stopProcess runs, and back
 * presses are ignored meanwhile.
 */
package ru.zenrovik.android.ui.purchase_variants;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.Offer;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.models.V2.PPVInfo;
import ru.zenrovik.android.models.V2.ProductSubscribe;
import ru.zenrovik.android.models.billing.Transaction;
import ru.zenrovik.android.models.billing.TransactionFinishResponse;
import ru.zenrovik.android.mvp.purchase.PurchasePresenter;
import ru.zenrovik.android.mvp.purchase.PurchaseView;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.purchase_variants.adapters.PurchaseVariantsAdapter;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class PurchaseVariantsFragment extends BaseFragment implements PurchaseVariantsView, PurchaseView {

    public static final String TAG = "PurchaseVariantsFragment";
    /**
     * Argument bundle keys written by getBundleArgument and read back in onCreate.
     */
    private static final String PRODUCT_ID_PARAM = "product_id";
    private static final String RESULT_CODE = "res_code";
    private static final String ONE_DAY_PURCHASED = "one_day_purchased";
    private static final String PPVINFO = "ppvinfo";
    private static final String SITEM = "sitem";
    private static final String THEME = "theme";
    private boolean new_activity = false;
    private boolean one_day_purchased = false;
    private boolean first_open = true;
    /**
     * Set by showProgress and onTransactionInit, cleared only inside stopProcess's posted runnable
     * (or directly on a launch failure); onBackPressed ignores presses while it is true.
     */
    private boolean purchase_process = false;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private String from;
    /**
     * Backing list of the adapter, passed by reference, so mutating it and calling
     * notifyDataSetChanged is how every screen state is shown.
     */
    private ArrayList<BaseObject> list;
    private PurchaseVariantsAdapter adapter;
    private ArrayList<ProductSubscribe> products;
    private int transactionID = 0;
    private PPVInfo ppvInfo = null;
    /**
     * Kept so the login redirect in onClickItem can hand the same arguments back.
     */
    private Bundle argments;
    private OnAirSchedule schedule = null;
    private Offer offer;
    @Inject
    PreferenceHelper preferences;
    private ArrayList<Integer> product_id;
    private int result_code;

    private ProgressWheel progress_wheel;

    @InjectPresenter
    PurchasePresenter mPresenterPurchase;

    @InjectPresenter
    PurchaseVariantsPresenter mPresenter;

    private int theme = 0;

    /**
     * @param data - products Id
     */
    public static Bundle getBundleArgument(ArrayList<Integer> data,
                                           int result_code, boolean one_day_purchased,
                                           PPVInfo ppvInfo, OnAirSchedule schedule, int theme) {
        // Gson writes a null ppvInfo as the text "null", which fromJson later turns back into
        // null, so the key is always present.
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList(PRODUCT_ID_PARAM, data);
        bundle.putInt(RESULT_CODE, result_code);
        bundle.putBoolean(ONE_DAY_PURCHASED, one_day_purchased);
        String ppv_info_json = new Gson().toJson(ppvInfo);
        bundle.putString(PPVINFO, ppv_info_json);
        // The schedule key is written only when a schedule exists; onCreate treats a missing or
        // empty string as no schedule.
        if (schedule != null) {
            String schedule_json = new Gson().toJson(schedule);
            bundle.putString(SITEM, schedule_json);
        }
        bundle.putInt(THEME, theme);
        return bundle;
    }

    public static PurchaseVariantsFragment getNewInstance(ArrayList<Integer> data,
                                                          int result_code, boolean one_day_purchased, PPVInfo ppvInfo, OnAirSchedule schedule, int theme) {
        PurchaseVariantsFragment fragment = new PurchaseVariantsFragment();
        fragment.setArguments(getBundleArgument(data, result_code,
                one_day_purchased, ppvInfo, schedule, theme));
        return fragment;
    }

    /**
     * With a null bundle no arguments are set, so onCreate keeps all defaults, including theme 0.
     */
    public static PurchaseVariantsFragment getNewInstance(Bundle bundle) {
        PurchaseVariantsFragment fragment = new PurchaseVariantsFragment();
        if (bundle != null)
            fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An empty bundle leaves product_id null, result_code -1 and the theme at R.style.AppTheme.
     */
    public static PurchaseVariantsFragment getNewInstance() {
        PurchaseVariantsFragment fragment = new PurchaseVariantsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fills preferences, which onClickItem reads for the login check.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);
        list = new ArrayList<>();
        if (getArguments() != null) {
            product_id = getArguments().getIntegerArrayList(PRODUCT_ID_PARAM);
            result_code = getArguments().getInt(RESULT_CODE, -1);
            one_day_purchased = getArguments().getBoolean(ONE_DAY_PURCHASED, false);
            String ppv_info_json = getArguments().getString(PPVINFO);
            ppvInfo = new Gson().fromJson(ppv_info_json, PPVInfo.class);
            String schedule_json = getArguments().getString(SITEM);
            if (!TextUtils.isEmpty(schedule_json)) {
                schedule = new Gson().fromJson(schedule_json, OnAirSchedule.class);
            }
            // The R.style.AppTheme fallback applies only when arguments exist; without them theme
            // stays 0.
            theme = getArguments().getInt(THEME, R.style.AppTheme);
        }

        // The adapter is built here, not in onCreateView, so it and its list outlive a recreated
        // view.
        Context ctx = new ContextThemeWrapper(getActivity(), theme);
        adapter = new PurchaseVariantsAdapter(ctx, list, clickItem);
        argments = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View view;
        // Cloning the inflater into a themed context makes the layout inflate with the theme
        // passed in the arguments.
        view = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), theme)).inflate(R.layout.fragment_purchase_variants,
                container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        progress_wheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        // The wheel is only for the purchase step; list loading is shown by a Loader row instead.
        progress_wheel.setVisibility(View.GONE);
        initControls();
        initToolbar();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        // Loads only when the list is still empty, so a recreated view reuses rows already loaded;
        // the Handler posts to the main thread after 200 ms.
        if (list != null) {
            if (list.size() <= 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 200);
            }
        }
        App.setEvent("tournament_buy");
    }

    private void initControls() {
        // Without an activity the RecyclerView gets no layout manager or adapter.
        if (getActivity() == null)
            return;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        recyclerView.setAdapter(adapter);

        swipeRefresh
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refetches only when getLoadState() returns false; the pull indicator is
                        // cleared either way because progress is shown by the Loader row.
                        if (!mPresenterPurchase.getLoadState())
                            getData();
                        swipeRefresh.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefresh.setRefreshing(false);
                            }
                        });
                    }
                });
    }

    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu:
                        mPresenter.navigateToMenu();
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void getData() {
        // With one_day_purchased set, the product request is skipped and onLoadProducts builds the
        // list from ppvInfo or schedule alone.
        if (one_day_purchased) {
            onLoadProducts(null);
        } else {
            // Replaces all rows with a single Loader until the presenter answers through
            // onLoadProducts, onLoadProductsError or onNetworkError.
            list.clear();
            list.add(new Loader());
            adapter.notifyDataSetChanged();
            mPresenterPurchase.getProducts(product_id);
        }
    }

    @Override
    public void onPurchaseSilent() {
    }

    @Override
    public void onPurchaseSilentError(ErrorItem item) {
    }

    @Override
    public void onLoadProducts(ArrayList<BaseObject> items) {
        // The list is rebuilt from scratch: loaded items first, then at most one pay-per-view
        // offer, then one closing row.
        list.clear();
        if (items != null && !items.isEmpty())
            list.addAll(items);
        // ppvInfo takes precedence over schedule. Example: with ppvInfo set and now before
        // dt_finish its offer is added, otherwise its record offer; null offers are skipped.
        if (ppvInfo != null) {
            DateUtilsEx.getCorrectDateInMillis(ppvInfo.getDt_start());
            long dt_finish = DateUtilsEx.getCorrectDateInMillis(ppvInfo.getDt_finish());
            long now = Calendar.getInstance().getTimeInMillis();
            if (now < dt_finish) {
                if (ppvInfo.getOffer() != null)
                    list.add(ppvInfo.getOffer());
            } else {
                if (ppvInfo.getRecord_offer() != null)
                    list.add(ppvInfo.getRecord_offer());
            }
        } else if (schedule != null) {
            long dt_finish = DateUtilsEx.getCorrectDateInMillis(schedule.getDt_finish());
            long now = Calendar.getInstance().getTimeInMillis();
            if (now < dt_finish) {
                // Schedule offers count only with an id above zero.
                if (schedule.getPpv_offer() != null && schedule.getPpv_offer().getId() > 0)
                    list.add(schedule.getPpv_offer());
            } else {
                // after the broadcast the record offer is preferred, the live offer is the fallback
                boolean is_set = false;
                if (schedule.getPpv_record_offer() != null && schedule.getPpv_record_offer().getId() > 0) {
                    list.add(schedule.getPpv_record_offer());
                    is_set = true;
                }
                if (schedule.getPpv_offer() != null && schedule.getPpv_offer().getId() > 0 && !is_set) {
                    list.add(schedule.getPpv_offer());
                }
            }
        }
        // An empty result shows one Empty row; otherwise an anonymous row of object type 403 is
        // appended last. Example: items [A, B], no ppvInfo, schedule finished with a record offer
        // of id 7 gives [A, B, record offer, type-403 row].
        if (list.size() <= 0)
            list.add(new Empty("Список пуст", "Нет доступных продуктов", R.drawable.ic_shop));
        else
            list.add(new BaseObject() {
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public int getObjectType() {
                    return 403;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                }
            });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadProductsError(ErrorItem item) {
        Log.d(TAG, "onError");
        // The error item replaces every row; tapping it sends click type 1, which calls getData
        // again.
        list.clear();
        list.add(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNetworkError() {
        Log.d(TAG, "onNetworkError");
        // Unlike onLoadProductsError the list is not cleared here; the adapter's removeExtends
        // runs first, then the error row is appended.
        adapter.removeExtends();
        list.add(new ErrorItem("Ошибка", "Нет соидинения с интернетом"));
        adapter.notifyDataSetChanged();
        if (getActivity() != null)
            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void product(ArrayList<ProductSubscribe> subscribes) {
        products = subscribes;
    }

    @Override
    public void onTransactionInitError(ErrorItem item) {
        // Errors are acted on only while the fragment has a context; otherwise the callback does
        // nothing.
        if (getContext() != null) {
            stopProcess();
            Toast.makeText(getContext(), "Не удалось инициировать покупку\n" + item.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onTransactionFinish(TransactionFinishResponse item) {
        // stopProcess is posted, so purchase_process is still true when back() runs; back() goes
        // through the presenter, not onBackPressed.
        stopProcess();
        mPresenter.back();
    }

    @Override
    public void onTransactionFinishResultWarn(Transaction item) {
        if (getContext() != null) {
            stopProcess();
        }
    }

    @Override
    public void onTransactionFinishResultErr(Transaction item) {
        if (getContext() != null) {
            stopProcess();
        }
    }

    @Override
    public void onTransactionFinishError(ErrorItem item) {
        if (getContext() != null) {
            stopProcess();
            Toast.makeText(getContext(), "Не удалось инициировать покупку\n" + item.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onTransactionInit(int tranasactionId, Offer offer) {
        // The id from the presenter is handed to launchBillingFlow along with the offer's sku.
        transactionID = tranasactionId;
        try {
            purchase_process = true;
            // Subscriptions launch as "subs" with a zero id. Other offers launch as "inapp" with
            // the ppvInfo id, or else the schedule id.
            if (offer.getResource().equals("subscription")) {
                mPresenterPurchase.launchBillingFlow(getActivity(), offer.getSku(), "subs", tranasactionId, 0);
            } else if (ppvInfo != null) {
                mPresenterPurchase.launchBillingFlow(getActivity(), offer.getSku(), "inapp", tranasactionId, ppvInfo.getId());
            } else if (schedule != null) {
                mPresenterPurchase.launchBillingFlow(getActivity(), offer.getSku(), "inapp", tranasactionId, schedule.getId());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            stopProcess();
            if (getContext() != null)
                Toast.makeText(getContext(), "Не удалось инициировать покупку", Toast.LENGTH_LONG).show();
            // Cleared at once here as well as in stopProcess's posted runnable.
            purchase_process = false;
        }
    }

    @Override
    public void showProgress() {
        progress_wheel.setVisibility(View.VISIBLE);
        purchase_process = true;
    }

    @Override
    public void hideProgress() {
        stopProcess();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }


    /**
     * Click type 0 is an offer tap and type 1 a retry from an error row; ads_type is ignored. Type
     * 0 casts to Offer, so only offer rows may send it.
     */
    OnClickItem clickItem = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int type, int ads_type) {
            switch (type) {
                case 0:
                    Log.d(TAG, "onItemClick");

                    Offer offer = (Offer) object;
                    PurchaseVariantsFragment.this.offer = offer;
                    onClickItem(offer, ppvInfo, schedule, argments);

                    break;
                case 1:
                    getData();
                    break;
            }
        }
    };

    public void onClickItem(Offer offer, PPVInfo ppvInfo, OnAirSchedule schedule, Bundle bundle) {
        // A logged-out user is sent to login with the original arguments and the
        // "purchase_variants" tag; the bundle parameter is not used.
        if (!preferences.isLogin()) {
            mPresenter.needLogin(argments, "purchase_variants");
        } else {
            Log.d(TAG, "purchase sku = " + offer.getSku());
            // нашли предложение, инициируем транзакцию
            if (offer.getResource().equals("subscription")) {
                mPresenterPurchase.transactionInit(offer, null, null);
            } else {
                // For non-subscription offers ppvInfo wins; a schedule is used only when it has a
                // ppv offer, otherwise the purchase is refused with a toast.
                if (ppvInfo != null) {
                    mPresenterPurchase.transactionInit(offer, ppvInfo, null);
                } else if (schedule != null && schedule.getPpv_offer() != null) {
                    mPresenterPurchase.transactionInit(offer, null, schedule);
                } else {
                    hideProgress();
                    showToast("Не удалось инициировать покупку");
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, so the host never handles back itself; during a purchase the press
        // is swallowed.
        if (purchase_process) {
            return true;
        }
        mPresenter.back();
        return true;
    }

    public void stopProcess() {
        // Posting to the main thread runs the reset after the current callback, and skips it when
        // the fragment has lost its activity.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    purchase_process = false;
                    progress_wheel.setVisibility(View.GONE);
                }
            }
        });
    }
}
