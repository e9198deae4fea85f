/*
 * Shows the user's orders in a RecyclerView whose adapter draws one shared list of rows: either
 * orders or a single placeholder, such as a Loader while a request runs, Empty, an error item or
 * an Auth403 item. Each load, whether first display, pull-to-refresh or the retry button, puts a
 * Loader in the list and calls the presenter's getOrders. The presenter answers through the
 * OrdersListView callbacks, which replace the list contents and notify the adapter. The list and
 * adapter are built in onCreate, before onCreateView wires them into the views, and toolbar, back
 * and row clicks go to presenter navigation methods.
 */
package ru.zenrovik.android.ui.profile_orders;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.auth.Auth403;
import ru.zenrovik.android.models.shop.v1.Order;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.profile_orders.adapters.OrdersAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class OrdersListFragment extends BaseFragment implements OrdersListView {

    public static final String TAG = "TicketEventsFragment";
    @InjectPresenter
    OrdersListPresenter mPresenter;

    private RecyclerView recyclerView;
    private OrdersAdapter adapter;
    private ArrayList<BaseObject> list;
    private SwipeRefreshLayout swipeRefresh;
    private Toolbar toolbar;

    /**
     * Arguments are an empty Bundle, since the screen takes no parameters.
     */
    public static OrdersListFragment getNewInstance(){
        OrdersListFragment fragment = new OrdersListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);
        // The adapter receives this list, and the code below changes it in place and then calls
        // notifyDataSetChanged rather than handing over a new list.
        list = new ArrayList<>();
        adapter = new OrdersAdapter(getActivity(), list, clickItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View v = inflater.inflate(R.layout.fragment_profile_orders, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefresh);
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        initControls();
        initToolbar();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        // Loads only while the list is still empty: once any response has arrived it holds at
        // least one row, so a rebuilt view of the same instance keeps the old rows without a new
        // request. The request starts 200 ms later on a Handler bound to this thread's looper.
        if (list != null && list.size() <= 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    list.clear();
                    list.add(new Loader());
                    mPresenter.getOrders();
                    adapter.notifyDataSetChanged();
                }
            }, 200);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initControls(){
        // Without an activity the method returns before setting the adapter and the refresh
        // listener.
        if(getActivity() == null) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height), 0, 0));
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh while the presenter is still loading does not start a second request.
                if (!mPresenter.getLoadState()) {
                    list.clear();
                    list.add(new Loader());
                    mPresenter.getOrders();
                    adapter.notifyDataSetChanged();
                }
                // The swipe spinner is hidden on the next message-loop pass either way; progress
                // is shown by the Loader row instead.
                swipeRefresh.post(new Runnable() {
                    @Override public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });
            }
        });
    }

    private void initToolbar(){
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                switch (item.getItemId())
                {
                    // Only the menu item is handled; any other id returns false so the click is
                    // not consumed.
                    case R.id.menu:
                        mPresenter.navigateToMenu();
                        return true;
                }
                return false;
            }
        });
    }


    @Override
    public boolean onBackPressed()
    {
        // Back always goes through the presenter and is reported as handled.
        mPresenter.back();
        return true;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Sends the presenter's clearAll request on every resume, including the first one.
        mPresenter.clearAll();
    }

    /**
     * Does nothing; progress is shown by the Loader row the fragment inserts before each getOrders
     * call.
     */
    @Override
    public void onStartLoad()
    {
    }

    @Override
    public void onStopLoadLoad()
    {
    }

    @Override
    public void onLoadData(ArrayList<Order> resultresult)
    {
        // Replaces the current rows, including the Loader; an empty result becomes a single Empty
        // row, so zero orders gives a list of size 1.
        list.clear();
        list.addAll(resultresult);
        if(list.size() <= 0) list.add(new Empty());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(ErrorItem error)
    {
        Log.d(TAG, "onError");
        // The error item itself becomes the only row, so the adapter renders its message.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError403(ErrorItem error) {
        list.clear();
        // A 403 shows an Auth403 row instead of the passed error item.
        list.add(new Auth403());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNetworkError() {
        Log.d(TAG, "onNetworkError");
        list.clear();
        list.add(new ru.zenrovik.android.models.V2.ErrorItem("Ошибка", "Нет интернет соединения"));
        adapter.notifyDataSetChanged();
        if(getActivity() == null) return;
    }

    /**
     * Routes row button clicks by the type constant the adapter passes; types not listed here do
     * nothing.
     */
    OnClickItem clickItem = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject base, int type, int position) {
            switch (type) {
                case ButtonsConst.ITEM:  // order
                    // Assumes ITEM is only sent for Order rows; any other object makes this cast
                    // throw ClassCastException.
                    Order order = (Order)base;
                    mPresenter.navigateToProfileOrderInfo(order.getId());
                    break;
                case ButtonsConst.RETRY:  // Error, retry
                    // Unlike pull-to-refresh, retry calls getOrders without checking getLoadState.
                    list.clear();
                    list.add(new Loader());
                    mPresenter.getOrders();
                    adapter.notifyDataSetChanged();
                    break;
                case ButtonsConst.LOGIN: // 403 error
                    mPresenter.navigateAuthActivity(false, "");
                    break;
                case ButtonsConst.GOTO: //category click
                    // The category id is the fixed value 3, passed with null.
                    int id = 3;
                    mPresenter.navigateToCategory(id, null);
                    break;
            }
        }
    };
}
