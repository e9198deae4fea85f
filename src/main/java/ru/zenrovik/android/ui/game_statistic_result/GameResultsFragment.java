/*
 * Displays one game's results as a vertical list that is refreshed from GameResultsPresenter. The
 * fragment owns one list, which it shares with GameResultsAdapter. It clears that list and fills
 * it with a Loader, an Empty placeholder, an error item or the loaded rows, then notifies the
 * adapter. Each onResume reloads the data, as do swipe-to-refresh and the retry button. The
 * presenter's load flag blocks a refresh while a request is running, and stopRefresh clears it
 * again. The first visible position is tracked on every scroll, and several delayed posts scroll
 * back to it after the view is rebuilt or the screen is rotated.
 */
package ru.zenrovik.android.ui.game_statistic_result;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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
import ru.zenrovik.android.models.game.GameInfoResponse;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.game_statistic_result.adapters.GameResultsAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class GameResultsFragment extends BaseFragment implements GameResultsView {

    public static final String TAG = "GameResultsFragment";

    /**
     * This key and GAME_STATUS are the two argument keys that getBundleArgument writes and
     * onCreate reads.
     */
    private static final String ID_GAME = "id_game";
    private static final String GAME_STATUS = "game_status";
    private static final String LIST = "list";
    private static final String POSITION = "position";
    private static final String SAVED_TIME = "saved_time";
    private boolean minimize = false;

    @InjectPresenter
    GameResultsPresenter mPresenter;

    /**
     * Because this field is static, the layout state saved in onPause is shared by every instance
     * of this fragment and outlives any single one.
     */
    private static Bundle mBundleRecyclerViewState;
    private final String KEY_RECYCLER_STATE = "recycler_state";
    private Parcelable mListState = null;

    /**
     * The adapter receives this same instance in onCreate, so every change to it must be followed
     * by a notify call on the adapter.
     */
    private ArrayList<BaseObject> list;
    private GameResultsAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;

    private String game_status = "";

    private int game_id;
    /**
     * Index of the first visible row, updated on every scroll. It is -1 when nothing is visible,
     * and the checks below skip any value that is not above 0.
     */
    private int scroll_pos;

    public static Bundle getBundleArgument(int game_id, String game_status) {
        Bundle bundle = new Bundle();
        bundle.putInt(GameResultsFragment.ID_GAME, game_id);
        bundle.putString(GameResultsFragment.GAME_STATUS, game_status);
        return bundle;
    }

    public static GameResultsFragment getNewInstance(int game_id, String game_status) {
        GameResultsFragment fragment = new GameResultsFragment();
        fragment.setArguments(getBundleArgument(game_id, game_status));
        return fragment;
    }

    /**
     * With null args no arguments are set, so onCreate keeps game_id 0 and game_status "". The
     * first onResume then falls into the presenter's default branch and requests data for game 0.
     */
    public static GameResultsFragment getNewInstance(Bundle args) {
        GameResultsFragment fragment = new GameResultsFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }


    boolean config_change = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        // The list has to exist before the adapter is built, because the adapter keeps this
        // reference.
        list = new ArrayList<>();
        adapter = new GameResultsAdapter(getActivity(), list, adapterClickListener);

        if (getArguments() != null) {
            game_id = getArguments().getInt(ID_GAME, 0);
            // If the bundle lacks this key, game_status becomes null, and the presenter's switch
            // on it would throw a NullPointerException.
            game_status = getArguments().getString(GAME_STATUS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_fwc2018_match_players, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);

        // This needs recyclerView and swipeRefresh, so it must run after both are found in the
        // inflated view.
        initControls();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");
    }

    private void initControls() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height), 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // This holds only when the view is rebuilt after the user had scrolled. The post waits
        // until the list has been laid out, then scrolls and clears the presenter's load flag.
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
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // For example, scrolling until row 7 is the top row stores 7, which is then used
                // by onSchedule, onConfigurationChanged and restore.
                scroll_pos = firstVisibleItem;
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A new request starts only when none is running, so repeated pulls do not stack
                // calls. The spinner is hidden at once either way.
                if (!mPresenter.getLoadState()) {
                    mPresenter.getResults(game_id, game_status);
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
    public void onLoadData(ArrayList<BaseObject> array, @Nullable GameInfoResponse gameInfoResponse) {
        list.clear();
        if (array != null && array.size() > 0) {
            list.addAll(array);
        } else {
            list.add(new Empty("",
                    "\u041d\u0430 \u0434\u0430\u043d\u043d\u044b\u0439 \u043c\u043e\u043c\u0435\u043d\u0442 \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u0438 \u043d\u0435\u0442",
                    R.drawable.ic_chart));
        }
        adapter.notifyDataSetChanged();
        // Clearing the load flag here is what lets the next swipe-to-refresh start a request.
        stopRefresh();
    }

    private void stopRefresh() {
        // Posting the work to the layout's queue runs the flag reset and the spinner hide after
        // the current frame is handled.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.setLoadState(false);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onError(ErrorItem item) {
        // Replaces all rows with the error item. Its retry action is handled in
        // adapterClickListener.
        list.clear();
        list.add(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        mPresenter.back();
        // Returning true marks the back press as handled by this fragment.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume scroll_pos");
        // Every resume discards the shown rows, shows only a Loader, and requests fresh data.
        list.clear();
        list.add(0, new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getResults(game_id, game_status);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }


    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        mBundleRecyclerViewState = new Bundle();
        // The layout manager's scroll state is captured into the static bundle under
        // KEY_RECYCLER_STATE.
        mListState = recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
    }

    @Override
    public void onSchedule() {
        // After 200 ms the list is scrolled back to scroll_pos, but only if no load is running by
        // then.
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
        // Only a switch to portrait triggers a re-scroll, posted 50 ms later so that it runs after
        // the new layout.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                    config_change = false;
                }
            }, 50);
        }
    }

    /**
     * After 10 ms this scrolls back to scroll_pos and re-enables the list through minimize(false).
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
        }, 10);
    }

    /**
     * Passing true disables the RecyclerView, and passing false enables it again.
     */
    public void minimize(boolean minimize) {
        this.minimize = minimize;
        recyclerView.setEnabled(!minimize);
    }

    /**
     * The new status is used from the next getResults call on, which comes from onResume, refresh
     * or retry.
     */
    public void setGameStatus(String game_status){
        this.game_status = game_status;
    }

    /**
     * As a field initializer this runs when the fragment is constructed, so it is already set when
     * onCreate passes it to the adapter.
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int action, int position) {
            // 1 - refresh request from the error item
            if (action == ButtonsConst.RETRY) {
                // The list is emptied before the reload; any action other than RETRY is ignored.
                list.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getResults(game_id, game_status);
            }
        }
    };
}
