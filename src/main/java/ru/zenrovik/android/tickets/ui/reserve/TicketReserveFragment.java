/*
 * Shows the seats reserved for a ticket purchase: a header with both teams and the match time, the
 * list of seats, the total price, and a button that creates an order. Loading starts in
 * onActivityCreated, or from a retry click or swipe-to-refresh. Each first puts a single Loader
 * row in the list and then calls presenter.inReserve. The presenter answers through the
 * TicketReserveView callbacks, which clear and refill the same list and then call
 * notifyDataSetChanged. The list, event, sum and order are saved in onSaveInstanceState and read
 * back in onCreate. Back navigation either asks to reject the order first or goes straight back,
 * depending on the need_cancel argument.
 */
package ru.zenrovik.android.tickets.ui.reserve;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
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

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.tickets.InReserveResponse;
import ru.zenrovik.android.models.tickets.OrderCreateResponse;
import ru.zenrovik.android.models.tickets.OrderInfo;
import ru.zenrovik.android.models.tickets.Seat;
import ru.zenrovik.android.models.tickets.TicketEvent;
import ru.zenrovik.android.tickets.ui.reserve.adapter.TicketReserveAdapter;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class TicketReserveFragment extends BaseFragment implements TicketReserveView {
    public static final String TAG = "TicketCartFragment";
    /**
     * These are bundle keys. URL also keys the saved item list in onSaveInstanceState and
     * onCreate, and getBundle writes only ORDER, CAN_CANCEL and ORIGINAL_ID.
     */
    private static final String URL = "url";
    private static final String LIST = "url";
    private static final String ORDER = "order";
    private static final String ORDER_NUM = "order_num";
    private static final String ORIGINAL_ID = "original_id";
    private static final String EVENT = "event";
    private static final String DATE = "date_exp";
    private static final String SUM = "sum";
    private static final String CAN_CANCEL = "need_cancel";


    /**
     * Holds the rows given to the adapter in onCreate: Loader, Empty, ErrorItem or item rows.
     * Later code clears and refills this same object and then notifies the adapter.
     */
    private ArrayList<BaseObject> list;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private ImageView left_team_logo;
    private ImageView right_team_logo;
    private TextView left_team_text;
    private TextView right_team_text;
    private TextView time_text;
    private TextView txtButton;
    private TextView txtPrice;
    private View buttonLayout;
    private ImageView imgRight;

    /**
     * Kept so the header can be saved and repainted after the fragment is recreated.
     */
    private TicketEvent event;
    /**
     * Either the server total from onLoadData or the sum of Seat prices from onLoadReserved. It is
     * saved across recreation.
     */
    private int sum;
    private View button;
    private ProgressWheel progress;
    private TicketReserveAdapter adapter;
    private String url;
    /**
     * Only a positive value puts an order title on the toolbar.
     */
    private int original_id;
    /**
     * Read from the arguments with a default of true. It decides whether back asks for
     * confirmation before rejecting the order.
     */
    private boolean need_cancel;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment. Its
     * callbacks are removed in onPause and onError.
     */
    private Handler handlerExpired = new Handler();
    private Runnable runnableExpired;
    /**
     * The order id from the arguments or saved state. It is passed to orderReject and to
     * navigation after an order is created.
     */
    private int order;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Only the RETRY type reacts: it swaps the list for a single Loader row and requests the
     * reservation again. Every other type is ignored.
     */
    OnClickItem clickItem = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int type, int position) {
            if (type == ButtonsConst.RETRY) {
                list.clear();
                list.add(new Loader());
                adapter.notifyDataSetChanged();
                mPresenter.inReserve();
            }
        }
    };


    @InjectPresenter
    TicketReservePresenter mPresenter;

    public TicketReserveFragment() {
        // Required empty public constructor
    }


    /**
     * onCreate reads this bundle back. URL is never written here, so url falls back to the empty
     * string there.
     */
    public static Bundle getBundle(int order, int original_id, String date, boolean need_cancel) {
        Bundle bundle = new Bundle();
        bundle.putInt(ORDER, order);
        bundle.putBoolean(CAN_CANCEL, need_cancel);
        bundle.putInt(ORIGINAL_ID, original_id);
        return bundle;
    }

    public static TicketReserveFragment getNewInstance(final Bundle args) {
        TicketReserveFragment fragment = new TicketReserveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);
        // Restores the state written in onSaveInstanceState. When arguments exist, original_id and
        // order are overwritten below by the argument values.
        if (savedInstanceState != null) {
            list = savedInstanceState.getParcelableArrayList(URL);
            event = savedInstanceState.getParcelable(EVENT);
            sum = savedInstanceState.getInt(SUM);
            original_id = savedInstanceState.getInt(ORIGINAL_ID);
            order = savedInstanceState.getInt(ORDER);
        } else {
            list = new ArrayList<>();
        }

        // The adapter is built after list is settled, so it receives the restored list or the
        // fresh empty one.
        adapter = new TicketReserveAdapter(getActivity(), list, clickItem);

        if (getArguments() != null) {
            url = getArguments().getString(URL, "");
            // A missing CAN_CANCEL counts as true, so back asks for confirmation by default.
            need_cancel = (getArguments().getBoolean(CAN_CANCEL, true));
            original_id = (getArguments().getInt(ORIGINAL_ID, 0));
            // The default is the current order. A restored order therefore survives when the
            // argument is absent, while a present argument wins.
            order = getArguments().getInt(ORDER, order);
        }

        // Wraps onExpired so it can be posted on handlerExpired and dropped by
        // removeCallbacksAndMessages.
        runnableExpired = new Runnable() {
            @Override
            public void run() {
                onExpired();
            }
        };

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_tickets_reserved, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefresh);
        left_team_logo = (ImageView) v.findViewById(R.id.left_team_logo);
        right_team_logo = (ImageView) v.findViewById(R.id.right_team_logo);
        left_team_text = (TextView) v.findViewById(R.id.left_team_text);
        right_team_text = (TextView) v.findViewById(R.id.right_team_text);
        time_text = (TextView) v.findViewById(R.id.time_text);
        txtButton = (TextView) v.findViewById(R.id.txtButton);
        txtPrice = (TextView) v.findViewById(R.id.txtPrice);
        button = v.findViewById(R.id.button);
        buttonLayout = v.findViewById(R.id.buttonLayout);
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        progress = (ProgressWheel) v.findViewById(R.id.progress);
        imgRight = (ImageView) v.findViewById(R.id.imgRight);

        // Both helpers touch the view fields looked up above, so they must run after every
        // findViewById.
        initControls();
        initToolbar();

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);

        if (list == null) list = new ArrayList<>();
        // Only an empty list starts a load. A list restored from saved state is shown as it is,
        // without a new request.
        if (list.size() <= 0) {
            // After a 200 ms delay the list becomes one Loader row and the reservation is
            // requested. A new Handler here uses the looper of the lifecycle thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.inReserve();
                }
            }, 200L);
        }

        // A restored event repaints the header, because the views were just recreated without it.
        if (event != null) showEventInfo(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void initControls() {
        // Without an activity nothing is configured: no adapter, listeners or initial visibility.
        if (getActivity() == null) return;

        txtButton.setText("Оформить");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height), 0, 0));
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // getLoadState is true only while a getInfo request is pending; inReserve never
                // sets it. A refresh during such a request only stops the spinner.
                if (!mPresenter.getLoadState()) {
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.inReserve();
                }
                // The refresh spinner is turned off on the next main-loop pass in every case. The
                // Loader row then serves as the progress indicator.
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });
            }
        });

        // The bottom bar stays hidden until reservation or order data arrives.
        buttonLayout.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress wheel takes the button's place during the request.
                // onOrderCreateError restores both.
                progress.setVisibility(View.VISIBLE);
                button.setVisibility(View.GONE);
                mPresenter.orderCreate();
            }
        });
    }

    private void initToolbar() {

        if (original_id > 0) {
            toolbar.setTitle("Заказ " + original_id);
        }
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // R.id.menu goes to the presenter's menu navigation. Any other item returns false, so the
        // event is not consumed.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu:
                        mPresenter.navigateToMenu();
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onLoadData(OrderInfo result) {
        if (getActivity() != null) {
            list.clear();
            list.addAll(result.getOrder_items());
            // An order with no items shows a single Empty row instead of a blank list.
            if (list.size() <= 0)
                list.add(new Empty());
            adapter.notifyDataSetChanged();

            event = result.getEvent();
            showEventInfo(result.getEvent());
            imgRight.setVisibility(View.VISIBLE);
            sum = result.getSum();
            txtPrice.setText(UtilsMethods.numFormat(result.getSum()) + " " + UtilsMethods.getRuble());
            buttonLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onOrderCreate(OrderCreateResponse result) {
        Log.d(TAG, "onOrderCreate");

        // Navigation receives the stored order plus the id of the order just created. The progress
        // state is left as it is.
        mPresenter.navigateToTicketOrderCreate(order, result.getResult().getId(), "");
    }

    @Override
    public void onOrderCreateError(ErrorItem error) {
        if (getActivity() != null) {
            // the presenter passes null when the request itself failed
            if (error != null) {
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
            // The reset is posted to the main looper, so it runs after the current callback
            // returns.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    progress.setVisibility(View.GONE);
                    button.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onError(ErrorItem error) {
        Log.d(TAG, "onError");

        // Every loaded row is dropped and a single ErrorItem row is shown in its place.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();

        // Pending expiry callbacks are removed, so an error screen is not later marked as expired.
        handlerExpired.removeCallbacksAndMessages(null);
    }

    @Override
    public void onNetworkError() {
        Log.d(TAG, "onNetworkError");

        // Unlike onError, the list is not cleared here. Only adapter.removeExtends runs before the
        // redraw.
        adapter.removeExtends();
        adapter.notifyDataSetChanged();

        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Start and stop callbacks do nothing. Loading is shown through the Loader row in the list
     * instead.
     */
    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onWebReturn() {

    }

    /**
     * Nothing changes on a reservation load error. The list keeps its rows, such as the Loader
     * added before inReserve.
     */
    @Override
    public void onLoadReservedError(ErrorItem error) {
    }

    @Override
    public void onLoadReserved(InReserveResponse result) {
        event = result.getResult().getEvent();
        showEventInfo(result.getResult().getEvent());

        imgRight.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.VISIBLE);

        if (getActivity() != null) {
            list.clear();
            list.addAll(result.getResult().getReserved());
            if (list.size() <= 0) list.add(new Empty());

            // The total is recomputed from the Seat rows only. For example, seats priced 1500 and
            // 2000 give a sum of 3500, and an Empty row adds 0.
            sum = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof Seat)
                    sum += ((Seat) list.get(i)).getPrice();
            }

            txtPrice.setText(String.valueOf(UtilsMethods.numFormat(sum) + " " + UtilsMethods.getRuble()));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onOrderRejected() {
    }

    @Override
    public void onOrderRejectedError() {
    }

    @Override
    public boolean onBackPressed() {

        // Always returns true, so the host treats back as handled. With need_cancel, the dialog
        // decides what happens.
        if (need_cancel) {
            showConfirmDialog();
        } else {
            mPresenter.back();
        }
        return true;
    }


    private void showEventInfo(TicketEvent result) {
        // A null club leaves that team's abbreviation text as it was.
        if (result.getClub_home() != null)
            left_team_text.setText(result.getClub_home().getAbbr());
        if (result.getClub_away() != null)
            right_team_text.setText(result.getClub_away().getAbbr());

        // The event date is converted to millis by DateUtilsEx and shown as hours and minutes, for
        // example 19:30.
        String str = DateUtilsEx.getCorrectedDate("HH:mm",
                DateUtilsEx.getCorrectDateInMillis(result.getDate()));
        time_text.setText(str);

        // Both logos are cleared first, so a previous event's image does not remain when the new
        // event has no logo.
        Glide.with(left_team_logo.getContext())
                .clear(left_team_logo);

        Glide.with(right_team_logo.getContext())
                .clear(right_team_logo);

        if (result.getClub_home() != null && result.getClub_home().getLogo() != null)
            Glide.with(left_team_logo.getContext())
                    .load(result.getClub_home().getLogo().getUrl())
                    .thumbnail(0.3f)
                    .into(left_team_logo);

        if (result.getClub_away() != null && result.getClub_away().getLogo() != null)
            Glide.with(left_team_logo.getContext())
                    .load(result.getClub_away().getLogo().getUrl())
                    .thumbnail(0.3f)
                    .into(right_team_logo);
    }

    /**
     * On yes, the reject request is sent and back navigation follows at once without waiting for
     * the result. The reject callbacks in this fragment are empty.
     */
    private void showConfirmDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("")
                .setMessage(getActivity().getString(R.string.ticket_order_reject))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        mPresenter.orderReject(order);
                        mPresenter.back();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Expiry callbacks are dropped while paused, so onExpired cannot run against a paused
        // fragment.
        handlerExpired.removeCallbacksAndMessages(null);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");

        // The list goes under the URL key that onCreate reads. original_id is not saved and comes
        // back from the arguments.
        outState.putParcelableArrayList(URL, list);
        outState.putParcelable(EVENT, event);
        outState.putInt(SUM, sum);
        outState.putInt(ORDER, order);
    }

    /**
     * Disables the purchase button and shows the expiry text. getActivity is used, so this must
     * run while the fragment is attached.
     */
    private void onExpired() {
        button.setEnabled(false);
        txtButton.setText(getActivity().getResources().getString(R.string.purchase_time_expired));
        imgRight.setVisibility(View.GONE);
    }
}
