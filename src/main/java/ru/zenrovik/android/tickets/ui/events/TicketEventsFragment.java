/*
 * Shows ticket events in a RecyclerView with pull-to-refresh and a toolbar, acting as the view for
 * TicketEventsPresenter. One ArrayList, made in onCreate and shared with the adapter, holds
 * whatever the screen shows: a Loader placeholder, the TicketEvent rows, an Empty row or an
 * ErrorItem. Every path clears that list, refills it and calls notifyDataSetChanged. A load starts
 * on first activity creation, on the retry row or on a swipe, and the presenter answers through
 * onLoadData, onError or onNetworkError. Event clicks, back and the menu item are handed to the
 * presenter for navigation.
 */
package ru.zenrovik.android.tickets.ui.events;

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

import java.util.ArrayList;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.tickets.TicketEvent;
import ru.zenrovik.android.tickets.ui.events.adapter.TicketEventsAdapter;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class TicketEventsFragment extends BaseFragment implements TicketEventsView {

    public static final String TAG = "TicketEventsFragment";

    /**
     * The adapter holds this same list by reference, so edits here appear after
     * notifyDataSetChanged. It mixes several BaseObject row types.
     */
    private ArrayList<BaseObject> list;
    private TicketEventsAdapter adapter;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private Toolbar toolbar;

    /**
     * The Moxy binder assigns this field directly, so it must not be made private.
     */
    @InjectPresenter TicketEventsPresenter mPresenter;

    /**
     * Routes adapter row clicks by their ButtonsConst type code, and ignores any other type.
     */
    OnClickItem clickItem = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject obj, int type, int position) {
            // 0 - event item, 1 - reload button
            switch (type) {
                case ButtonsConst.ITEM:
                    // An ITEM click is expected to come from a TicketEvent row, and the cast fails
                    // for any other object.
                    TicketEvent event = (TicketEvent) obj;
                    mPresenter.navigateToTicketsArena(event.getId());
                    break;
                case ButtonsConst.RETRY:
                    // Retry replaces the error row with a Loader before asking for the events
                    // again.
                    list.clear();
                    list.add(new Loader());
                    mPresenter.getEvents();
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    public static TicketEventsFragment getNewInstance() {
        TicketEventsFragment fragment = new TicketEventsFragment();

        Bundle bundle = new Bundle();
        // An empty Bundle is attached, so getArguments is non-null even though no keys are set.
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);

        // List and adapter are made here rather than in onCreateView, so rows already loaded
        // survive when the view is rebuilt.
        list = new ArrayList<>();
        adapter = new TicketEventsAdapter(getActivity(), list, clickItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");

        View v = inflater.inflate(R.layout.fragment_tickets_events, container, false);

        recyclerView = v.findViewById(R.id.recyclerView);
        swipeRefresh = v.findViewById(R.id.swipeRefresh);
        toolbar = v.findViewById(R.id.toolbar);

        // initControls depends on the views found above and on the adapter made in onCreate.
        initControls();
        initToolbar();

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);

        // Loads only when the list is empty, so returning to a screen that already has rows does
        // not reload it. The 200 ms post runs the start after the current lifecycle call has
        // finished.
        if (list != null && list.size() <= 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    list.clear();
                    list.add(new Loader());
                    mPresenter.getEvents();
                    adapter.notifyDataSetChanged();
                }
            }, 200);
        }
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initControls() {
        // With no activity the list and swipe setup is skipped entirely.
        if (getActivity() == null) {
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height), 0, 0));
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe while a request is running starts nothing new. In both cases the spinner
                // is switched off right away through post, so the Loader row shows progress
                // instead.
                if(!mPresenter.getLoadState()){
                    list.clear();
                    list.add(new Loader());
                    mPresenter.getEvents();
                    adapter.notifyDataSetChanged();
                }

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
            public void onClick(View view) {
                onBackPressed();
            }
        });

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Only R.id.menu is handled here. Returning false leaves any other item to default
                // handling.
                if (menuItem.getItemId() != R.id.menu) {
                    return false;
                }
                mPresenter.navigateToMenu();
                return true;
            }
        });
    }

    @Override
    public void onLoadData(ArrayList<TicketEvent> items) {
        list.clear();
        list.addAll(items);

        // An empty result shows one Empty row instead of a blank list.
        if(list.size() <= 0){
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
    public void onNetworkError() {
        Log.d(TAG, "onNetworkError");
        list.clear();
        // A fixed ErrorItem row replaces the list, and a long toast is also shown, but only while
        // an activity is attached.
        list.add(new ErrorItem("Ошибка", "Нет интернет соединения"));
        adapter.notifyDataSetChanged();
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true reports the press as handled, and the presenter decides where to go.
        mPresenter.back();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume calls clearAll, which sends a request only for a logged-in user, and records
        // a screen-open event.
        mPresenter.clearAll();
        App.setEvent("open_screen", "Билеты", "Билеты", "view");
    }
}
