/*
 * Shows a match's home and away lineups in a RecyclerView with swipe to refresh, fed by
 * GameTeamPresenter. The game id comes from the arguments. On first creation a Loader row is shown
 * and the presenter is asked for the players, and onLoadData or onError then replace the whole row
 * list. The rows and the first visible position are saved in the instance state and reused on
 * recreation, and several posted or delayed scrolls move the list back to that position. The
 * presenter's load flag is shared: it is set while a request runs or a restore is pending, and it
 * is checked before a refresh and before a scheduled scroll.
 */
package ru.zenrovik.android.ui.game_statistic_teams;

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
import ru.zenrovik.android.ui.game_statistic_teams.adapters.GameTeamAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class GameTeamFragment extends BaseFragment implements GameTeamView {

    public final static String TAG = "GameTeamFragment";

    private RecyclerView recyclerView;
    /**
     * The list object is assigned only in onCreate and then handed to the adapter; every later
     * change clears or adds in place and then notifies the adapter, so both always see the same
     * rows.
     */
    private ArrayList<BaseObject> list;
    private GameTeamAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private boolean minimize = false;
    /**
     * Set to true while a delayed scroll after a configuration change or restore is pending, and
     * cleared when that scroll runs.
     */
    boolean config_change = false;

    private OnClickItem adapterClickListener;

    private static final String ID_GAME = "id_game";
    private static final String POSITION = "position";
    private static final String LIST = "list";
    private static final String SAVED_TIME = "saved_time";

    private int game_id;
    /**
     * First visible adapter position, updated on every scroll and saved in the instance state; the
     * restore paths act only when it is above 0, so the top row needs no restore scroll.
     */
    private int scroll_pos;

    /**
     * Filled by Moxy through GameTeamFragment$$PresentersBinder before the lifecycle methods below
     * use it.
     */
    @InjectPresenter
    GameTeamPresenter mPresenter;

    public GameTeamFragment() {
        // Any action other than RETRY is ignored; a retry empties the rows, redraws, and requests
        // the players again for the same game id.
        adapterClickListener = new OnClickItem() {
            @Override
            public void onItemClick(BaseObject baseObject, int action, int position) {
                if (action==ButtonsConst.RETRY){
                    list.clear();
                    adapter.notifyDataSetChanged();
                    mPresenter.getPlayersMatch(game_id);
                }
            }
        };
    }

    public static GameTeamFragment getNewInstance(Bundle args) {
        GameTeamFragment fragment = new GameTeamFragment();
        // With null args the fragment is created with no arguments set.
        if (args != null) fragment.setArguments(args);
        return fragment;
    }

    public static GameTeamFragment getNewInstance(int id) {
        GameTeamFragment fragment = new GameTeamFragment();
        fragment.setArguments(getBundleArgument(id));
        return fragment;
    }

    /**
     * The id is stored under ID_GAME, which onCreate reads back with a default of 0.
     */
    public static Bundle getBundleArgument(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID_GAME, id);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        // On recreation the saved rows are reused instead of reloading. With a saved position the
        // load flag is raised so swipe refresh requests nothing until the scroll-restore callbacks
        // lower it.
        if (savedInstanceState != null) {
            savedInstanceState.getLong(SAVED_TIME);
            list = savedInstanceState.getParcelableArrayList(LIST);
            scroll_pos = savedInstanceState.getInt(POSITION);
            if (scroll_pos > 0)
                mPresenter.setLoadState(true);
        } else {
            list = new ArrayList<>();

        }

        // If the bundle has no id under ID_GAME, game_id becomes 0 and that value is sent to the
        // presenter.
        game_id = getArguments().getInt(ID_GAME, 0);
        // The adapter is built here around the list, so it exists before onCreateView attaches it
        // in initControls.
        adapter = new GameTeamAdapter(getActivity(), list, adapterClickListener);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        final View view = inflater.inflate(R.layout.fragment_fwc2018_match_players, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);

        // initControls needs recyclerView and swipeRefresh, so it runs only after both views have
        // been found.
        initControls();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");
        // On first creation a Loader row is inserted at index 0 and the request is started;
        // onLoadData or onError later clear the list, which removes that row.
        if (savedInstanceState == null) {
            list.add(0, new Loader());
            adapter.notifyItemInserted(0);

            mPresenter.getPlayersMatch(game_id);
        } else {
            if (scroll_pos > 0) {
                // Lowers the load flag again 100 ms later; the post in initControls also lowers
                // it, so whichever runs last leaves the flag false.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.setLoadState(false);
                    }
                }, 100);
            }
        }
    }


    private void initControls() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));

        recyclerView.setAdapter(adapter);
        // The RecyclerView is told that adapter changes never change its own size.
        recyclerView.setHasFixedSize(true);

        if (scroll_pos > 0) {
            // The scroll is posted so it runs after the current message, once the adapter has been
            // attached.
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

                // findFirstVisibleItemPosition returns -1 when no row is visible, and -1 fails
                // every scroll_pos > 0 check, so that case restores nothing.
                scroll_pos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts a request only when no load is running or a restore is pending;
                // either way the spinner is hidden right away, so the refresh gesture never waits
                // for the result.
                if (!mPresenter.getLoadState()) mPresenter.getPlayersMatch(game_id);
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
    public void onLoadData(ArrayList<BaseObject> result) {
        // Clearing first drops any Loader or error row. A non-empty result replaces all rows,
        // while a null or empty result leaves one Empty row, so a game with no lineups shows a
        // single message row.
        list.clear();
        if (result != null && result.size() > 0) {
            list.addAll(result);
        } else {
            list.add(new Empty("", "На данный момент информации нет", R.drawable.ic_chart));
        }
        adapter.notifyDataSetChanged();
        // Hides the refresh spinner after the rows are updated.
        stopRefresh();
    }

    @Override
    public void onStopLoadLoad() {

    }

    private void stopRefresh() {
        // setRefreshing is posted to the layout's message queue, so it runs after the current
        // frame's work.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onError(ErrorItem error) {
        // An error replaces every row with the single ErrorItem; a RETRY action from the rows
        // comes back through adapterClickListener.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        // Back is handled by the presenter, and the method returns true in every case.
        mPresenter.back();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume scroll_pos");
        // Scrolls back 200 ms after resume, and only when a position above 0 was recorded.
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
        // mBundleRecyclerViewState is static, so the layout state saved here is shared by all
        // instances of this fragment and outlives this one.
        mBundleRecyclerViewState = new Bundle();
        mListState = recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);
        // Stops any running spinner so it is not still showing when the fragment comes back.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
        // putParcelableArrayList accepts this list only because BaseObject is Parcelable, and
        // onCreate reads the list back under the same key.
        outState.putParcelableArrayList(LIST, list);
        outState.putLong(SAVED_TIME, System.currentTimeMillis());
        outState.putInt(POSITION, scroll_pos);
    }

    @Override
    public void onSchedule() {
        // The 200 ms delayed scroll checks the load flag when it runs, not when it is posted, so a
        // request that starts in the meantime cancels the scroll.
        if (scroll_pos > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mPresenter.getLoadState())
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                }
            }, 200);

        }
    }

    private final String KEY_RECYCLER_STATE = "recycler_state";
    /**
     * Static field, shared across all instances of this fragment.
     */
    private static Bundle mBundleRecyclerViewState;
    private Parcelable mListState = null;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        config_change = true;
        super.onConfigurationChanged(newConfig);

        Log.d(TAG, "onConfigurationChanged");
        // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT; only then is a 50 ms delayed
        // scroll posted, which also clears config_change, so in other orientations config_change
        // stays true.
        if (newConfig.orientation == 1) {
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
     * Marks a restore as pending, then 10 ms later scrolls to the saved position, clears the flag
     * and calls minimize(false) to enable the list again.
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

    public void minimize(boolean minimize) {
        this.minimize = minimize;
        // While minimized the RecyclerView is disabled, and the flag is stored in the minimize
        // field.
        recyclerView.setEnabled(!minimize);
    }
}
