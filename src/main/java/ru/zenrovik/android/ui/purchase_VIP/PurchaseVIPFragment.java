/*
 * Shows the VIP offers screen: a list of offers, the user's coin count and the time left on VIP,
 * with pull-to-refresh and a confirm dialog before buying. The fragment holds one list that the
 * adapter draws. getData puts a Loader row in that list and asks the presenter for offers; the
 * presenter's callbacks then swap in the offers or an error row and update the coin and VIP
 * labels. A purchase flag is set when the user confirms and cleared on success or failure, so
 * offer taps open no second dialog in between. The list is saved in the instance state and read
 * back in onCreate.
 */
package ru.zenrovik.android.ui.purchase_VIP;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.Offer;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.purchase_VIP.adpater.PurchaseVIPAdapter;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class PurchaseVIPFragment extends BaseFragment implements PurchaseVIPView {
    public static final String TAG = "PurchaseVIPFragment";
    /**
     * Bundle key under which the list is saved and restored.
     */
    private static final String LIST = "list_e";
    @InjectPresenter
    PurchaseVIPPresenter mPresenter;
    @Inject
    PreferenceHelper preferences;
    @Inject
    CallbackResults callbackResults;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private TextView txtVipDayCount;
    private ProgressWheel progress_wheel;
    private ProgressWheel progress_wheel1;
    private ProgressWheel progress_wheel2;
    /**
     * True from confirming a purchase until onPurchase or onPurchaseError clears it; while true,
     * offer taps open no dialog.
     */
    private boolean purchase = false;
    private TextView txtCoinsCount;
    private AppCompatButton btnCoins;
    /**
     * Shared with the adapter; it is cleared and refilled in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<BaseObject> list;
    private PurchaseVIPAdapter adapter;
    private View header;
    private SwipeRefreshLayout swipeRefresh;
    // action 0 - purchase offer, action 1 - reload list
    private OnClickItem adapterClickListener = (object, action, position) -> {
        switch (action) {
            case 0:
                // A logged-out user is sent to login with the "purchase_vip" tag instead of seeing
                // the dialog.
                if (!preferences.isLogin()) {
                    mPresenter.needLogin(null, "purchase_vip");
                    return;
                }
                if (purchase) return;
                // The cast assumes action 0 only comes from Offer rows.
                Offer offer = (Offer) object;
                showConfirmDialog(offer);
                break;
            case 1:
                getData();
                break;
        }
    };

    @ProvidePresenter
    PurchaseVIPPresenter providePresenter() {
        return new PurchaseVIPPresenter(callbackResults);
    }

    public static PurchaseVIPFragment getNewInstance(Bundle bundle) {
        PurchaseVIPFragment fragment = new PurchaseVIPFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so preferences and callbackResults are set before
        // the base class's onCreate runs; providePresenter needs callbackResults.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);
        if (savedInstanceState != null) {
            // After recreation the saved rows come back, and onActivityCreated starts no load when
            // state was saved.
            list = savedInstanceState.getParcelableArrayList(LIST);
        } else {
            list = new ArrayList<>();
        }
        // Built once per fragment instance, over the list chosen above.
        if (adapter == null)
            adapter = new PurchaseVIPAdapter(getActivity(), list, adapterClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "getView = " + getView());
        View view = inflater.inflate(R.layout.fragment_purchase_vip, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        toolbar = view.findViewById(R.id.toolbar);
        txtVipDayCount = view.findViewById(R.id.txtVipDayCount);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        progress_wheel = view.findViewById(R.id.progress_wheel);
        progress_wheel1 = view.findViewById(R.id.progress_wheel1);
        progress_wheel2 = view.findViewById(R.id.progress_wheel2);

        txtCoinsCount = view.findViewById(R.id.txtCoinsCount);
        header = view.findViewById(R.id.header);
        btnCoins = view.findViewById(R.id.btnCoins);

        initControls();
        initToolbar();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        // Runs only on a first start with nothing loaded: the VIP label gives way to a spinner
        // until onLoadVip or onLoadVipError.
        if (savedInstanceState == null && list.size() <= 0) {
            progress_wheel1.setVisibility(View.VISIBLE);
            txtVipDayCount.setVisibility(View.GONE);
            getData();
        }
    }

    private void initControls() {
        // Without an activity the views keep their layout defaults and no listeners are attached.
        if (getActivity() == null)
            return;
        progress_wheel.setVisibility(View.GONE);
        progress_wheel1.setVisibility(View.GONE);
        progress_wheel2.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height), 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        swipeRefresh.setOnRefreshListener(() -> {
            Log.d(TAG, "mPresenter.getLoadState() = " + mPresenter.getLoadState());
            // A refresh while a load is running only stops the spinner. Otherwise getData and
            // getCoins each call getVipProduct, so two requests go out.
            if (!mPresenter.getLoadState()) {
                getData();
                getCoins();
            }
            // Posted so the indicator is cleared after the current refresh callback returns.
            swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
        });
        btnCoins.setOnClickListener(v -> {
            mPresenter.navigateToProductCoins();
        });

        // Shows the cached coin count until the server reply arrives, or 0 when no user info is
        // held.
        if (App.getUserInfo() != null) {
            txtCoinsCount.setText(App.getUserInfo().getCoins() + "");
        } else {
            txtCoinsCount.setText("0");
        }
    }

    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onLoadVip(long date, int coins) {
        progress_wheel1.setVisibility(View.GONE);
        txtVipDayCount.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        if (App.getUserInfo() != null) {
            // Keeps the app-wide user info in step with the server's coin count.
            App.getUserInfo().setCoins(coins);
        }
        txtCoinsCount.setText(String.valueOf(coins));
        // A date of 0 or less means no VIP time and is shown as zero days.
        if (date <= 0) {
            txtVipDayCount.setText("0" + " " + UtilsMethods.getDayNumericName(getActivity(), 0));
        } else {
            new Handler().post(() -> {
                adapter.notifyDataSetChanged();
                long now = Calendar.getInstance().getTimeInMillis();
                // Remaining time is the expiry minus now, in milliseconds. If DateUtilsEx.getHours
                // gives under 24 it is shown in hours; otherwise it is shown in days with the
                // matching plural word.
                long difference = date - now;
                long hours = DateUtilsEx.getHours(difference);
                Log.d(TAG, "hours = " + hours);
                if (hours < 24) {
                    txtVipDayCount.setText(hours + " час.");
                } else {
                    int dayCount = (int) DateUtilsEx.getDays(difference);
                    txtVipDayCount.setText(UtilsMethods.numFormat(dayCount) + " " + UtilsMethods.getDayNumericName(getActivity(), dayCount));
                }
            });
        }
    }

    @Override
    public void onLoadVipProducts(ArrayList<Offer> data) {
        // Replaces any Loader or error row with the offers.
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
        // Clears the presenter's loading flag so the next pull-to-refresh can load again.
        mPresenter.setLoadingState(false);
        swipeRefresh.post(() -> {
            swipeRefresh.setRefreshing(false);
        });
    }

    @Override
    public void onLoadVipError() {
        // Posted, so the labels change after the current message is handled.
        new Handler().post(() -> {
            progress_wheel1.setVisibility(View.GONE);
            txtVipDayCount.setVisibility(View.VISIBLE);
            txtVipDayCount.setText("0" + " " + UtilsMethods.getDayNumericName(getActivity(), 0));
        });
    }

    @Override
    public void onLoadVipProductsError(ErrorItem errorItem) {
        list.clear();
        // The list then holds only the error row; an adapter click with action 1 reloads through
        // getData.
        list.add(errorItem);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPurchase() {
        progress_wheel1.setVisibility(View.GONE);
        txtVipDayCount.setVisibility(View.VISIBLE);
        // Hides the coin count behind a spinner until onLoadCoins, which the presenter calls next
        // when the reply carries user data.
        progress_wheel2.setVisibility(View.VISIBLE);
        txtCoinsCount.setVisibility(View.GONE);

        // Read before setVip below so the toast can tell a first purchase from an extension.
        boolean wasVip = App.getUserInfo() != null && App.getUserInfo().isVip();
        if (App.getUserInfo() != null)
            App.getUserInfo().setVip(true);
        if (getActivity() != null)
            if (wasVip) {
                Toast.makeText(getActivity(), R.string.purchase_extend_vip_success, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), R.string.purchase_vip_success, Toast.LENGTH_LONG).show();
            }
        Ad.event("sbq53a");
        new Handler().postDelayed(() -> {
        }, 1000);
        new Handler().postDelayed(() -> {
        }, 2000);

        progress_wheel.setVisibility(View.GONE);
        // Lets offer taps open the confirm dialog again.
        purchase = false;

    }

    @Override
    public void onPurchaseError(ErrorItem errorItem) {
        purchase = false;
        progress_wheel1.setVisibility(View.GONE);
        txtVipDayCount.setVisibility(View.VISIBLE);
        // Reloads the offers and the user's coin and VIP state after a failed purchase.
        mPresenter.getVipProduct();
        // The toast text is read through getForm_errors().getFields(), so the error item has to
        // carry form errors.
        if (getActivity() != null)
            Toast.makeText(getActivity(), errorItem.getForm_errors().getFields().getMessage(), Toast.LENGTH_LONG).show();

        progress_wheel.setVisibility(View.GONE);
    }

    @Override
    public void onStartLoad() {
    }

    @Override
    public void onLoadCoins(int count) {

        progress_wheel2.setVisibility(View.GONE);
        txtCoinsCount.setVisibility(View.VISIBLE);

        if (App.getUserInfo() != null) {
            App.getUserInfo().setCoins(count);
        }

        txtCoinsCount.setText(String.valueOf(count));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
        // Saves the current rows, whether offers, a Loader or an error row, for onCreate to
        // restore.
        outState.putParcelableArrayList(LIST, list);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onViewStateRestored savedInstanceState = " + savedInstanceState);
        super.onViewStateRestored(savedInstanceState);
    }

    private void getData() {
        // A single Loader row stands in for the offers until the presenter answers.
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getVipProduct();
    }

    private void getCoins() {
        // The coin label stays hidden behind a spinner until onLoadCoins. The request is
        // getVipProduct, the same one getData sends, since its reply also carries the coins.
        progress_wheel2.setVisibility(View.VISIBLE);
        txtCoinsCount.setVisibility(View.GONE);
        mPresenter.getVipProduct();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true to report the back press as handled once the presenter's back has run.
        mPresenter.back();
        return true;
    }

    private void showConfirmDialog(Offer offer) {
        // The verb is "extend" for a current VIP user and "buy" otherwise. The offer's amount
        // fills %d, so it must be an integer type.
        String message = String.format("Вы уверены, что хотите %s VIP статус на %s за %d мячиков?",
                App.getUserInfo() != null && App.getUserInfo().isVip() ? "продлить" : "купить",
                offer.getShort_name(), offer.getAmount());
        new AlertDialog.Builder(getActivity())
                .setTitle("")
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        purchase = true;
                        // The offer's sku is sent as the offer id; the presenter does not use the
                        // second argument.
                        mPresenter.purchase(offer.getSku(), "");
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling leaves the flag false so offers stay tappable.
                        purchase = false;
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the offers each time the screen comes back to the foreground, in addition to the
        // first load in onActivityCreated.
        getData();
        App.setEvent("open_screen", "Vip", "Vip", "view");
        // The coin header is shown only to logged-in users, and this is rechecked on every resume.
        header.setVisibility(preferences.isLogin() ? View.VISIBLE : View.GONE);
        Ad.event("rc4qo6");
    }
}
