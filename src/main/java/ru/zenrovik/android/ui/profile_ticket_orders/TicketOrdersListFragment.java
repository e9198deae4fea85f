/*
 * Shows ticket orders in a list and routes taps on them through the presenter. A single ArrayList,
 * created in onCreate and shared with the adapter, is the screen's only content. Every result and
 * error callback clears it, puts in either the orders or one placeholder row (Loader, Empty,
 * ErrorItem or Auth403), and calls notifyDataSetChanged. Loading starts 200 ms after
 * onActivityCreated when the list is empty, and again on pull-to-refresh or a retry tap.
 */
package ru.zenrovik.android.ui.profile_ticket_orders;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import ru.zenrovik.android.models.tickets.OrderInfo;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.profile_ticket_orders.adapters.TicketOrdersAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class TicketOrdersListFragment extends BaseFragment
        implements TicketOrdersListView {

    public static final String TAG= "TicketOrdersListFragment";

    @InjectPresenter
    TicketOrdersListPresenter mPresenter;

    private ArrayList<BaseObject> list;
    private TicketOrdersAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private Toolbar toolbar;

    public static TicketOrdersListFragment getNewInstance() {
        TicketOrdersListFragment fragment = new TicketOrdersListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);
        // The list and adapter are created here rather than in onCreateView, so they outlive a
        // recreated view hierarchy. clickItem is already set, because field initializers run when
        // the fragment is constructed.
        list = new ArrayList<>();
        adapter = new TicketOrdersAdapter(getActivity(), list, clickItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View v = inflater.inflate(R.layout.fragment_tickets_profile, container, false);

        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefresh);
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);

        initControls();
        initToolbar();

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        // Only an empty list triggers a load, so a recreated view that still holds orders keeps
        // them. The 200 ms delay posts getData to the main thread's queue rather than running it
        // inside this lifecycle call.
        if( list != null && list.size() <= 0 ) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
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
        // Without an activity the method returns before the layout manager and adapter are set.
        if(getActivity() == null) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height), 0,0));
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While a request is in flight the pull is ignored, so no second request starts.
                // The swipe spinner is turned off right away in every case, because the list shows
                // its own Loader row.
                if(!mPresenter.getLoadState()){
                    list.clear();
                    list.add(new Loader());
                    mPresenter.getOrders();
                    adapter.notifyDataSetChanged();
                }
                // Posting defers hiding the spinner until after the refresh callback returns.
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
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onLoadData(ArrayList<OrderInfo> result) {
        list.clear();
        list.addAll(result);
        // An empty result, for example zero orders, leaves one Empty row whose GOTO button leads
        // to the events list.
        if( list.size() <= 0 ){
            list.add(new Empty());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(ErrorItem error) {
        Log.d(TAG, "onError");
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError403(ErrorItem error) {
        Log.d(TAG, "onError");
        list.clear();
        // The error's content is not used; an Auth403 row is shown instead, and its LOGIN button
        // opens authorization.
        list.add(new Auth403());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNetworkError() {
        Log.d(TAG, "onNetworkError");
        list.clear();
        list.add(new ErrorItem("Ошибка", "Нет интернет соединения"));
        adapter.notifyDataSetChanged();
        getActivity();
    }

    /**
     * Left empty: loading is shown by the Loader row placed in the list before each request.
     */
    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public boolean onBackPressed() {
        // Returns true in every case and leaves navigation to the presenter's back().
        mPresenter.back();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void getData() {
        list.clear();
        list.add(new Loader());
        // getOrders comes before notifyDataSetChanged because, with no network and an attached
        // view, it calls onNetworkError at once, which replaces the Loader row. The single notify
        // then shows whichever row is in the list.
        mPresenter.getOrders();
        adapter.notifyDataSetChanged();
    }

    OnClickItem clickItem = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int id, int viewId) {
            switch (id) {
                // auth error item
                case ButtonsConst.LOGIN:
                    mPresenter.navigateAuthActivity(false, "");
                    break;
                // order item
                case ButtonsConst.ITEM:{
                    // ITEM clicks carry an OrderInfo, which is cast here without a type check.
                    OrderInfo orderInfo = (OrderInfo) object;
                    if(orderInfo != null){
                        // Any pay status other than the exact string "paid" sends the order to the
                        // cart with its id and original id; a paid order opens its ticket.
                        if(!orderInfo.getPay_status().equals("paid")){
                            mPresenter.navigateToTicketCart(orderInfo.getId(), orderInfo.getOriginal_id(), "", false);

                        } else{
                            mPresenter.navigateToProfileTicket(orderInfo.getId());
                        }
                    }
                }
                    break;
                // empty list item
                case ButtonsConst.GOTO:
                    mPresenter.navigateToTicketsEvents();
                    break;
                // retry after error
                case ButtonsConst.RETRY:
                    // Retry repeats getData's steps but does not check getLoadState first.
                    list.clear();
                    list.add(new Loader());
                    mPresenter.getOrders();
                    adapter.notifyDataSetChanged();
                    break;
            }

        }
    };
}
