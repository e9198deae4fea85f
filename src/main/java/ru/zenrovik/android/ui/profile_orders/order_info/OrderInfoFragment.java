/*
 * Shows the items and status of one shop order and reloads them on swipe. Arguments built by
 * getBundleParams carry the order id and status, and onCreate reads them and creates a list shared
 * with OrderInfoAdapter. onCreateView wires the views and calls getData, which shows a single
 * Loader row and asks the presenter for the order. The presenter answers through the OrderInfoView
 * callbacks: onLoadData and onNetworkError replace the list contents and call stopLoading, which
 * clears the loading flag that guards pull-to-refresh.
 */
package ru.zenrovik.android.ui.profile_orders.order_info;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.shop.v1.OrderViewResponse;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.profile_orders.order_info.adapters.OrderInfoAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class OrderInfoFragment extends BaseFragment implements OrderInfoView {

    private static final String TAG = "OrderInfoFragment";


    public static final String ID = "id";
    public static final String ORDER_STATUS = "status";

    private String id;
    private String status;

    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private SwipeRefreshLayout swipeRefresh;
    private TextView txtStatus;
    /**
     * True from getData until 300 ms after stopLoading runs; while it is set, a swipe only hides
     * the spinner and starts no request.
     */
    private boolean loading = false;
    /**
     * This is the same instance the adapter renders, and every change to it is followed by a
     * notify call on the adapter.
     */
    private ArrayList<BaseObject> list;
    private OrderInfoAdapter adapter;

    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int position, int type) {

        }
    };

    /**
     * Pair with newInstance: onCreate reads back the keys written here.
     */
    public static Bundle getBundleParams(String orderId, String orderStatus){
        Bundle bundle = new Bundle();
        bundle.putString(ID, orderId);
        bundle.putString(ORDER_STATUS, orderStatus);
        return bundle;
    }

    public static OrderInfoFragment newInstance(Bundle args){
        OrderInfoFragment fragment = new OrderInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The MVP library fills this through the presenter binder, not this class, and getData calls
     * into it.
     */
    @InjectPresenter
    OrderInfoPresenter mPresenter;

    public OrderInfoFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        setHasOptionsMenu(true);
        list = new ArrayList<>();
        adapter = new OrderInfoAdapter(getActivity(), list, adapterClickListener);
        if(getArguments() != null){
            // A missing key falls back to an empty string; with no arguments at all, id and status
            // keep their null defaults.
            id = getArguments().getString(ID, "");
            status = getArguments().getString(ORDER_STATUS, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_shop_order_info, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        txtStatus = (TextView) view.findViewById(R.id.txtStatus);
        initToolBar();
        initRecyclerView();
        // Runs on every view creation, so returning from the back stack also reloads the order.
        getData(id);
        initControls();
        return view;
    }

    private void initControls(){

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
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

    private void initRecyclerView(){
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        int dividerHeight = getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height);
        int shadowHeight = 0;
        int topMargin = 0;
        recyclerView.addItemDecoration(new SpacesItemDecoration(dividerHeight, shadowHeight, topMargin));
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(loading){
                    // A load is already running, so only the spinner is hidden, since the Loader
                    // row shows progress.
                    swipeRefresh.setRefreshing(false);
                }else{
                    loading = true;
                    // The spinner is dropped at once because getData puts a Loader row into the
                    // list instead.
                    swipeRefresh.setRefreshing(false);
                    getData(id);
                }
            }
        });
    }

    private void initToolBar() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item already in the menu, including those added by the activity, so this
        // screen shows none.
        menu.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * анимация загрузки списка
     */
    private void stopLoading() {
        // Posting to the view's queue runs the hide after any pending layout of the refresh
        // layout.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
        // After a 300 ms delay on the calling thread's looper, the adapter is refreshed again and
        // the loading flag is cleared, so a swipe within those 300 ms starts nothing.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Log.d(TAG, "stopLoading");
                adapter.notifyDataSetChanged();
                loading = false;
            }
        }, 300);
    }

    private void getData(@NonNull String orderId){
        Log.d(TAG, "getData()");
        loading = true;
        list.clear();
        // A lone Loader row stands in for the old content until a callback replaces it.
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        // The presenter either answers at once with onNetworkError or answers later from its
        // request callbacks.
        mPresenter.getOrderInfo(orderId);
    }

    @Override
    public boolean onBackPressed() {
        mPresenter.back();
        return true;
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onLoadData(OrderViewResponse response) {
        list.clear();
        // Replaces the Loader row with the order's items; response.getResult() must be non-null
        // here.
        list.addAll(response.getResult().getItems());
        adapter.notifyDataSetChanged();
        txtStatus.setText(response.getResult().getStatus_name());
        stopLoading();
    }

    @Override
    public void onStopLoadLoad() {
    }

    @Override
    public void onError(ErrorItem error) {

    }

    @Override
    public void onNetworkError() {
        list.clear();
        // An error row replaces the Loader, and stopLoading then frees the refresh guard.
        list.add(new ErrorItem("Ошибка", "Нет интернет соединения"));
        adapter.notifyDataSetChanged();
        stopLoading();
    }
}
