/*
 * Shows a match's rows in a RecyclerView and keeps the reading position across recreation and
 * rotation. onCreate takes the list and scroll position from saved state, or starts with an empty
 * list. onActivityCreated then either adds a Loader row and asks the presenter to load by
 * id_match, or, after recreation, later clears the presenter's load flag. The presenter answers
 * through onLoadData or onError, and both replace every row of the list shared with the adapter.
 * scroll_pos is kept current by the scroll listener, saved with the instance, and replayed by
 * delayed scrollToPositionWithOffset calls after resume, schedule, rotation and restore.
 */
package ru.zenrovik.android.ui.fwc2018.highlight;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.fwc2018.highlight.adapters.FwcHighlightAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class FwcHighlightFragment extends BaseFragment implements FwcHighlightView {

    public static final String TAG = "FwcGroupsFragment";

    @InjectPresenter
    FwcHighlightPresenter mPresenter;

    /**
     * These keys serve both the arguments bundle (ID_MATCH) and the saved-state bundle (the other
     * three).
     */
    private static final String ID_MATCH = "id_match";
    private static final String SAVED_TIME = "saved_time";
    private static final String LIST = "list";
    private static final String POSITION = "position";

    private RecyclerView recyclerView;
    private FwcHighlightAdapter adapter;

    /**
     * The adapter holds this exact instance, so every update changes it in place and then notifies
     * the adapter; assigning a new list after onCreate would leave the adapter showing the old
     * one.
     */
    private ArrayList<BaseObject> list;
    /**
     * Index of the topmost visible row. A value of 0 counts as nothing to restore in onCreate,
     * initControls, onResume and onSchedule, but onConfigurationChanged and restore scroll to it
     * regardless.
     */
    private int scroll_pos;
    private boolean minimize = false;

    /**
     * True from the start of a rotation or restore until its delayed scroll has run.
     */
    boolean config_change = false;

    private SwipeRefreshLayout swipeRefresh;

    private int id_match;

    private final String KEY_RECYCLER_STATE = "recycler_state";
    /**
     * Being static, it outlives any single fragment instance; onPause replaces it with a fresh
     * bundle each time.
     */
    private static Bundle mBundleRecyclerViewState;
    private Parcelable mListState = null;

    /**
     * onCreate reads the id back from this bundle under ID_MATCH, with 0 as the default.
     */
    public static Bundle getBundleArgument(int id_correspondence) {

        Bundle args = new Bundle();
        args.putInt(ID_MATCH, id_correspondence);

        return args;

    }


    public static FwcHighlightFragment getNewInstance(int id_match) {
        FwcHighlightFragment fragment = new FwcHighlightFragment();
        fragment.setArguments(getBundleArgument(id_match));
        return fragment;
    }

    /**
     * With null arguments the fragment gets none, and onCreate then uses 0 as the match id.
     */
    public static FwcHighlightFragment getNewInstance(Bundle arguments) {
        FwcHighlightFragment fragment = new FwcHighlightFragment();
        if (arguments != null)
            fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate");

        // On recreation the saved list and position are reused instead of reloading. When a position
        // was saved, the presenter is marked as loading, so a swipe refresh starts no request until
        // a deferred scroll clears the flag.
        if (savedInstanceState != null) {
            long saved = savedInstanceState.getLong(SAVED_TIME);
            list = savedInstanceState.getParcelableArrayList(LIST);
            scroll_pos = savedInstanceState.getInt(POSITION);
            if (scroll_pos > 0)
                mPresenter.setLoadState(true);

        } else {
            list = new ArrayList<>();
        }

        // Missing arguments and a missing key both give 0, which is passed to the request
        // unchanged.
        id_match = getArguments() != null ? getArguments().getInt(ID_MATCH, 0) : 0;

        // Must come after list is set on both branches above, because the adapter keeps the list
        // it is given here.
        adapter = new FwcHighlightAdapter(getActivity(), list, adapterClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");

        View view = inflater.inflate(R.layout.fragment_fwc2018_match_players, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);

        // initControls uses both views looked up above, so it has to run after them.
        initControls();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(TAG, "onActivityCreated");

        // Only a fresh start sends a request; after recreation the restored rows are shown as they
        // were saved.
        if (savedInstanceState == null) {
            // The Loader row stays at index 0 until onLoadData or onError clears the list.
            list.add(0, new Loader());
            adapter.notifyItemInserted(0);
            mPresenter.getPlayersMatch(id_match);

        } else if (scroll_pos > 0) {
            // This is a second path that clears the flag set in onCreate, 100 ms later, beside the
            // posted scroll in initControls.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.setLoadState(false);
                }
            }, 100);
        }
    }

    private void initControls() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));

        // Rows are spaced by the divider_menu_height dimension, and the other two spacing values
        // are 0.
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity()
                .getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));

        recyclerView.setAdapter(adapter);

        recyclerView.setHasFixedSize(true);

        // Posting delays the scroll until the current main-thread work ends, after the view has
        // been created. The scroll then clears the load flag that onCreate set.
        if (scroll_pos > 0) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                    mPresenter.setLoadState(false);
                }
            });
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstVisibleItemPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisibleItemPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Example: scrolling until row 12 is topmost sets scroll_pos to 12, and
                // onSaveInstanceState then stores 12.
                scroll_pos = firstVisibleItemPos;


            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a request is running, or while the restore flag from onCreate is
                // still set, starts no new request.
                if (!mPresenter.getLoadState()) {
                    mPresenter.getPlayersMatch(id_match);
                }

                // The spinner is hidden right after the pull in every case, not when data arrives.
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });
            }
        });
    }

    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int position, int type) {

        }
    };

    @Override
    public void onLoadData(ArrayList<BaseObject> result) {
        // The list is rebuilt from scratch. A null or empty result becomes one Empty row. Example:
        // 3 items give 3 rows, and 0 items give 1 Empty row.
        list.clear();
        if (result != null && result.size() > 0) {
            list.addAll(result);

        } else {
            list.add(new Empty());

        }
        adapter.notifyDataSetChanged();

        // The spinner is stopped by posting, the same way as in the refresh listener.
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
    public void onError(ErrorItem error) {
        // The Loader or any data rows are replaced by the single error row. The spinner is left
        // untouched here.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        // Back is always reported as handled, and the presenter's back() decides what happens
        // next.
        mPresenter.back();
        return true;
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }


    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "onResume scroll_pos");
        // Waits 200 ms before returning to the saved row, and is skipped when scroll_pos is 0.
        if (scroll_pos > 0)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                }
            }, 200);
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.d(TAG, "onPause");
        mBundleRecyclerViewState = new Bundle();
        // The layout manager's own state is kept in the static bundle under KEY_RECYCLER_STATE.
        mListState = recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
        // The whole list is saved so onCreate can show it again without a request; this relies on
        // BaseObject being Parcelable.
        outState.putParcelableArrayList(LIST, list);
        outState.putLong(SAVED_TIME, System.currentTimeMillis());
        outState.putInt(POSITION, scroll_pos);
    }

    @Override
    public void onSchedule() {
        // After 200 ms, scrolls back to scroll_pos unless the presenter reports it is loading at
        // that moment.
        if (scroll_pos > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mPresenter.getLoadState()) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                    }
                }
            }, 200);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        config_change = true;
        super.onConfigurationChanged(newConfig);

        Log.d(TAG, "onConfigurationChanged");

        // 1 is Configuration.ORIENTATION_PORTRAIT. Only then is the position replayed after 50 ms;
        // in any other orientation config_change stays true.
        if (newConfig.orientation == 1)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                    config_change = false;
                }
            }, 50);

    }

    public void restore() {
        config_change = true;
        // After 10 ms, scrolls to scroll_pos, clears config_change, and turns the list back on
        // through minimize(false).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                config_change = false;
                minimize(false);
            }
        }, 10);
    }

    public void minimize(boolean need) {
        minimize = need;
        // A minimized screen disables the RecyclerView, and minimize(false) enables it again.
        recyclerView.setEnabled(!need);
    }

}
