/*
 * Shows one match's statistics in a pull-to-refresh list, with RPLMatchStatPresenter fetching the
 * data and calling back through the RPLMatchStatView methods. The fragment owns the row list and
 * hands it to the adapter; each callback clears and refills that list with a loader, the results,
 * an empty placeholder or an error row, and then notifies the adapter. The presenter's load flag
 * is checked before a refresh and is cleared on pause and after a scroll restore. The first
 * visible position is tracked while scrolling, kept across instance-state saves, and scrolled back
 * to after restores and configuration changes.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_statistic;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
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
import ru.zenrovik.android.models.fwc.Stat;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.rpl.rpl_match_statistic.adapters.RPLMatchStatAdapter;

public class RPLMatchStatFragment extends BaseFragment implements RPLMatchStatView {

    public static final String TAG = "RPLMatchStatFragment";
    private static final String THEME = "theme";
    private static final String LIST = "list";
    private static final String POSITION = "position";
    private static final String SAVED_TIME = "saved_time";
    private static final String MATCH_ID = "match_id";
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private RPLMatchStatAdapter adapter;
    /**
     * Passed to the adapter in onCreate; every update clears and refills it in place and then
     * calls notifyDataSetChanged.
     */
    private ArrayList<BaseObject> list;

    private boolean minimize = false;
    /**
     * Adapter position of the first visible row. The scroll listener updates it, it is saved under
     * POSITION and read back in onCreate, and 0 means no scroll restore is tried.
     */
    private int scroll_pos;

    /**
     * Set while an orientation change or restore is pending, and cleared once the delayed scroll
     * has run.
     */
    boolean config_change = false;

    private String match_id;


    private final String KEY_RECYCLER_STATE = "recycler_state";
    /**
     * Static, so the latest saved layout state is shared by every instance of this fragment.
     */
    private static Bundle mBundleRecyclerViewState;
    private Parcelable mListState = null;

    @InjectPresenter
    RPLMatchStatPresenter mPresenter;

    public RPLMatchStatFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the bundle that onCreate reads back: the match id goes under MATCH_ID and a theme
     * style resource under THEME.
     */
    public static Bundle getBundleArgument(String match_id, int theme) {
        Bundle args = new Bundle();
        args.putString(MATCH_ID, match_id);
        args.putInt(THEME, theme);
        return args;
    }

    public static RPLMatchStatFragment getNewInstance(String match_id, int theme) {
        RPLMatchStatFragment fragment = new RPLMatchStatFragment();
        Bundle args = getBundleArgument(match_id, theme);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With a null bundle no arguments are set, so onCreate leaves theme at 0 and match_id at null.
     */
    public static RPLMatchStatFragment getNewInstance(Bundle bundle) {
        RPLMatchStatFragment fragment = new RPLMatchStatFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    private int theme = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        list = new ArrayList<>();
        if (savedInstanceState != null) {
            scroll_pos = savedInstanceState.getInt(POSITION, 0);
        }
        // A missing THEME key falls back to AppTheme, and a missing MATCH_ID key falls back to an
        // empty string.
        if (getArguments() != null) {
            theme = getArguments().getInt(THEME, R.style.AppTheme);
            match_id = getArguments().getString(MATCH_ID, "");
        }

        // The adapter is built here, before any view exists, using a context that carries the
        // chosen theme so its rows get the same styling as the layout.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), theme);
        adapter = new RPLMatchStatAdapter(contextThemeWrapper, list, adapterClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");

        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), theme);
        // Inflating through a cloned inflater applies the theme to this layout without changing
        // the activity's own inflater.
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);

        View view;
        // Reuses a view the fragment already has instead of inflating a second one; the view
        // lookups and initControls still run on it.
        if (getView() != null) {
            view = getView();
        } else {
            view = localInflater.inflate(R.layout.fragment_fwc2018_match_players, container, false);
        }
        recyclerView = view.findViewById(R.id.recyclerView);

        swipeRefresh = view.findViewById(R.id.swipeRefresh);

        initControls();
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");
    }


    private void initControls() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Posting delays the jump until the current work on the main thread has finished. For
        // example, a scroll_pos of 7 from saved state puts row 7 at the top, and then the load
        // flag is cleared.
        if (scroll_pos > 0) {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                public void run() {
                    LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    llm.scrollToPositionWithOffset(scroll_pos, 0);
                    mPresenter.setLoadState(false);
                }
            });
        }
        // RecyclerView also calls onScrolled with dy 0 after layout changes, so the dy check stops
        // those calls from overwriting the saved position.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int pastVisiblesItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (dy != 0) {
                    scroll_pos = pastVisiblesItems;
                }
            }
        });


        // A new request starts only when the presenter reports none in flight. The spinner is
        // hidden on the next posted run either way, so it is not kept visible for the length of
        // the request.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!mPresenter.getLoadState()) {
                    mPresenter.getStatistics(match_id);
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


    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onLoadData(ArrayList<Stat> resultList) {
        // Replaces whatever the list held, such as a loader or earlier rows. A null or empty
        // result becomes a single Empty placeholder, so with 0 stats the adapter shows 1 row.
        list.clear();
        if (resultList != null && resultList.size() > 0) {
            list.addAll(resultList);
        } else {
            list.add(new Empty("", "На данный момент информации нет", R.drawable.ic_stats));
        }
        adapter.notifyDataSetChanged();
        stopRefresh();
    }

    private void stopRefresh() {
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onError(ErrorItem errorItem) {
        // An error replaces every row with the single error item.
        list.clear();
        list.add(errorItem);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        // Navigation is left to the presenter, and returning true reports the press as handled.
        mPresenter.back();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume scroll_pos");
        // Each resume throws away the rows, shows a single loader and fetches again, so the data
        // is reloaded every time the fragment returns to the foreground.
        list.clear();
        list.add(0, new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getStatistics(match_id);

    }


    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        mBundleRecyclerViewState = new Bundle();
        // Captures the layout manager's scroll state into the static bundle before the fragment
        // leaves the foreground.
        mListState = recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);
        // Cleared so that a pull-to-refresh after returning is not blocked by a request still
        // running.
        mPresenter.setLoadState(false);
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        Log.d(TAG, "onSaveInstanceState");
        // Storing the list as Parcelables relies on BaseObject being Parcelable. Of these keys,
        // onCreate reads back only POSITION.
        savedInstanceState.putParcelableArrayList(LIST, list);
        savedInstanceState.putLong(SAVED_TIME, System.currentTimeMillis());
        savedInstanceState.putInt(POSITION, scroll_pos);
    }

    @Override
    public void onSchedule() {
        // Waits 200 ms and then scrolls back only if no load is running, so the jump is skipped
        // while a request is still in flight.
        if (scroll_pos > 0) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (!mPresenter.getLoadState()) {
                        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                        llm.scrollToPositionWithOffset(scroll_pos, 0);
                    }
                }
            }, 200);
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // The flag is set before anything else. Only a switch to portrait schedules the scroll
        // back after 50 ms and clears the flag, so after a switch to landscape it stays true.
        config_change = true;
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    llm.scrollToPositionWithOffset(scroll_pos, 0);
                    config_change = false;
                }
            }, 50);
        }
    }


    /**
     * After 10 ms, scrolls to scroll_pos, clears config_change and re-enables the list through
     * minimize(false).
     */
    public void restore() {
        config_change = true;
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                llm.scrollToPositionWithOffset(scroll_pos, 0);
                config_change = false;
                minimize(false);
            }
        }, 10);
    }

    public void minimize(boolean status) {
        this.minimize = status;
        recyclerView.setEnabled(!status);
    }


    /**
     * Initialized with the field, before onCreate runs, so it is not null when it is passed to the
     * adapter.
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int action, int pos) {
            // Action 1 (refresh) replaces the rows with a loader and fetches again without
            // checking the load flag.
            switch (action) {
                // refresh request
                case ButtonsConst.RETRY:
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.getStatistics(match_id);
                    break;
                // Any other action is ignored here.
                default:
                    break;
            }
        }
    };

}// end class
