/*
 * Shows the list of subscription products, either in general or for one channel, and routes taps
 * to ProductSubscribePresenter. onCreate reads the arguments from getBundleArgument and builds the
 * adapter and its backing list once. getData, the view callbacks and the click handler then clear
 * and refill that same list before each notify. A load puts a single Loader row in the list and
 * asks the presenter for products; onLoadData then requests a banner, which onLoadBanner may place
 * at the top. onBackRefresh marks that a purchase happened, and onBackPressed reports it through
 * the shared CallbackResults before going back.
 */
package ru.zenrovik.android.ui.purchase_subscribes;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ProductSubscribe;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.purchase_subscribes.adapter.ProductsSubscribeAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class ProductSubscribeFragment extends BaseFragment implements ProductSubscribeView {

    public static final String TAG = "ProductSubscribeFragment";

    private static final String CHANNEL_ID = "channel_id";
    private static final String FROM = "from";
    private static final String RESULT_CODE = "res_code";
    private static final String NEW_ACTIVITY = "new_activity";

    @InjectPresenter ProductSubscribePresenter mPresenter;
    /**
     * Injected in onCreate; it is passed to the presenter and also used by onBackPressed to report
     * a purchase.
     */
    @Inject
    CallbackResults callbackResults;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private ProductsSubscribeAdapter adapter;
    private ArrayList<BaseObject> list;
    private Toolbar toolbar;
    /**
     * A value of -1 means no channel: getData and the reload click then call the no-argument
     * getProduct, and the toolbar shows the general title.
     */
    private int channel_id = -1;
    /**
     * Only onBackRefresh sets this; once it is true, onBackPressed reports through
     * callbackResults.
     */
    private boolean purchase = false;
    private String from;
    private int result_code;
    private boolean new_activity = false;

    /**
     * Passes the injected callbackResults into the presenter, so injection has to happen before
     * the presenter is created.
     */
    @ProvidePresenter
    ProductSubscribePresenter providePresenter(){
        return new ProductSubscribePresenter(callbackResults);
    }
    /**
     * build fragment arguments
     * @param channel_id Integer. if need additional purchase for channel, otherwise -1
     * @return Bundle.
     */
    public static Bundle getBundleArgument(int channel_id, String from, int result_code, boolean new_activity){
        Bundle bundle = new Bundle();
        bundle.putInt(CHANNEL_ID, channel_id);
        bundle.putString(FROM, from);
        bundle.putInt(RESULT_CODE, result_code);
        bundle.putBoolean(NEW_ACTIVITY, new_activity);
        return bundle;
    }
    public static ProductSubscribeFragment getNewInstance(Bundle bundle){
        ProductSubscribeFragment fragment = new ProductSubscribeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so callbackResults is already set if the base
        // setup creates the presenter through providePresenter.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);
        // Missing keys fall back to -1, "", -1 and false. With no arguments at all, the fields
        // keep their initial values, so result_code stays 0 rather than -1 and from stays null.
        if (getArguments() != null){
            channel_id = getArguments().getInt(CHANNEL_ID, -1);
            from = getArguments().getString(FROM, "");
            result_code = getArguments().getInt(RESULT_CODE, -1);
            new_activity = getArguments().getBoolean(NEW_ACTIVITY, false);
        }
        // The list and adapter live as long as the fragment, not its view, so rows survive a view
        // rebuild and the adapter sees every later change to this same list.
        list = new ArrayList<>();
        adapter = new ProductsSubscribeAdapter(getActivity(), list, clickItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_purchase_subscribes, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        toolbar = view.findViewById(R.id.toolbar);
        // initControls needs both the adapter from onCreate and the views found just above, so it
        // must run after the findViewById calls.
        initControls();
        initToolbar();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        // Data loads only while the list is empty, so a rebuilt view that still holds rows does
        // not fetch again. getData is posted with a 200 ms delay instead of running inline.
        if (list != null && list.size() <= 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            }, 200);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initControls(){
        // Without an activity the recycler gets no layout manager or adapter, and the swipe
        // listener is never attached.
        if (getActivity() == null){return;}
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        int spacingInPixels = getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels, 0, 0));
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads only when the presenter reports no load in progress, so repeated
                // swipes don't start overlapping requests.
                if (!mPresenter.getLoadState()) {
                    recyclerView.setEnabled(false);
                    getData();
                }

                // The spinner is hidden on every swipe because the Loader row shows progress;
                // posting defers this until the current refresh callback returns.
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
        toolbar.setTitle(channel_id == -1 ? R.string.fragment_purchase_subscribes : R.string.fragment_purchase_subscribes_additional);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the menu item is handled; returning false for any other item leaves it
                // unhandled here.
                switch (item.getItemId()) {
                    case R.id.menu:
                        mPresenter.navigateToMenu();
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    @Override
    public void onStartLoad() {
    }

    @Override
    public void onLoadData( final ArrayList<ProductSubscribe> list) {
        // The rows are copied into the fragment's own list because the adapter holds that list,
        // not the one passed in. Example: an empty result becomes a single Empty row.
        this.list.clear();
        this.list.addAll(list);
        if (this.list.size() <= 0){
            this.list.add(new Empty());
        }
        adapter.notifyDataSetChanged();
        recyclerView.setEnabled(true);

        // The banner is requested only after the product rows are in place, so onLoadBanner can
        // check the first row and the row count.
        mPresenter.getBanner();

    }

    @Override
    public void onError(@NonNull ErrorItem errorItem) {
        Log.d(TAG, "onError");
        // All rows are replaced by the one error item, and the recycler is enabled again after
        // getData disabled it.
        list.clear();
        list.add(errorItem);
        adapter.notifyDataSetChanged();
        recyclerView.setEnabled(true);
    }

    @Override
    public void onNetworkError() {
        Log.d(TAG, "onNetworkError");
        list.clear();
        // This builds a fixed error row. The swipe spinner is stopped 100 ms later, and the toast
        // shows only while the fragment is attached to an activity.
        list.add(new ErrorItem("\u041e\u0448\u0438\u0431\u043a\u0430",
                "\u041d\u0435\u0442 \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442 \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u044f"
        ));
        adapter.notifyDataSetChanged();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
            }
        }, 100);

        recyclerView.setEnabled(true);
        if (getActivity() != null){
            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onBackRefresh() {
        Log.d(TAG, "onBackRefresh");
        // Reloads the products and remembers the purchase so that the next back press reports it.
        getData();
        purchase = true;
    }

    @Override
    public void onLoadBanner(BannerItem bannerItem) {
        // A null banner leaves the list unchanged.
        if (bannerItem == null){return;}

        // banner goes on top only when the list has real items and no banner or loader first
        if (list.size() > 1 && list.get(0).getObjectType() != 31
                && list.get(0).getObjectType() != 11 ) {
            // Example: three products give a size of 3, so the banner goes in at index 0 and the
            // list grows to 4. A lone Empty or error row gives a size of 1, so no banner is added.
            list.add(0, bannerItem);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A field initializer runs before onCreate, so this listener already exists when the adapter
     * is built there.
     */
    OnClickItem clickItem = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int id, int position) {
            // The id picks the action. 0 opens the product offer, 1 reloads the list, 21 sends the
            // banner's click URL to the presenter, and 12 rebinds the tapped row. Any other id is
            // ignored.
            switch (id) {
                case 0:
                    ProductSubscribe productSubscribe = (ProductSubscribe) object;
                    // Any non-null current subscription counts as subscribed, whatever its
                    // contents.
                    boolean hasSubscribe = productSubscribe.getCurrent_subscription() != null;
                    mPresenter.navigateToProductOffer(productSubscribe.getId(),
                            result_code,
                            new_activity,
                            hasSubscribe
                            );
                break;
                case 1:
                    // These are the same loader-then-fetch steps as getData, except the recycler
                    // is not disabled.
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    if (channel_id == -1) {
                        mPresenter.getProduct();
                    } else {
                        mPresenter.getProduct(channel_id);
                    }
                break;
                case 21:
                    BannerItem bannerItem = (BannerItem) object;
                    mPresenter.bannerClick(bannerItem.getClick_url());
                break;
                case 12:
                    // Only the tapped row is rebound; the list itself is not changed.
                    adapter.notifyItemChanged(position);
                break;
            }
        }
    };

    private void getData(){
        // All rows are replaced by one Loader. The recycler stays disabled until onLoadData,
        // onError or onNetworkError enables it again.
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        if (channel_id == -1) {
            mPresenter.getProduct();
        } else {
            mPresenter.getProduct(channel_id);
        }
        recyclerView.setEnabled(false);
    }

    @Override
    public boolean onBackPressed() {
        // The purchase is reported with null and 0 before the presenter navigates back. The method
        // always returns true, so the back press is treated as handled here.
        if (purchase) {
            callbackResults.setPurchase(null, 0);
        }
        mPresenter.back();
        return true;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Both analytics events are sent on every resume, not only the first.
        Ad.event("ixb896");
        App.setEvent("menu_purchase_selection");
    }
}
