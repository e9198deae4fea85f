/*
 * Screen that shows one shop's bonus info in a pull-to-refresh list and opens the shop's external
 * link. On every resume it clears the shared list, asks MBonusShopPresenter for the shop by
 * shop_id and turns on the refresh spinner. The presenter answers through the MBonusShopView
 * callbacks, which rewrite list in place and notify the adapter. The bottom button checks login,
 * fetches a URL through the presenter and hands it to an ACTION_VIEW intent. list and shop_id are
 * set in onCreate and must exist before onCreateView builds the adapter.
 */
package ru.zenrovik.android.ui.mbonus_shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Prize;
import ru.zenrovik.android.models.mbonus.MbShopInfo;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.mbonus_shop.adapters.MBonusShopAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class MBonusShopFragment extends BaseFragment implements MBonusShopView {
    @Inject
    PreferenceHelper preferences;

    public static final String TAG = "MBonusFragment";
    private static final String LIST = "list";

    private static final String SHOP_ID = "shop_id";

    /**
     * The one backing list for the adapter; it holds shop info rows, a single Empty placeholder or
     * a single ErrorItem.
     */
    private ArrayList<BaseObject> list;
    @InjectPresenter
    MBonusShopPresenter mPresenter;
    private MBonusShopAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    /**
     * Stays 0 when the fragment has no arguments or the bundle has no SHOP_ID entry.
     */
    private int shop_id;
    private View button;
    private ProgressWheel progress;
    private View buttonLayout;

    /**
     * Row clicks: type 1 restarts the load the same way onResume does; any other type opens the
     * link when the row is a Prize and is ignored otherwise.
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int type, int position) {
            switch (type) {
                default:
                    if (item instanceof Prize) {
                        mPresenter.navigateToWeb(((Prize) item).getLink());
                    }
                    break;
                // reload the shop
                case 1:
                    list.clear();
                    adapter.notifyDataSetChanged();
                    mPresenter.getShop(shop_id);
                    swipeRefresh.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefresh.setRefreshing(true);
                        }
                    });
                    break;
            }
        }
    };

    public static Bundle getBundleArgument(int shop_id) {
        Bundle bundle = new Bundle();
        bundle.putInt(SHOP_ID, shop_id);
        return bundle;
    }

    public static MBonusShopFragment getNewInstance(int shop_id) {
        MBonusShopFragment fragment = new MBonusShopFragment();
        fragment.setArguments(getBundleArgument(shop_id));
        return fragment;
    }

    /**
     * A null bundle leaves the fragment without arguments, so shop_id stays 0.
     */
    public static MBonusShopFragment getNewInstance(Bundle parameters) {
        MBonusShopFragment fragment = new MBonusShopFragment();
        if (parameters != null) {
            fragment.setArguments(parameters);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so preferences is already set when the base-class
        // setup runs.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // A retained instance keeps list and shop_id across configuration changes.
        setRetainInstance(true);

        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);

        if (getArguments() != null) {
            shop_id = getArguments().getInt(SHOP_ID);
        }

        // getParcelableArrayList returns null when the saved bundle has no LIST entry; the check
        // below then falls back to an empty list, so list is never null after onCreate.
        if (savedInstanceState != null) {
            list = savedInstanceState.getParcelableArrayList(LIST);
        } else {
            list = new ArrayList<>();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mbonus_shop, container, false);
        // Built with each new view, so rows inflate from the current activity. The adapter holds
        // this exact list instance. All updates go through clear/add and notifyDataSetChanged, so
        // list must not be reassigned after onCreate.
        adapter = new MBonusShopAdapter(getActivity(), list, adapterClickListener);
        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        button = view.findViewById(R.id.button);
        progress = view.findViewById(R.id.progress);
        buttonLayout = view.findViewById(R.id.buttonLayout);
        initToolbar();
        initControls();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from scratch; rows are cleared first so stale data is not shown
        // while the request runs.
        list.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getShop(shop_id);
        // Posted to the view's queue, so the spinner turns on after the view is attached. If
        // getShop reports no network synchronously, its 100 ms delayed stop still runs after this
        // post.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(true);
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
                    default:
                        return false;
                }
            }
        });
    }

    private void initControls() {
        // Without an activity, the list gets no layout manager or adapter, and neither the refresh
        // listener nor the button listener is attached.
        if (getActivity() == null) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height),0,0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a getShop request is in flight is dropped; that request's callback
                // stops the spinner.
                if (mPresenter.getLoadState()) return;
                mPresenter.getShop(shop_id);
            }
        });
        // Initial state: button shown, progress hidden, and the whole button row hidden until
        // onLoadData reveals it.
        button.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login. Otherwise the button is swapped for the
                // progress wheel until onGetUrl or onGetUrlError swaps it back.
                if (!preferences.isLogin()) {
                    mPresenter.needLogin(null, "");
                } else {
                    button.setVisibility(View.GONE);
                    progress.setVisibility(View.VISIBLE);
                    mPresenter.getUrl(shop_id);
                }
            }
        });
    }

    @Override
    public void onLoadData(ArrayList<MbShopInfo> result) {
        Log.d(TAG, "onLoadData");
        list.clear();
        // A null or empty result becomes one Empty row, so the list never ends up blank; the
        // presenter normally sends two items, giving two rows.
        if (result != null && result.size() > 0) {
            list.addAll(result);
        } else {
            list.add(new Empty());
        }
        adapter.notifyDataSetChanged();
        // Delayed 100 ms so the stop runs after the spinner start that onResume and the reload
        // click post.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
                buttonLayout.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onGetUrl(String url) {
        // Restores the button before leaving the screen, so it is usable again on return.
        button.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onGetUrlError(ErrorItem error) {
        button.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        // The toast needs an attached activity; a null error only restores the button.
        if (error != null && getActivity() != null) {
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(ErrorItem error) {
        Log.d(TAG, "onError");
        // The error replaces all rows; unlike onLoadData, this leaves the button row's visibility
        // unchanged.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
            }
        }, 100);
    }

    @Override
    public void onNetworkError() {
        // Reached when getShop or getUrl finds no network; a fixed error item becomes the only
        // row.
        list.clear();
        list.add(new ErrorItem("Ошибка", "Нет интернет соединения"));
        adapter.notifyDataSetChanged();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
            }
        }, 100);
    }

    @Override
    public boolean onBackPressed() {
        // Back is handed to the presenter; returning true marks it as handled.
        mPresenter.back();
        return true;
    }
}
