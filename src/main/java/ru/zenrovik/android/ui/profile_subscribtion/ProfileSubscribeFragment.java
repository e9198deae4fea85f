/*
 * Shows the user's subscriptions as a single RecyclerView list. The fragment owns a mutable
 * BaseObject list that the adapter renders. Each presenter callback clears that list, puts in a
 * Loader, the subscriptions, an Empty, an ErrorItem or an Auth403 item, then calls
 * notifyDataSetChanged. Every onResume reloads from scratch: a list with one Loader is shown while
 * the presenter fetches. Swipe-to-refresh, retry clicks and purchase callbacks take the same path,
 * so all UI state lives in that one list.
 */
package ru.zenrovik.android.ui.profile_subscribtion;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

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
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.SubscribeProfile;
import ru.zenrovik.android.models.auth.Auth403;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.profile_subscribtion.adapters.ProfileSubscribeAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class ProfileSubscribeFragment extends BaseFragment implements ProfileSubscribeView {

    public static final String TAG = "ProfileSubscribeFragment";

    /**
     * Keys for the arguments bundle built by getBundleArgument and read in onCreate.
     */
    private static final String CHANNEL_ID = "channel_id";
    private static final String FROM = "from";
    private static final String RESULT_CODE = "res_code";

    private RecyclerView recyclerView;
    private ProfileSubscribeAdapter adapter;
    private ArrayList<BaseObject> list;
    /**
     * -1 means no channel was given, and onResume then calls the presenter overload without an id.
     */
    private int channel_id = -1;
    private String from;
    private int result_code;
    /**
     * Set to true by onBackRefresh, which runs after a purchase callback from the presenter.
     */
    private boolean purchase = false;

    private Toolbar toolbar;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Assigned by Moxy through the generated presenters binder, not by Dagger.
     */
    @InjectPresenter
    ProfileSubscribePresenter mPresenter;
    @Inject
    CallbackResults purchaseEvent;

    @ProvidePresenter
    ProfileSubscribePresenter providePresenter() {
        // purchaseEvent must already be injected here: the presenter constructor calls
        // setPurchaseListener on it, and a null value would throw.
        return new ProfileSubscribePresenter(purchaseEvent);
    }

    public ProfileSubscribeFragment() {
    }

    /**
     * Packs the three values under the keys that onCreate reads back. Use it with getNewInstance.
     */
    public static Bundle getBundleArgument(int channel_id, String from, int result_code) {
        Bundle bundle = new Bundle();
        bundle.putInt(CHANNEL_ID, channel_id);
        bundle.putString(FROM, from);
        bundle.putInt(RESULT_CODE, result_code);

        return bundle;
    }

    public static ProfileSubscribeFragment getNewInstance(Bundle bundle) {
        ProfileSubscribeFragment fragment = new ProfileSubscribeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that purchaseEvent is set in case the superclass
        // creates the presenter during its own onCreate.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);

        if (getArguments() != null) {
            // Missing keys fall back to defaults: channel -1 (no channel), from "" and result code
            // -1.
            channel_id = getArguments().getInt(CHANNEL_ID, -1);
            from = getArguments().getString(FROM, "");
            result_code = getArguments().getInt(RESULT_CODE, -1);
        }

        // The list and adapter are created once per fragment instance, before any view exists. The
        // adapter keeps this same list, so a recreated view reuses it. Every later update changes
        // this instance in place and must never replace it.
        list = new ArrayList<>();
        adapter = new ProfileSubscribeAdapter(getActivity(), list, clickItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");

        View view = inflater.inflate(R.layout.fragment_purchase_subscribes, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        toolbar = view.findViewById(R.id.toolbar);

        initControls();
        initToolbar();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        if (list != null && list.size() <= 0) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 200);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reset on every resume, including a return from another screen, so what is
        // shown is always freshly loaded.
        list.clear();
        list.add(new Loader());

        adapter.notifyDataSetChanged();
        // Example: arguments with channel 5 call getProduct(5), and no arguments call
        // getProduct(). The two overloads differ only in how they report an HTTP 403.
        if (channel_id == -1) {
            mPresenter.getProduct();
        } else {
            mPresenter.getProduct(channel_id);
        }

        Ad.event("92on3a");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void initControls() {
        // Without an activity nothing is set up, not even the adapter.
        if (getActivity() == null) return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0);
        recyclerView.addItemDecoration(spacesItemDecoration);
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is ignored while a request is already running (load flag true), so the
                // list is not reset twice and no duplicate request is sent. A refresh always uses
                // the overload without a channel, even when channel_id is set.
                if (!mPresenter.getLoadState()) {
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    // The list stays disabled until onLoadData or one of the error callbacks
                    // enables it again.
                    recyclerView.setEnabled(false);
                    mPresenter.getProduct();
                }

                // The swipe spinner is hidden right away in every case, because the Loader item in
                // the list shows progress instead.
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
        toolbar.setTitle(R.string.fragment_profile_subscribtions);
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
                // Only the menu item with id R.id.menu is handled. Returning false lets any other
                // item fall through.
                if (item.getItemId() == R.id.menu) {
                    mPresenter.navigateToMenu();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    OnClickItem clickItem = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int id, int position) {

            // The id says which action a delegate reports, and ids not listed here are ignored.
            switch (id) {
                // open the subscribed channel
                case 0: {
                    // The cast assumes that id 0 is only sent for SubscribeProfile items. Any
                    // other object here would throw ClassCastException.
                    SubscribeProfile subscribe = (SubscribeProfile) object;
                    mPresenter.navigateToOnAirPlayer("", subscribe.getChannel().getId(), subscribe.getChannel().getTitle());
                    break;
                }
                // retry after an error
                case 1: {
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.getProduct();
                    break;
                }
                // login
                case 26: {
                    mPresenter.navigateAuthActivity(false, "");
                    break;
                }
                // open the subscriptions shop
                case 13: {
                    mPresenter.navigateToProductsSubscribe(-1, "", 4, false);
                    break;
                }
            }

        }
    };

    @Override
    public void onLoadData(ArrayList<SubscribeProfile> newList) {
        list.clear();
        list.addAll(newList);
        // An empty result becomes a single Empty item, so the list never shows blank. For example,
        // 0 subscriptions give [Empty], and 3 give those 3 items.
        if (list.size() <= 0) {
            list.add(new Empty());
        }
        // Clearing the recycled pool throws away cached holders, so the new items bind to freshly
        // created views.
        if (recyclerView.getRecycledViewPool() != null) {
            recyclerView.getRecycledViewPool().clear();
        }
        adapter.notifyDataSetChanged();
        recyclerView.setEnabled(true);
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onError(ErrorItem error) {
        Log.d(TAG, "onError");
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
        recyclerView.setEnabled(true);
    }

    @Override
    public void onError403(ErrorItem error) {
        // The error argument is not shown. The list shows only an Auth403 item.
        list.clear();
        list.add(new Auth403());
        adapter.notifyDataSetChanged();
        recyclerView.setEnabled(true);
    }

    @Override
    public void onNetworkError() {
        Log.d(TAG, "onNetworkError");
        list.clear();
        // The network error is built locally with fixed text, because the presenter passes no
        // ErrorItem here.
        list.add(new ErrorItem("Ошибка", "Нет интернет соединения"));
        adapter.notifyDataSetChanged();
        recyclerView.setEnabled(true);
        if (getActivity() == null) {
            return;
        }
    }

    @Override
    public void onBackRefresh() {
        // Called by the presenter's purchase listener. It reloads the list the same way a retry
        // click does and records that a purchase happened.
        Log.d(TAG, "onBackRefresh");
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getProduct();
        purchase = true;
    }

    @Override
    public boolean onBackPressed() {
        // Both branches call back(), and the press is always reported as handled.
        if (purchase) {
            mPresenter.back();
        } else {
            mPresenter.back();
        }
        return true;
    }
}
