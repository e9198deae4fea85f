/*
 * Shows a match's statistics in a RecyclerView with pull-to-refresh. On a fresh start it shows a
 * Loader row and asks the presenter to load the match id taken from the arguments. The presenter
 * answers through onLoadData or onError, and each of these replaces the whole list. A scroll
 * listener tracks the first visible row. That position is saved with the list in the instance
 * state and reapplied through Handler callbacks after restore, resume, onSchedule, a portrait
 * rotation and restore(). The presenter's load flag is shared state: the fragment sets and clears
 * it during a restore and reads it before a refresh or a scheduled scroll.
 */
package ru.zenrovik.android.ui.fwc2018.stat;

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
import ru.zenrovik.android.models.fwc.Stat;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.fwc2018.stat.adapters.FwcStatAdapter;

public class FwcStatFragment extends BaseFragment implements FwcStatView {

    public static final String TAG = "FwcStatFragment";
    private static final String LIST = "list";
    private static final String SAVED_TIME = "saved_time";
    private static final String POSITION = "position";
    private static final String ID_MATCH = "id_match";

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;

    @InjectPresenter
    FwcStatPresenter mPresenter;

    private FwcStatAdapter adapter;
    private ArrayList<BaseObject> list;
    /**
     * Index of the first visible row, saved under POSITION. Every reapply is guarded by a value
     * above zero, so 0 or -1 means no scroll is restored.
     */
    private int scroll_pos;
    /**
     * Match id sent with every load request. It is 0 when the arguments lack it.
     */
    private int id_match;
    /**
     * Last value passed to minimize().
     */
    private boolean minimize = false;

    /**
     * True from an orientation change or restore() until the delayed scroll it schedules has run.
     */
    boolean config_change = false;
    private final String KEY_RECYCLER_STATE = "recycler_state";
    /**
     * Static, so one bundle is shared by every instance of this fragment, and each onPause
     * replaces it.
     */
    private static Bundle mBundleRecyclerViewState;
    private Parcelable mListState = null;

    /**
     * A null bundle leaves the arguments unset, so onCreate reads id_match as 0.
     */
    public static FwcStatFragment getNewInstance(Bundle bundle){
        FwcStatFragment fragment = new FwcStatFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    public static FwcStatFragment getNewInstance(int id) {
        FwcStatFragment fragment = new FwcStatFragment();
        fragment.setArguments(getBundleArgument(id));
        return fragment;
    }

    /**
     * Stores the id under ID_MATCH, the key onCreate reads back.
     */
    public static Bundle getBundleArgument(int id){
        Bundle bundle = new Bundle();
        bundle.putInt(ID_MATCH, id);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        // On restore, the list comes back from saved state. With a saved position the load flag
        // is set so a swipe refresh cannot start a request until the scroll position has been
        // reapplied.
        if (savedInstanceState != null) {
            long saved_time = savedInstanceState.getLong(SAVED_TIME);
            // onLoadData and onError later change this same list in place before they notify the
            // adapter.
            list = savedInstanceState.getParcelableArrayList(LIST);
            scroll_pos = savedInstanceState.getInt(POSITION);
            if (scroll_pos > 0)
                mPresenter.setLoadState(true);
        } else {
            list = new ArrayList<>();
        }
        // Falls back to 0 when there are no arguments or the key is absent.
        id_match = getArguments() != null ? getArguments().getInt(ID_MATCH, 0) : 0;
        // Requires list to be assigned first. The adapter is attached to the RecyclerView later,
        // in initControls.
        adapter = new FwcStatAdapter(getActivity(), list, adapterClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        final View view = inflater.inflate(R.layout.fragment_fwc2018_match_players, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        // Needs recyclerView and swipeRefresh to be found first, because it attaches the adapter
        // and listeners to them.
        initControls();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");
        // Fresh start: the Loader row at index 0 stays until the presenter's reply clears the
        // list.
        if (savedInstanceState == null) {
            list.add(0, new Loader());
            adapter.notifyItemInserted(0);
            mPresenter.getPlayersClub(id_match);
        } else if (scroll_pos > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.setLoadState(false);
                }
            }, 100);
        }
    }

    private void initControls() {
        // Vertical and not reversed. Every cast to LinearLayoutManager in this class depends on
        // this manager type.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // The scroll is posted to the main-thread queue, so it runs after the current lifecycle
        // call returns rather than inside it.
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
                // Only the first visible position is kept. It is -1 when nothing is visible.
                int size = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int size_last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                scroll_pos = size;
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is dropped while a request is running or a restored position is
                // pending. The spinner is hidden on every pull, whether or not a request starts.
                if (!mPresenter.getLoadState()) {
                    mPresenter.getPlayersClub(id_match);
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

    /**
     * Item clicks are accepted and ignored.
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int pos, int action) {

        }
    };

    @Override
    public void onLoadData(ArrayList<Stat> result) {
        // Example: a result of 3 stats yields 3 rows, while a null or empty result yields a single
        // Empty row. Either way the Loader or an earlier error row is removed.
        list.clear();
        if (result != null && result.size() > 0) {
            list.addAll(result);
        } else {
            list.add(new Empty());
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

    /**
     * Replaces all rows with the single error item. The spinner was already hidden by onRefresh's
     * posted call.
     */
    @Override
    public void onError(ErrorItem item) {
        list.clear();
        list.add(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true so the back press is consumed here, with navigation handed to the
        // presenter.
        mPresenter.back();
        return true;
    }

    /**
     * Called by the presenter before each request, and it does nothing here.
     */
    @Override
    public void onStartLoad() {

    }

    /**
     * Called by the presenter after each reply, and it does nothing here.
     */
    @Override
    public void onStopLoadLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume scroll_pos");
        // Reapplies the tracked position 200 ms after resume.
        if (scroll_pos > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                }
            }, 200);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        mBundleRecyclerViewState = new Bundle();
        // Captures the layout manager's own saved state into the shared static bundle.
        mListState = recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
        // The list, time and position are read back in onCreate when the fragment is recreated.
        outState.putParcelableArrayList(LIST, list);
        outState.putLong(SAVED_TIME, System.currentTimeMillis());
        outState.putInt(POSITION, scroll_pos);
    }

    @Override
    public void onSchedule() {
        if (scroll_pos > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the scroll if a load began in the meantime, since the reply replaces
                    // the list.
                    if (mPresenter.getLoadState() == false) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                    }
                }
            }, 200);
        }
    }

    /**
     * Обработчик смены ориентации экрана
     * */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Set before the framework call. It is cleared only by the portrait runnable, so after a
        // switch to landscape it stays true.
        config_change = true;
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");
        // Only a switch to portrait schedules a scroll back to scroll_pos, 50 ms later.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                    config_change = false;
                }
            },50);
        }
    }

    /**
     * Scrolls to scroll_pos after 10 ms without checking it is above zero, then clears
     * config_change and re-enables the list through minimize(false).
     */
    public void restore() {
        config_change = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                config_change = false;
                minimize(false);
            }
        },10);
    }

    /**
     * Passing true disables the RecyclerView and false enables it again.
     */
    public void minimize(boolean val) {
        minimize = val;
        recyclerView.setEnabled(!val);
    }
}
