/*
 * Shows one ticket order: the match header, the list of ordered tickets and, depending on payment
 * state, either a pay button with its deadline or a control to cancel the order. On first attach
 * it puts a Loader row in the list and, after a short delay, asks the presenter for the order. The
 * presenter answers through the TicketListView callbacks, which refill the shared list, notify the
 * adapter and then lay out the header and buttons. The loaded event and order are kept so onResume
 * can redraw both.
 */
package ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
import ru.zenrovik.android.models.tickets.TicketOrderItem;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info.adapters.TicketListAdapter;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class TicketListFragment extends BaseFragment implements TicketListView {
    /**
     * Assigned by TicketListFragment$$PresentersBinder, which needs the field to be
     * package-visible rather than private.
     */
    @InjectPresenter
    TicketListPresenter mPresenter;

    public static final String TAG = "TicketListFragment";

    private static final String ORDER = "order";

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private TicketListAdapter adapter;
    private ArrayList<BaseObject> list;
    private View retTickets;
    private View button;
    private View buttonLayout;
    private TextView txtPrice;
    private TextView txtButton;
    private Toolbar toolbar;
    private ProgressWheel progress;
    private ProgressWheel progressRet;

    private ImageView left_team_logo, right_team_logo;
    private TextView left_team_text, right_team_text, time_text, numberOrderCaption;

    private TicketEvent event;

    /**
     * Order id from the arguments. It stays 0 when there are no arguments and becomes -1 when the
     * arguments lack the key.
     */
    private int order;
    /**
     * Payment deadline in epoch milliseconds, written inside initButtons while the button text is
     * formatted.
     */
    private long expired_at;
    /**
     * Event start in epoch milliseconds. onLoadData sets it before calling initButtons, which
     * compares it with the current time to decide whether cancelling is offered.
     */
    private long date_event;
    /**
     * Holds the expiry runnable from initButtons; onDestroy removes everything posted to it.
     */
    private Handler handler = new Handler();

    private OrderInfo result;

    /**
     * Pairs with getNewInstance: getBundle(42) gives arguments that onCreate reads back as order
     * 42.
     */
    public static Bundle getBundle(int order) {
        Bundle bundle = new Bundle();
        bundle.putInt(ORDER, order);

        return bundle;
    }

    public static TicketListFragment getNewInstance(Bundle bundle) {
        TicketListFragment fragment = new TicketListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);

        list = new ArrayList<>();
        // Every load path in this class clears and refills this same list and then calls
        // notifyDataSetChanged on the adapter built here.
        adapter = new TicketListAdapter(getActivity(), list, clickItem);

        if (getArguments() != null) {
            order = getArguments().getInt(ORDER, -1);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");

        View v = inflater.inflate(R.layout.fragment_tickets_list_profile, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefresh);
        toolbar = v.findViewById(R.id.toolbar);

        left_team_logo = v.findViewById(R.id.left_team_logo);
        right_team_logo = v.findViewById(R.id.right_team_logo);
        left_team_text = v.findViewById(R.id.left_team_text);
        right_team_text = v.findViewById(R.id.right_team_text);
        time_text = v.findViewById(R.id.time_text);
        txtButton = v.findViewById(R.id.txtButton);
        txtPrice = v.findViewById(R.id.txtPrice);
        button = v.findViewById(R.id.button);
        buttonLayout = v.findViewById(R.id.buttonLayout);
        toolbar = v.findViewById(R.id.toolbar);
        progress = v.findViewById(R.id.progress);
        numberOrderCaption = v.findViewById(R.id.numberOrderCaption);
        progressRet = v.findViewById(R.id.progressRet);
        retTickets = v.findViewById(R.id.retTickets);

        // initControls needs the views found above and the adapter from onCreate, so it must run
        // after the lookups.
        initControls();
        initToolbar();

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);

        // Loads only when the list is empty, so a fragment whose list already holds rows, such as
        // when only the view is recreated, does not reload.
        if (list != null && list.size() <= 0) {
            // Posts the first load 200 ms later on the current thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    list.clear();
                    // The Loader row stays until onLoadData or onError replaces the list contents.
                    list.add(new Loader());
                    mPresenter.getOrderInfo(order);

                    adapter.notifyDataSetChanged();
                }
            }, 200);


        }
    }

    @Override
    public void onDestroy() {
        // Drops the pending expiry runnable so it cannot touch views after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initControls() {
        // Both the layout manager and the divider size need a context; without an activity the
        // list gets no adapter and the controls get no listeners.
        if (getActivity() == null) return;

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerView.ItemDecoration itemDecoration = new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height), 0, 0);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts no second request while the presenter's load flag shows one in flight,
                // but the swipe spinner is still stopped below in both cases.
                if (!mPresenter.getLoadState()) {
                    list.clear();
                    list.add(new Loader());

                    mPresenter.getOrderInfo(order);
                    adapter.notifyDataSetChanged();
                }

                // The swipe spinner is stopped right away; progress is shown by the Loader row in
                // the list instead.
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });
            }
        });

        // Payment and cancel controls start hidden; initButtons shows the right one once the order
        // has loaded.
        buttonLayout.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);

        retTickets.setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.navigateToTicketOrderCreate(0, order, "");
            }
        });

        progressRet.setVisibility(View.GONE);
        retTickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmDialog();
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
                int id = item.getItemId();
                // Returning true marks the menu click as handled; any other item falls through
                // with false.
                if (id == R.id.menu) {
                    mPresenter.navigateToMenu();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Left empty; the Loader row added before each request stands in for a progress indicator.
     */
    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {
    }

    /**
     * Replaces the placeholder rows with the order items, or with a single Empty row when there
     * are none. The event time must be stored in date_event before initButtons runs, because the
     * cancel check there reads it.
     */
    @Override
    public void onLoadData(OrderInfo result) {
        list.clear();
        list.addAll(result.getOrder_items());
        if (list.size() <= 0) {
            list.add(new Empty());
        }
        adapter.notifyDataSetChanged();

        this.event = result.getEvent();

        showEventInfo(result.getEvent());

        date_event = DateUtilsEx.getCorrectDateInMillis(result.getEvent().getDate());

        this.result = result;
        initButtons(result);
    }

    /**
     * The error item becomes the only row, taking the place of the Loader row.
     */
    @Override
    public void onError(ErrorItem error) {
        Log.d(TAG, "onError");

        list.clear();
        list.add(error);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNetworkError() {
        Log.d(TAG, "onNetworkError");

        // Unlike onError, the list is not cleared: the adapter's removeExtends runs, and the
        // message appears as a toast when an activity is attached.
        adapter.removeExtends();
        adapter.notifyDataSetChanged();

        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles adapter clicks by action code: ITEM opens the ticket's print link, RETRY puts back a
     * Loader row and reloads the order, and GOTO opens the events list.
     */
    OnClickItem clickItem = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int action, int position) {

            switch (action) {
                case ButtonsConst.ITEM:
                    TicketOrderItem item = (TicketOrderItem) object;
                    // A null item or an empty print link shows a toast instead of opening
                    // anything.
                    if (item != null && !TextUtils.isEmpty(item.getPrint())) {
                        mPresenter.navigateToTicketPDF(item.getPrint());
                    } else {
                        Toast.makeText(getActivity(), "Не удалось открыть билет", Toast.LENGTH_LONG).show();
                    }
                    break;
                case ButtonsConst.RETRY: {
                    list.clear();
                    list.add(new Loader());

                    mPresenter.getOrderInfo(order);
                    adapter.notifyDataSetChanged();
                }
                break;
                case ButtonsConst.GOTO:
                    mPresenter.navigateToTicketsEvents();
                    break;
            }
        }
    };

    @Override
    public void onOrderCanceled() {
        mPresenter.back();
    }

    @Override
    public void onOrderCanceledError(ErrorItem error) {
        if (getActivity() != null) {
            // Restores the caption that the confirm dialog hid and hides the cancel spinner.
            numberOrderCaption.setVisibility(View.VISIBLE);
            progressRet.setVisibility(View.GONE);
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onBackPressed() {
        mPresenter.back();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws from the last loaded data; before the first load both fields are null and
        // nothing is drawn.
        if (event != null) {
            showEventInfo(event);
        }

        if (result != null) {
            initButtons(result);
        }
    }

    private void showEventInfo(TicketEvent event) {
        // Requires non-null clubs and logos on the event; a null there throws.
        left_team_text.setText(event.getClub_home().getAbbr());
        right_team_text.setText(event.getClub_away().getAbbr());

        String time = DateUtilsEx.getCorrectedDate("HH:mm", DateUtilsEx.getCorrectDateInMillis(event.getDate()));
        time_text.setText(time);

        // Clearing first cancels any earlier load into these views, so a stale logo cannot arrive
        // after the new one.
        Glide.with(left_team_logo.getContext()).clear(left_team_logo);
        Glide.with(right_team_logo.getContext()).clear(right_team_logo);

        // Each logo is cached on disk in all forms and is first shown at 30% size while the full
        // image loads.
        Glide.with(left_team_logo.getContext())
                .load(event.getClub_home().getLogo().getUrl())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .thumbnail(0.3f)
                .into(left_team_logo);

        Glide.with(left_team_logo.getContext())
                .load(event.getClub_away().getLogo().getUrl())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .thumbnail(0.3f)
                .into(right_team_logo);
    }


    private void showConfirmDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("")
                .setMessage(getActivity().getString(R.string.ticket_order_cancel))

                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // Posting the view change lets it run after the dialog click returns,
                        // while the cancel request starts at once.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                numberOrderCaption.setVisibility(View.GONE);
                                progressRet.setVisibility(View.VISIBLE);
                            }
                        });

                        mPresenter.cancelOrder(order);
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void initButtons(OrderInfo result) {
        // Called from onLoadData and onResume; null means nothing has loaded yet.
        if (result == null) return;

        // A non-empty expiry means the order has a payment deadline; otherwise only a paid order
        // changes the controls.
        if (!TextUtils.isEmpty(result.getExpired_at())) {
            // The assignment stores the deadline in expired_at as epoch milliseconds and formats
            // the same value as HH:mm for the button text.
            String exipre = DateUtilsEx.getCorrectedDate("HH:mm", expired_at = DateUtilsEx.getCorrectDateInMillis(result.getExpired_at()));
            txtButton.setText(getActivity().getResources().getString(R.string.pay_for, exipre));

            txtPrice.setText(String.valueOf(result.getSum()) + " " + UtilsMethods.getRuble());

            // Offset between wall-clock time and uptime, used to turn the deadline into an uptime
            // value for postAtTime. For example, now 1,000,000 ms and uptime 200,000 ms give
            // 800,000, so a deadline of 1,060,000 is posted at uptime 259,000, one second before
            // expiry.
            long differenceUptimeToNow = Calendar.getInstance().getTimeInMillis() - SystemClock.uptimeMillis();

            // Any status other than the exact string paid is treated as unpaid; a null status
            // throws here.
            if (!result.getPay_status().equals("paid")) {
                Calendar calendar = Calendar.getInstance();
                // Before the deadline the pay button stays active until the posted runnable
                // disables it; after the deadline the button is shown disabled at once.
                if (expired_at > calendar.getTimeInMillis()) {
                    buttonLayout.setVisibility(View.VISIBLE);

                    // Runs one second before the deadline; onDestroy removes it if the fragment is
                    // destroyed first.
                    handler.postAtTime(new Runnable() {
                        @Override
                        public void run() {
                            button.setEnabled(false);
                            txtButton.setText(getActivity().getResources().getString(R.string.purchase_time_expired));
                        }
                    }, expired_at - (1000) - (differenceUptimeToNow));

                } else {
                    buttonLayout.setVisibility(View.VISIBLE);
                    buttonLayout.setEnabled(false);

                    button.setEnabled(false);
                    txtButton.setText(getActivity().getResources().getString(R.string.purchase_time_expired));
                }

            } else {
                buttonLayout.setVisibility(View.GONE);

                Calendar calendar = Calendar.getInstance();
                // Cancelling is offered only while the event is more than three minutes away.
                // 1000*60*3 is 180,000 ms, so for an event at 10:00 the control shows until 09:57.
                retTickets.setVisibility(((date_event - (1000 * 60 * 3)) > calendar.getTimeInMillis()) ? View.VISIBLE : View.GONE);
            }
        } else {
            // Without a deadline, an unpaid order leaves the controls as they were.
            if (result.getPay_status().equals("paid")) {
                buttonLayout.setVisibility(View.GONE);

                Calendar calendar = Calendar.getInstance();
                retTickets.setVisibility(((date_event - (1000 * 60 * 3)) > calendar.getTimeInMillis()) ? View.VISIBLE : View.GONE);
            }
        }
    }
}
