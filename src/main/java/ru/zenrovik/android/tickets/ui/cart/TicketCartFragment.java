/*
 * Shows one ticket order as a cart: the order items in a list, the match header, the total, and a
 * pay button that counts down to the order's expiry. onCreate reads saved state and then the
 * arguments, and builds the adapter over the list. Once the activity exists, the fragment asks
 * TicketCartPresenter for the order, and the presenter answers through TicketCartView callbacks,
 * chiefly onLoadData and onError. Every reload path replaces the list contents with a single
 * Loader row before calling getInfo. A Handler timer is posted in onLoadData and onResume and
 * removed in onPause and onError; when it fires, it switches the button to the expired state.
 */
package ru.zenrovik.android.tickets.ui.cart;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bumptech.glide.Glide;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.Calendar;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.tickets.OrderInfo;
import ru.zenrovik.android.models.tickets.TicketEvent;
import ru.zenrovik.android.tickets.ui.cart.adapter.TicketCartAdapter;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class TicketCartFragment extends BaseFragment implements TicketCartView {

    public static final String TAG = "TicketCartFragment";

    /**
     * Filled by the generated presenter binder, not by this class, which is why the field is
     * package-private.
     */
    @InjectPresenter
    TicketCartPresenter mPresenter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Backing data of the adapter: either the order items or a single Loader, Empty or ErrorItem
     * row. It is saved in the instance state.
     */
    private ArrayList<BaseObject> list;
    private TicketCartAdapter adapter;


    private ImageView left_team_logo;
    private ImageView right_team_logo;
    private TextView left_team_text;
    private TextView right_team_text;
    private TextView time_text;
    private TextView numberOrder;
    private String url;
    private Toolbar toolbar;
    /**
     * Expiry of the order in wall-clock milliseconds. The value 0 means no order has loaded yet,
     * and then onResume skips both its expired branch and its countdown branch.
     */
    private long expired_at=0;
    private TextView txtButton;
    private TextView txtPrice;
    /**
     * Order total, kept so that onResume can redraw the price without a new request.
     */
    private int sum;
    private ProgressWheel progress;
    private TicketEvent event;
    private View button;
    private View buttonLayout;
    /**
     * Runs the expiry timer. Every post first clears all pending callbacks, so at most one timer
     * is queued.
     */
    private Handler handlerExpired=new Handler();
    /**
     * Server id of the order, sent by getInfo, orderReject and the pay navigation. It is -1 when
     * the arguments lack it.
     */
    private int order;
    private Runnable runnableExpired;
    private ImageView imgRight;
    /**
     * When true, back asks to cancel the order first. It defaults to true if the arguments omit
     * it.
     */
    private boolean need_cancel;
    /**
     * Order number shown in numberOrder. It is set from the result's original id and survives
     * restarts through the saved state.
     */
    private int order_num;
    private static final String URL = "url";
    private static final String DATE = "date_exp";
    private static final String ORDER_NUM = "order_num";
    private static final String LIST = "url";
    private static final String EVENT = "event";
    private static final String SUM = "sum";
    /**
     * Used only for the toolbar title, which is set only when this value is above 0.
     */
    private int original_id;
    private static final String ORIGINAL_ID ="original_id" ;
    private static final String CAN_CANCEL ="need_cancel" ;
    private static final String ORDER ="order" ;

    /**
     * Only the order id, the cancel flag and the original id are stored. The url argument is not
     * put in the bundle, so onCreate falls back to "" for URL and, for ORDER_NUM, to the saved order
     * number (0 on a first start).
     */
    public static Bundle getBundle(int order_id, int original_id, String url,boolean need_cancel) {
        Bundle bundle = new Bundle();
        bundle.putInt(ORDER, order_id);
        bundle.putBoolean(CAN_CANCEL, need_cancel);
        bundle.putInt(ORIGINAL_ID, original_id);
        return bundle;
    }

    public static TicketCartFragment getNewInstance(Bundle parameters){
        TicketCartFragment clubTableFragment = new TicketCartFragment();
        clubTableFragment.setArguments(parameters);
        return clubTableFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG,"onCreate savedInstanceState = "+savedInstanceState);

        // Restored values are read first, so the arguments below can overwrite them. order_num
        // keeps its restored value when the arguments have no entry for it.
        if(savedInstanceState!=null){
            list = savedInstanceState.getParcelableArrayList(LIST);
            expired_at = savedInstanceState.getLong(DATE);
            event = (TicketEvent) savedInstanceState.getParcelable(EVENT);
            sum = savedInstanceState.getInt(SUM);
            original_id = savedInstanceState.getInt(ORIGINAL_ID,0);
            order_num = savedInstanceState.getInt(ORDER_NUM,0);
        }else{
            list = new ArrayList<>();
        }

        // The adapter is built before any view exists, so initControls can attach it and clickItem
        // can drive reloads.
        adapter = new TicketCartAdapter(getActivity(),list, clickItem);


        if (getArguments() != null) {
            order = getArguments().getInt(ORDER,-1);
            url = getArguments().getString(URL,"");
            order_num = getArguments().getInt(ORDER_NUM,order_num);
            need_cancel = getArguments().getBoolean(CAN_CANCEL,true);
            original_id = getArguments().getInt(ORIGINAL_ID,0);
        }

        // One timer task per fragment, reposted whenever the expiry is scheduled.
        runnableExpired = new Runnable() {
            @Override
            public void run() {
                onExpired();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG,"onCreateView");
        // Inflate the layout for this fragment

        View root = inflater.inflate(R.layout.fragment_tickets_cart, container, false);
        recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) root.findViewById(R.id.swipeRefresh);

        left_team_logo = (ImageView) root.findViewById(R.id.left_team_logo);
        right_team_logo = (ImageView) root.findViewById(R.id.right_team_logo);
        left_team_text = (TextView) root.findViewById(R.id.left_team_text);
        right_team_text = (TextView) root.findViewById(R.id.right_team_text);
        time_text = (TextView) root.findViewById(R.id.time_text);
        numberOrder = (TextView) root.findViewById(R.id.numberOrder);
        txtButton = (TextView) root.findViewById(R.id.txtButton);
        txtPrice = (TextView) root.findViewById(R.id.txtPrice);
        button = root.findViewById(R.id.button);
        buttonLayout = root.findViewById(R.id.buttonLayout);
        toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        progress = (ProgressWheel) root.findViewById(R.id.progress);
        imgRight = (ImageView) root.findViewById(R.id.imgRight);

        // Both methods use the views found above, so they must run after the lookups.
        initControls();
        initToolbar();

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);

        if (list == null) {
            list = new ArrayList<>();
        }

        // A restored, non-empty list is shown as it is, with no request. An empty list triggers a
        // load 200 ms later, which first puts in a Loader row.
        if (list.size() <= 0) {
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    list.clear();
                    list.add(new Loader());
                    mPresenter.getInfo(order);
                    adapter.notifyDataSetChanged();
                }
            }, 200);
        }

        // The header is redrawn from the restored event, because onLoadData is not called when no
        // request is made.
        if(event!=null){
            showEventInfo(event);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initControls() {

        // Without an activity, the list gets no layout manager or adapter, and neither the refresh
        // listener nor the button listener is set.
        if (getActivity() == null) {
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height), 0, 0));
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reload only when no request is running
                if(!mPresenter.getLoadState()){
                    list.clear();
                    list.add(new Loader());
                    mPresenter.getInfo(order);
                    adapter.notifyDataSetChanged();
                }

                // The swipe spinner is always hidden after the gesture, whether or not a reload
                // started.
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });
            }
        });

        // The pay bar stays hidden until onLoadData runs, or until onResume runs with a known
        // expiry.
        buttonLayout.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens order creation for the current order id.
                mPresenter.navigateToTicketOrderCreate(0,order,"");
            }
        });

    }

    private void initToolbar() {

        // Without a positive original_id, the toolbar keeps the title it already has.
        if(original_id>0)
            toolbar.setTitle("Заказ "+original_id);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow goes through the same cancel check as the system back key.
                onBackPressed();
            }
        });

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()){
                    case R.id.menu:
                        mPresenter.navigateToMenu();
                        return true;

                }
                // Any other menu id is reported as not handled.
                return false;
            }
        });

    }

    @Override
    public void onLoadData(OrderInfo result) {
        // A result that arrives after the fragment has left its activity is dropped, because the
        // resource lookups below need the activity.
        if (getActivity() == null) {
            return;
        }

        list.clear();
        list.addAll(result.getOrder_items());
        // An order with no items shows a single Empty row instead of a blank list.
        if (list.size() <= 0) {
            list.add(new Empty());
        }

        adapter.notifyDataSetChanged();

        event = result.getEvent();
        // The shown number comes from the result's original id, not from the requested order id.
        order_num = result.getOriginal_id();
        numberOrder.setText(String.valueOf(order_num));

        showEventInfo(result.getEvent());

        // Converted once and stored, so onResume and the timer can reuse it after a restart.
        expired_at = DateUtilsEx.getCorrectDateInMillis(result.getExpired_at());

        Calendar calendar = Calendar.getInstance();
        String date = DateUtilsEx.getCorrectedDate("HH:mm", expired_at);
        txtButton.setText(getActivity().getResources().getString(R.string.pay_for,date));

        imgRight.setVisibility(View.VISIBLE);

        sum = result.getSum();
        txtPrice.setText(UtilsMethods.numFormat(result.getSum())+" "+UtilsMethods.getRuble());

        buttonLayout.setVisibility(View.VISIBLE);

        // Convert the wall-clock expiry time to the uptime base used by postAtTime
        long mills = calendar.getTimeInMillis()-SystemClock.uptimeMillis();
        handlerExpired.removeCallbacksAndMessages(null);
        // The timer fires one second before expiry. Example: a wall time of 1,000,000,000 and an
        // uptime of 50,000 give mills 999,950,000. An expiry at 1,000,060,000 then posts at uptime
        // 109,000, which is 59 s from now.
        handlerExpired.postAtTime(runnableExpired,expired_at-1000-mills);

    }

    @Override
    public void onError(ErrorItem errorItem) {
        Log.d(TAG, "onError");
        list.clear();
        list.add(errorItem);
        adapter.notifyDataSetChanged();
        // After an error no countdown stays queued, so an old expiry cannot change the button.
        handlerExpired.removeCallbacksAndMessages(null);
    }

    @Override
    public void onNetworkError() {
        Log.d(TAG, "onNetworkError");
        adapter.removeExtends();
        adapter.notifyDataSetChanged();
        // The toast is skipped when the fragment is detached, because it needs the activity as its
        // context.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onWebReturn() {

    }

    @Override
    public boolean onBackPressed() {
        // Back is always reported as handled. With need_cancel set, the screen stays until the
        // user confirms the cancel dialog.
        if(need_cancel){
            showConfirmDialog();
        }else{
            mPresenter.back();
        }
        return true;
    }

    /**
     * Expects an event whose two clubs and their logos are all present. It fills in both
     * abbreviations, the event time as HH:mm and both logos.
     */
    private void showEventInfo(TicketEvent event) {
        left_team_text.setText(event.getClub_home().getAbbr());
        right_team_text.setText(event.getClub_away().getAbbr());
        String time = DateUtilsEx.getCorrectedDate("HH:mm",DateUtilsEx.getCorrectDateInMillis(event.getDate()));
        time_text.setText(time);

        // Clearing first drops any earlier image request on these two views before the new loads
        // start.
        Glide.with(left_team_logo.getContext()).clear(left_team_logo);
        Glide.with(right_team_logo.getContext()).clear(right_team_logo);

        // A 0.3-scale thumbnail of each logo shows until the full image arrives.
        Glide.with(left_team_logo.getContext())
                .load(event.getClub_home().getLogo().getUrl())
                .thumbnail(0.3f)
                .into(left_team_logo);
        Glide.with(left_team_logo.getContext())
                .load(event.getClub_away().getLogo().getUrl())
                .thumbnail(0.3f)
                .into(right_team_logo);
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onOrderRejected() {

    }

    @Override
    public void onOrderRejectedError() {

    }

    /**
     * Passed to the adapter in onCreate. Field initialization sets it before onCreate runs.
     */
    OnClickItem clickItem = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int type, int position) {
            // Only a retry click (type 1) reloads the order. All other clicks are ignored.
            if(type==ButtonsConst.RETRY){

                list.clear();
                list.add(new Loader());
                mPresenter.getInfo(order);
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Confirming sends orderReject and leaves the screen at once, without waiting for the server.
     * The reject callbacks in this fragment do nothing.
     */
    private void showConfirmDialog(){
        new AlertDialog.Builder(getActivity())
                .setTitle("")
                .setMessage(getActivity().getString(R.string.ticket_order_reject))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mPresenter.orderReject(order);
                        mPresenter.back();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    // Declining only closes the dialog, so the order and the screen stay as they
                    // are.
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // No expiry timer runs while the fragment is paused. onResume posts it again if the order
        // has not yet expired.
        handlerExpired.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        Calendar calendar = Calendar.getInstance();

        // Both branches need a loaded expiry. Past it, the button is disabled. Before it, the pay
        // bar and price are redrawn from saved fields and the timer is rescheduled.
        if(expired_at>0 && calendar.getTimeInMillis()>expired_at){
            button.setEnabled(false);
            txtButton.setText(getActivity().getResources().getString(R.string.purchase_time_expired));
            imgRight.setVisibility(View.GONE);
        }else if(expired_at>0){
            String date = DateUtilsEx.getCorrectedDate("HH:mm", expired_at);
            txtButton.setText(getActivity().getResources().getString(R.string.pay_for,date));

            buttonLayout.setVisibility(View.VISIBLE);
            txtPrice.setText(UtilsMethods.numFormat(sum)+" "+UtilsMethods.getRuble());
            imgRight.setVisibility(View.VISIBLE);

            Calendar calendar1 = Calendar.getInstance();
            long mills = calendar1.getTimeInMillis()-SystemClock.uptimeMillis();
            handlerExpired.removeCallbacksAndMessages(null);
            handlerExpired.postAtTime(runnableExpired,expired_at-1000-mills);

        }

        // Always redrawn, so a restored order number appears even before a new load.
        numberOrder.setText(String.valueOf(order_num));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG,"onSaveInstanceState");
        // order, need_cancel and original_id are not saved here, because onCreate reads them again
        // from the arguments.
        outState.putParcelableArrayList(LIST,list);
        outState.putLong(DATE, expired_at);
        outState.putParcelable(EVENT, event);
        outState.putInt(SUM, sum);
        outState.putInt(ORDER_NUM, order_num);
    }

    /**
     * Runs on the handler's thread when the timer fires. It sets the same state that onResume
     * shows for an order that has already expired.
     */
    private void onExpired(){
        button.setEnabled(false);
        txtButton.setText(getActivity().getResources().getString(R.string.purchase_time_expired));
        imgRight.setVisibility(View.GONE);
    }


}
