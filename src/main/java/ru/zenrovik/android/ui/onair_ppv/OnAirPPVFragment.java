/*
 * Shows one channel's purchased pay-per-view items in a swipe-refreshable list and reacts to the
 * callbacks of OnAirPPVPresenter. One ArrayList backs the adapter. Each load replaces its contents
 * with a Loader item, then with the fetched purchases, an Empty item or an ErrorItem. Loading
 * starts 200 ms after activity creation when the list is empty, on pull-to-refresh while the
 * presenter is idle, on a row's reload action and in onBackRefresh. Tapping a purchase sends a
 * broadcast with action "PPV" that carries its id and schedule times.
 */
package ru.zenrovik.android.ui.onair_ppv;

import android.content.Intent;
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

import java.util.ArrayList;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.ppv.PurchasePPV;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.onair_ppv.adapters.OnAirPPVAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class OnAirPPVFragment
        extends BaseFragment
        implements OnAirPPVView
{

    public static final String TAG = "ProfileSubscribeFragment";

    @InjectPresenter
    OnAirPPVPresenter mPresenter;
    /**
     * Argument keys; getBundleArgument writes only CHANNEL_ID, while FROM and RESULT_CODE are read
     * when present.
     */
    private static final String CHANNEL_ID = "channel_id";
    private static final String RESULT_CODE = "res_code";
    private static final String FROM = "from";
    private Toolbar toolbar;
    /**
     * Stays -1 when the arguments carry no channel and is passed to getMyPPV unchanged.
     */
    private int channel_id = -1;
    private String from;
    private int result_code;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private ArrayList<BaseObject> list;
    private OnAirPPVAdapter adapter;
    private boolean purchase = false;

    /**
     * Pair with getNewInstance: getNewInstance(getBundleArgument(id)) gives a fragment whose
     * onCreate reads id back.
     */
    public static Bundle getBundleArgument(int channelID)
    {
        Bundle bndl = new Bundle();
        bndl.putInt(CHANNEL_ID, channelID);
        return bndl;
    }

    public static OnAirPPVFragment getNewInstance(Bundle bndl)
    {
        OnAirPPVFragment fragment = new OnAirPPVFragment();
        fragment.setArguments(bndl);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);
        // Without arguments the field defaults stay: channel_id -1, from null, result_code 0.
        if(getArguments() != null)
        {
            channel_id = getArguments().getInt(CHANNEL_ID, -1);
            from = getArguments().getString(FROM, "");
            result_code = getArguments().getInt(RESULT_CODE, -1);
        }

        list = new ArrayList<>();
        // List and adapter are made once per fragment instance, so a rebuilt view in onCreateView
        // gets the same items; clickItem is a field initializer and is already set here.
        adapter = new OnAirPPVAdapter(getActivity(), list, clickItem);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState)
    {
        Log.d(TAG, "onCreateView");
        View pageView = inflater.inflate(R.layout.fragment_online_ppv, container, false);
        recyclerView = (RecyclerView) pageView.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) pageView.findViewById(R.id.swipeRefresh);

        // initControls needs recyclerView and swipeRefresh, so the lookups must come first.
        initControls();
        return pageView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        // The list is empty only until the first load fills it, so a later view rebuild on the
        // same instance starts no new request.
        if(list != null && list.size() <= 0)
        {
            final Handler handler = new Handler();
            final Runnable r = new Runnable()
            {
                @Override
                public void run()
                {
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.getMyPPV(channel_id);
                }
            };
            // The Loader item and the request come 200 ms later, on the looper of the thread that
            // runs onActivityCreated.
            handler.postDelayed(r, 200);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    private void initControls()
    {
        // With no activity, the list gets no layout manager, decoration or adapter.
        if(getActivity() == null)
            return;
        final LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener()
                {
                    @Override
                    public void onRefresh()
                    {
                        // getLoadState is true while a request is in flight, so a second pull
                        // starts no overlapping request.
                        if(!mPresenter.getLoadState())
                        {
                            list.clear();
                            list.add(new Loader());
                            adapter.notifyDataSetChanged();
                            // Disabled until onLoadData, onError or onNetworkError enables it
                            // again.
                            recyclerView.setEnabled(false);
                            mPresenter.getMyPPV(channel_id);
                        }
                        // The swipe spinner is hidden in every case, even when no reload starts;
                        // the Loader item stays in the list until a result arrives.
                        swipeRefresh.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                swipeRefresh.setRefreshing(false);
                            }
                        });
                    }
                }
        );
    }

    private void initToolbar()
    {

        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        onBackPressed();
                    }
                }
        );
        toolbar.setOnMenuItemClickListener(
                new Toolbar.OnMenuItemClickListener()
                {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem)
                    {
                        int id = menuItem.getItemId();
                        if(id == R.id.menu)
                        {
                            mPresenter.navigateToMenu();
                            return true;
                        }
                        return false;
                    }
                }
        );
    }

    /**
     * Item delegate click
     */
    OnClickItem clickItem = new OnClickItem()
    {
        @Override
        public void onItemClick(BaseObject item, int actionType, int position)
        {
            // actionType 0 is handled as a tap on a purchase row and 1 as a reload request; other
            // values do nothing.
            switch(actionType)
            {
                case 0:
                    // The cast throws ClassCastException if a row with action 0 holds anything
                    // other than a PurchasePPV.
                    PurchasePPV purchase_ppv = (PurchasePPV) item;
                    if(getActivity() != null)
                    {
                        String ids = String.valueOf(purchase_ppv.getId());
                        // The id goes out twice: as the string extra "ids" and as the long extra
                        // "id"; id 42 gives "42" and 42L. Start and end are schedule times in
                        // milliseconds.
                        Intent openPlayer = new Intent("PPV");
                        openPlayer.putExtra("type", 1);
                        openPlayer.putExtra("ids", ids);
                        openPlayer.putExtra("start_time", purchase_ppv.getScheduleEvent().getStartTimeMills());
                        openPlayer.putExtra("end_time", purchase_ppv.getScheduleEvent().getEndMillis());
                        openPlayer.putExtra("id", (long) purchase_ppv.getId());
                        // Sent through the application context, so any receiver registered for
                        // "PPV" can handle it.
                        getActivity().getApplicationContext().sendBroadcast(openPlayer);
                    }
                    break;
                case 1:
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.getMyPPV(channel_id);
            }
        }
    };

    /**
     * The presenter has already kept only this channel's purchases; an empty result shows a single
     * Empty item, so the list is never left blank.
     */
    @Override
    public void onLoadData(ArrayList<PurchasePPV> list_profile)
    {

        list.clear();
        list.addAll(list_profile);
        if(list.size() <= 0)
        {
            list.add(new Empty());
        }
        // Drops cached view holders, so each row after the swap is bound to a new holder.
        if(recyclerView.getRecycledViewPool() != null)
            recyclerView.getRecycledViewPool().clear();
        Handler handler = new Handler();
        // The notify runs on a later turn of the looper, while the list is enabled at once below.
        handler.post(
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        adapter.notifyDataSetChanged();
                    }
                }
        );
        recyclerView.setEnabled(true);
    }

    @Override
    public void onError(final ErrorItem error)
    {
        Log.d(TAG, "onError");
        list.clear();
        // The presenter's error item becomes the only row.
        list.add(error);
        adapter.notifyDataSetChanged();
        recyclerView.setEnabled(true);
    }

    @Override
    public void onNetworkError()
    {
        Log.d(TAG, "onNetworkError");
        // A local error item with a fixed title and message, shown as the only row.
        final ErrorItem error = new ErrorItem("Ошибка", "Нет интернет соединения");
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
        recyclerView.setEnabled(true);
        getActivity();
    }

    /**
     * Left empty; progress is shown through the Loader item in the list.
     */
    @Override
    public void onStartLoad()
    {

    }

    @Override
    public void onStopLoadLoad()
    {

    }

    /**
     * Reloads like a pull-to-refresh but without the load check, and sets purchase to true.
     */
    @Override
    public void onBackRefresh()
    {
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getMyPPV(channel_id);
        purchase = true;
    }

    /**
     * Whatever purchase holds, mPresenter.back() runs and true is returned, so the back press
     * counts as handled.
     */
    @Override
    public boolean onBackPressed()
    {
        if(purchase)
        {
            mPresenter.back();
        }
        else
        {
            mPresenter.back();
        }
        return true;
    }
}
