/*
 * Pay-per-view purchase screen for one scheduled broadcast. onCreate gets injected dependencies
 * and reads the broadcast as JSON plus an int type from the arguments, and onCreateView finds the
 * widgets and fills them. The type chooses which offer is priced and bought: 1 means the record
 * offer, any other value the live offer. Pressing the buy button swaps it for a spinner, picks the
 * offer, names it after channel and program, then sets purchase_process. From then on, further
 * clicks and back navigation do nothing. Back and the toolbar menu are passed to
 * PurchasePPVPresenter.
 */
package ru.zenrovik.android.ui.purchase_ppv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.Iterator;
import java.util.Set;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.Offer;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.CropCircleTransformation;

public class PurchasePPVFragment extends BaseFragment implements PurchasePPVView {

    public static final String TAG = "PurchasePPVFragment";

    /**
     * Argument keys written by getBundleArgument and read back in onCreate.
     */
    private static final String JSON_DATA = "json";
    private static final String TYPE = "typo";
    private static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";
    @Inject
    PreferenceHelper preferences;
    @Inject
    CallbackResults callbackResults;
    /**
     * Package-private so the presenter binder in this package can assign the instance built by
     * providePresenter.
     */
    @InjectPresenter
    PurchasePPVPresenter mPresenter;
    private Toolbar toolbar;
    private OnAirSchedule schedule;
    private ImageView imgProgram;
    private TextView txtChannel;
    private TextView txtDate;
    private TextView txtDescription;
    private ProgressWheel progress;
    private AppCompatButton btnPurchase;
    private boolean purchase = false;
    private Offer offer;
    /**
     * Stays 0 until onCreate reads it from the arguments; only the value 1 selects the record
     * offer.
     */
    private int type = 0;
    /**
     * Set once a purchase starts; blocks further button clicks and makes back do nothing. Cleared
     * only when preparing the purchase throws.
     */
    private boolean purchase_process = false;
    private int transactionID;

    public PurchasePPVFragment() {
        // Required empty public constructor
    }


    /**
     * Builds the presenter from callbackResults, so member injection must already have run when
     * this is called.
     */
    @ProvidePresenter
    PurchasePPVPresenter providePresenter() {
        return new PurchasePPVPresenter(callbackResults);
    }

    /**
     * Builds the arguments onCreate expects: the broadcast serialized as JSON and the offer type.
     */
    public static Bundle getBundleArgument(String data, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(JSON_DATA, data);
        bundle.putInt(TYPE, type);
        return bundle;
    }

    public static PurchasePPVFragment getNewInstance(Bundle args) {
        PurchasePPVFragment fragment = new PurchasePPVFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that callbackResults is already set if the
        // presenter is created there.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);
        if (getArguments() != null) {
            String data = getArguments().getString(JSON_DATA);
            // A missing JSON string makes Gson return null, so schedule stays null and
            // initControls skips filling the screen.
            schedule = new Gson().fromJson(data, OnAirSchedule.class);
            type = getArguments().getInt(TYPE);
        }
        purchase = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity a = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getView is still null here, because the view is only inflated below.
        Log.d(TAG, "getView = " + getView());
        View view = inflater.inflate(R.layout.fragment_purchase_ppv, container, false);
        toolbar = view.findViewById(R.id.toolbar);

        imgProgram = view.findViewById(R.id.imgProgram);
        txtChannel = view.findViewById(R.id.txtChannel);
        txtDate = view.findViewById(R.id.txtDate);
        txtDescription = view.findViewById(R.id.txtDescription);
        btnPurchase = view.findViewById(R.id.btnPurchase);
        progress = view.findViewById(R.id.progress);

        initToolbar();
        // initControls depends on the widgets found above and on schedule from onCreate.
        initControls();
        return view;
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        App.setEvent("broadcasts_buy");
    }


