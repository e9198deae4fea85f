/*
 * Shows one match's statistics in a pull-to-refresh list and keeps the scroll place across pauses,
 * rotation and minimizing. The match id comes from the fragment arguments. Each onResume puts a
 * Loader row in the list and asks GameStatPresenter for data, which comes back through onLoadData
 * or onError and replaces the whole list before the adapter redraws. The list object is shared
 * with GameStatAdapter, so it is cleared and refilled but never reassigned. The scroll listener
 * keeps scroll_pos current, and several delayed scrolls posted to the main thread use it.
 */
package ru.zenrovik.android.ui.game_statistic_statistic;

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
import ru.zenrovik.android.models.fwc.Stat;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.game_statistic_statistic.adapters.GameStatAdapter;

public class GameStatFragment extends BaseFragment implements GameStatView {
    public static final String TAG = "GameStatFragment";
    private static final String SAVED_TIME = "saved_time";
    private static final String LIST = "list";
    private static final String POSITION = "position";
    private static final String ID_MATCH = "id_match";
    private int id_match;

    @InjectPresenter
    GameStatPresenter
            mPresenter;
    /**
     * Static, so the saved layout state is shared by every instance of this fragment and outlives
     * any one of them.
     */
    private static Bundle mBundleRecyclerViewState;
    private RecyclerView recyclerView;
    private GameStatAdapter adapter;
    private ArrayList<BaseObject> list;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Adapter position of the first visible row, restored from saved state and updated while the
     * user scrolls.
     */
    private int scroll_pos;

    private boolean minimize = false;
    boolean config_change = false;

    private final String KEY_RECYCLER_STATE = "recycler_state";
    private Parcelable mListState = null;

    /**
     * Builds the argument bundle holding the match id; the int overload of getNewInstance uses it.
     */
    public static Bundle getBundleArgument(int match) {
        Bundle args = new Bundle();
        args.putInt(ID_MATCH, match);
        return args;
    }

    public static GameStatFragment getNewInstance(int match) {
        GameStatFragment fragment = new GameStatFragment();
        fragment.setArguments(getBundleArgument(match));
        return fragment;
    }

    /**
     * When args is null no arguments are set, yet onCreate expects them to be present.
     */
    public static GameStatFragment getNewInstance(Bundle args) {
        GameStatFragment fragment = new GameStatFragment();
        if (args != null)
            fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        list = new ArrayList<>();
        // A missing ID_MATCH key gives match 0, which is then sent to the API unchanged.
        id_match = getArguments().getInt(ID_MATCH, 0);
        if (savedInstanceState != null)
            scroll_pos = savedInstanceState.getInt(POSITION, 0);

        // The adapter is built once per fragment over the same list, and each view created in
        // onCreateView reuses it.
        adapter = new GameStatAdapter(getActivity(), list, adapterClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_fwc2018_match_players, container, false);

        recyclerView = v.findViewById(R.id.recyclerView);
        swipeRefresh
                = v.findViewById(R.id.swipeRefresh);

        initControls();

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");
    }

    private void initControls() {
        recyclerView.setLayoutManager(
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(
                adapter);
        recyclerView.setHasFixedSize(true);

        // The scroll is posted on the main thread so it runs after the adapter and layout manager
        // are in place; a scroll_pos of 0 needs no scroll.
        if (scroll_pos > 0) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .scrollToPositionWithOffset(scroll_pos, 0);

                    mPresenter.setLoadState(false);
                }
            });
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int topRowPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisiblePos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // dy of 0 comes from layout passes, and NO_POSITION (-1) means no row is visible.
                // Skipping both keeps a good saved position from being overwritten.
                if (dy != 0 && topRowPos != RecyclerView.NO_POSITION)
                    scroll_pos = topRowPos;
            }
        });

        swipeRefresh
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                public void onRefresh() {
                        // The presenter's load flag stops a second request while one is still
                        // running.
                        if (!mPresenter.getLoadState())
                            mPresenter.getStatistics(id_match);

                        // The spinner is hidden on the next frame whether or not a request was
                        // started.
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
    public void onLoadData(ArrayList<Stat> result) {
        // Results replace the whole list. A null or empty result becomes a single Empty
        // placeholder with the chart icon, so the list is never left blank.
        list.clear();
        if (result != null && result.size() > 0) {
            list.addAll(
                    result);
        } else {
            list.add(
                    new Empty("", "На данный момент информации нет", R.drawable.ic_chart));
        }

        adapter.notifyDataSetChanged();
        stopRefresh();
    }

    @Override
    public void onStartLoad() {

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
        // The ErrorItem replaces every row, so earlier data is no longer shown.
        list.clear();
        list.add(
                error);

        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        mPresenter.back();

        // The back press is always reported as handled.
        return true;
    }

    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject data, int action, int position) {
            switch (action) {
                // reload request
                case ButtonsConst.RETRY:
                    // Clearing first leaves the list empty until the new response reaches
                    // onLoadData or onError. Other actions are ignored.
                    list.clear();
                    adapter.notifyDataSetChanged();

                    mPresenter.getStatistics(id_match);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "onResume scroll_pos");

        // Every resume drops the shown data, shows a single Loader row and fetches again, so
        // coming back to the screen always reloads.
        list.clear();
        list.add(0, new Loader());

        adapter.notifyDataSetChanged();
        mPresenter.getStatistics(id_match);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");

        // Saves the layout manager's own state into the static bundle under KEY_RECYCLER_STATE.
        mBundleRecyclerViewState = new Bundle();
        mListState = recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);

        // Clears the presenter's load flag, so after resuming a refresh can start even if the
        // earlier request has not yet answered.
        mPresenter.setLoadState(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");

        // putParcelableArrayList requires the BaseObject items to be Parcelable. POSITION is the
        // value onCreate reads back.
        outState.putParcelableArrayList(LIST, list);
        outState.putLong(SAVED_TIME, System.currentTimeMillis());
        outState.putInt(POSITION, scroll_pos);
    }

    @Override
    public void onSchedule() {
        // Only a position above 0 needs a scroll. After 200 ms the scroll is dropped if a request
        // is running at that moment.
        if (scroll_pos > 0)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mPresenter.getLoadState())
                        ((LinearLayoutManager) recyclerView.getLayoutManager())
                                .scrollToPositionWithOffset(scroll_pos, 0);
                }
            }, 200);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // config_change marks a scroll restore in progress; only a posted runnable clears it.
        config_change = true;
        super.onConfigurationChanged(newConfig);

        Log.d(TAG, "onConfigurationChanged");
        // Only a switch to portrait restores the scroll place, after a 50 ms delay.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .scrollToPositionWithOffset(scroll_pos, 0);

                    config_change = false;
                }
            }, 50);
        }
    }

    /**
     * Returns the list to its saved place 10 ms later, then re-enables it through minimize(false).
     */
    public void restore() {
        config_change = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(scroll_pos, 0);

                config_change = false;
                minimize(false);
            }
        }, 10);
    }

    /**
     * Disables the RecyclerView while minimized and enables it again when called with false.
     */
    public void minimize(boolean minimize) {
        this.minimize = minimize;
        recyclerView.setEnabled(
                !minimize);
    }
}
