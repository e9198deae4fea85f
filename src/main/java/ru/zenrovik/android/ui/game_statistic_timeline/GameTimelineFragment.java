/*
 * Shows a game's timeline as a scrolling list. The fragment reads the game id from its arguments
 * and owns one list that GameTimelineAdapter renders. It asks GameTimelinePresenter for the
 * timeline when the list is empty on resume, on swipe-refresh and on a retry tap. Results and
 * errors come back through the view callbacks, which replace the list contents and notify the
 * adapter. The first visible row is tracked while scrolling, saved with the state and re-applied
 * through posted scrolls. The presenter's load flag decides whether a refresh starts and whether a
 * delayed scroll runs.
 */
package ru.zenrovik.android.ui.game_statistic_timeline;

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
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.game_statistic_timeline.adapters.GameTimelineAdapter;

public class GameTimelineFragment extends BaseFragment implements GameTimelineView {
    @InjectPresenter
    GameTimelinePresenter mPresenter;
    public static final String TAG = "GameTimelineFragment";
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private GameTimelineAdapter adapter;
    /**
     * Comes from the ID_GAME argument and falls back to 0 when missing.
     */
    private int game_id;
    /**
     * The same instance is handed to the adapter and is changed only in place, so every update has
     * to clear and refill it and not replace it.
     */
    private ArrayList<BaseObject> list;
    private boolean minimize = false;
    private static final String ID_GAME = "id_game";
    private static final String POSITION = "position";
    private static final String LIST = "list";
    private static final String SAVED_TIME = "saved_time";
    /**
     * Index of the first visible row. Scrolling updates it, it is saved under POSITION and read
     * back in onCreate.
     */
    private int scroll_pos;

    public static Bundle getBundleArgument(int id_game) {
        Bundle arguments = new Bundle();
        arguments.putInt(ID_GAME, id_game);
        return arguments;
    }

    public static GameTimelineFragment getNewInstance(int id_game) {
        GameTimelineFragment fragment = new GameTimelineFragment();
        Bundle arguments = getBundleArgument(id_game);
        fragment.setArguments(arguments);
        return fragment;
    }


    /**
     * Uses the whole saved bundle as the arguments, so the game id is found only if that bundle
     * holds ID_GAME.
     */
    public static GameTimelineFragment getNewInstance(Bundle savedInstanceState) {
        GameTimelineFragment fragment = new GameTimelineFragment();
        if (savedInstanceState != null) {
            fragment.setArguments(savedInstanceState);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        list = new ArrayList<>();
        // Depends on arguments having been set through one of the factory methods.
        game_id = getArguments().getInt(ID_GAME, 0);
        // A scroll position is restored only when the fragment is being recreated with saved
        // state.
        if (savedInstanceState != null)
            scroll_pos = savedInstanceState.getInt(POSITION, 0);
        // The adapter is built here, before any view exists, so it outlives view re-creation while
        // the fragment lives.
        adapter = new GameTimelineAdapter(getActivity(), list, adapterClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        // An existing view is returned as it is, so initControls is not run again and its
        // listeners are not added twice.
        if (getView() == null) {
            View v = inflater.inflate(R.layout.fragment_game_timeline, container, false);
            recyclerView = v.findViewById(R.id.recyclerView);
            swipeRefresh = v.findViewById(R.id.swipeRefresh);
            initControls();
            return v;
        } else
            return getView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");
    }

    private void initControls() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        // Posting waits until after the first layout pass before scrolling. For example, a saved
        // scroll_pos of 12 puts row 12 at the top with zero offset, and the presenter's load flag
        // is then cleared.
        if (scroll_pos > 0) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(scroll_pos, 0);
                    mPresenter.setLoadState(false);
                }
            });
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // dy of 0 happens on layout-only callbacks, so those are ignored. NO_POSITION is
                // ignored too, as it appears when no row is visible.
                if (dy != 0 && firstVisibleItem != RecyclerView.NO_POSITION)
                    scroll_pos = firstVisibleItem;
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A new request is skipped while the presenter reports a load in progress. The
                // spinner is hidden through a post either way, so the pull gesture never leaves it
                // spinning; data arrives later through onLoadData.
                if (!mPresenter.getLoadState()) {
                    mPresenter.getTimeLine(game_id);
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

    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int action, int position) {
            // action 1: reload the timeline
            if (action == ButtonsConst.RETRY) {
                // Emptying the list first removes the error row before the new request starts.
                list.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getTimeLine(game_id);
            }
        }
    };

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onLoadData(ArrayList<BaseObject> result) {
        // The contents are replaced in place. A null or empty result becomes a single Empty
        // placeholder with a fixed message and chart icon, so a result of size 0 shows one row and
        // not a blank screen.
        list.clear();
        if (result != null && result.size() > 0) {
            list.addAll(result);
        } else {
            list.add(new Empty("",
                    "На данный момент информации нет",
                    R.drawable.ic_chart));
        }
        adapter.notifyDataSetChanged();
        // Hides the refresh spinner through a post once the data is in the list.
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
    public void onStopLoadLoad() {

    }

    @Override
    public void onError(ErrorItem error) {
        // The error item becomes the only row.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true so the back press is treated as handled here, with the presenter doing the
        // navigation.
        mPresenter.back();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume scroll_pos");
        // Loads only when the list is empty, so returning to this screen keeps the rows already
        // shown. A Loader row is shown until onLoadData or onError replaces it.
        if (list.size() == 0) {
            list.clear();
            list.add(0, new Loader());
            adapter.notifyDataSetChanged();
            mPresenter.getTimeLine(game_id);
        }

    }

    private final String KEY_RECYCLER_STATE = "recycler_state";
    private static Bundle mBundleRecyclerViewState;
    private Parcelable mListState = null;

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        // Captures the layout manager's state into a new static bundle on every pause.
        mBundleRecyclerViewState = new Bundle();
        mListState = recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);
        // Clears any spinner still showing when the screen goes out of view.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
        // The list is written as a parcelable array, along with the current time and the scroll
        // position that onCreate reads back.
        outState.putParcelableArrayList(LIST, list);
        outState.putLong(SAVED_TIME, System.currentTimeMillis());
        outState.putInt(POSITION, scroll_pos);
    }

    @Override
    public void onSchedule() {
        // Waits 200 ms and skips the scroll while the presenter is loading, so the position is not
        // applied to a list about to be replaced.
        if (scroll_pos > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mPresenter.getLoadState()) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        linearLayoutManager.scrollToPositionWithOffset(scroll_pos, 0);
                    }
                }
            }, 200);
        }
    }

    /**
     * True while a posted scroll restore is pending; the posted run sets it back to false.
     */
    boolean config_change = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        config_change = true;
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");
        // 1 matches Configuration.ORIENTATION_PORTRAIT, so the scroll is re-applied, after 50 ms,
        // only when the screen turns to portrait.
        if (newConfig.orientation == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(scroll_pos, 0);
                    config_change = false;
                }
            }, 50);
        }
    }

    /**
     * Re-applies the saved scroll after 10 ms, then calls minimize(false) so the list is enabled
     * again.
     */
    public void restore() {
        config_change = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                linearLayoutManager.scrollToPositionWithOffset(scroll_pos, 0);
                config_change = false;
                minimize(false);
            }
        }, 10);
    }

    /**
     * Records the minimized state and disables the RecyclerView while minimized.
     */
    public void minimize(boolean isMinimize) {
        this.minimize = isMinimize;
        recyclerView.setEnabled(!isMinimize);
    }
}