    private void initControls() {
        if (schedule != null) {
            // Start and finish are converted to milliseconds; the date line shows the start as
            // day, month, year and time.
            long from = DateUtilsEx.getCorrectDateInMillis(schedule.getDt_start());
            long to = DateUtilsEx.getCorrectDateInMillis(schedule.getDt_finish());
            String datefrom = DateUtilsEx.getCorrectedDate("dd.MM.yyyy, HH:mm", from);
            String todate = DateUtilsEx.getCorrectedDate("HH:mm", to);
            txtDate.setText(datefrom);
            if (schedule.getChannel() != null)
                txtChannel.setText(schedule.getChannel().getTitle());
            else
                txtChannel.setText("");
            // Example: title "News" with subtitle "Evening" gives two lines, "News" then
            // "Evening"; with an empty subtitle only "News" is shown.
            if (TextUtils.isEmpty(schedule.getSubtitle()))
                txtDescription.setText(schedule.getTitle());
            else
                txtDescription.setText(schedule.getTitle() + "\n" + schedule.getSubtitle());

            // Clearing first cancels any earlier Glide load into imgProgram, so an old image
            // cannot arrive after the new request.
            Glide.with(getActivity())
                    .clear(imgProgram);
            if (schedule.getImage() != null && !TextUtils.isEmpty(schedule.getImage().getUrl())) {
                // Loads the program image cropped to a circle, caching every form on disk, and
                // shows the stock drawable on error. thumbnail(0.3f) first shows a preview at 30
                // percent size.
                Glide.with(getActivity())
                        .load(schedule
                                .getImage().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions().transform(new CropCircleTransformation(imgProgram.getContext()))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.stream_image_crop))
                        .into(imgProgram);
            } else {
                // Without an image URL, the stock drawable is loaded with the same circle crop.
                Glide.with(getActivity())
                        .load(R.drawable.stream_image_crop)
                        .thumbnail(0.3f)
                        .apply(new RequestOptions().transform(new CropCircleTransformation(imgProgram.getContext()))
                                .error(R.drawable.stream_image_crop))
                        .into(imgProgram);
            }
            // The price stays 0 when the chosen offer is missing, so the button can show a zero
            // price.
            int cost = 0;
            if (type == 1) {
                if (schedule.getPpv_record_offer() != null) cost = schedule.getPpv_record_offer().getAmount();
            } else {
                if (schedule.getPpv_offer() != null) cost = schedule.getPpv_offer().getAmount();
            }
            // Button text is the purchase_for string, the formatted price and the ruble sign,
            // joined by single spaces.
            btnPurchase.setText(String.format("%s %s %s", getString(R.string.purchase_for), UtilsMethods.numFormat(cost), UtilsMethods.getRuble()));
            btnPurchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // A purchase already in progress ignores further clicks.
                        if (purchase_process)
                            return;
                        btnPurchase.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                        if (type == 1) {
                            // Same type rule as the price. If the chosen offer is null, setName
                            // throws; the catch clears purchase_process while the spinner stays
                            // shown.
                            offer = schedule.getPpv_record_offer();
                        } else
                            offer = schedule.getPpv_offer();
                        String nameOffer = "";
                        // Example: channel "First", title "Match", subtitle "Final" gives
                        // "First\nMatch\nFinal". With no subtitle, only the channel title is used
                        // and the program title is left out.
                        if (schedule.getChannel() != null)
                            nameOffer = schedule.getChannel().getTitle();
                        if (!TextUtils.isEmpty(schedule.getSubtitle()))
                            nameOffer += "\n" + schedule.getTitle() + "\n" + schedule.getSubtitle();
                        offer.setName(nameOffer);

                        // Set only after every step above has succeeded.
                        purchase_process = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        purchase_process = false;
                    }
                }
            });
        }
        // Also runs when schedule is null, so the button is shown then, but without a price or
        // click handler.
        btnPurchase.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }

    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The navigation icon routes through onBackPressed, so the purchase-in-progress check
        // applies here too.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Only the item with id menu is handled; any other item returns false and is left
                // to other handlers.
                switch (menuItem.getItemId()) {
                    case R.id.menu:
                        mPresenter.navigateToMenu();
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        Log.d(TAG, "onViewStateRestored savedInstanceState = " + savedInstanceState);
        super.onViewStateRestored(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true in both branches, so back always counts as handled. During a purchase
        // nothing else happens; otherwise the presenter's back is called.
        if (purchase_process) {
            return true;
        } else {
            if (purchase)
                mPresenter.back();
            else
                mPresenter.back();
            return true;
        }
    }

    /**
     * Logs each extra's key and value of an intent at error level under the tag DUMP; an intent
     * without extras logs nothing.
     */
    public static void dumpIntent(Intent i) {
        Bundle bundle = i.getExtras();
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            Iterator<String> it = keys.iterator();
            Log.e("DUMP", "Dumping Intent start");
            while (it.hasNext()) {
                String key = it.next();
                Log.e("DUMP", "[" + key + "=" + bundle.get(key) + "]");
            }
            Log.e("DUMP", "Dumping Intent end");
        }
    }

}
