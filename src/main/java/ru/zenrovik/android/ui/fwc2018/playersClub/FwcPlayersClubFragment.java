/*
 * Shows the players of one club in a RecyclerView with pull-to-refresh, driven by
 * FwcPlayersClubPresenter. On a fresh start it puts a Loader item in the list and asks the
 * presenter for the club's players; a result or an error then replaces the whole list. The list
 * and the first visible position are saved across recreation, and that position is reapplied by
 * delayed scrolls after view creation, resume, configuration change and restore. The presenter's
 * load flag is shared: the fragment raises it on restore and lowers it after scrolling, and
 * refresh requests and onSchedule scrolls run only while it is false.
 */
package ru.zenrovik.android.ui.fwc2018.playersClub;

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
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.fwc.Player;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.fwc2018.playersClub.adapters.FwcPlayersClubAdapter;

public class FwcPlayersClubFragment extends BaseFragment implements FwcPlayersClubView {

    /**
     * Log tag used by every Log.d call in this class.
     */
    public final static String TAG = "FwcGroupsFragment";
    /**
     * ID_CLUB is the key for fragment arguments; the other three keys are for saved instance
     * state.
     */
    private static final String ID_CLUB = "id_club";
    private static final String LIST = "list";
    private static final String POSITION = "position";
    private static final String SAVED_TIME = "saved_time";
    private boolean minimize = false;
    /**
     * Set to true while a delayed scroll after a configuration change or restore is pending, and
     * cleared when that scroll runs.
     */
    boolean config_change = false;
    @InjectPresenter
    FwcPlayersClubPresenter mPresenter;
    private FwcPlayersClubAdapter adapter;
    private ArrayList<BaseObject> list;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Index of the first visible item, kept current by the scroll listener; only values above 0
     * trigger the re-scrolls and the load-flag handling.
     */
    private int scroll_pos;
    /**
     * Static, so the saved layout state is shared by every instance of this fragment class.
     */
    private static Bundle mBundleRecyclerViewState;
    private final String KEY_RECYCLER_STATE = "recycler_state";
    private Parcelable mListState = null;
    private int id_club;

    /**
     * Builds the argument bundle that onCreate reads back under ID_CLUB.
     */
    public static Bundle getBundleArgument(int id_club) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID_CLUB, id_club);
        return bundle;
    }

    public static FwcPlayersClubFragment getNewInstance(int id_club) {
        FwcPlayersClubFragment fragment = new FwcPlayersClubFragment();
        fragment.setArguments(getBundleArgument(id_club));
        return fragment;
    }

    public static FwcPlayersClubFragment getNewInstance(Bundle arg) {
        FwcPlayersClubFragment fragment = new FwcPlayersClubFragment();
        // A null bundle leaves the fragment without arguments, so onCreate falls back to club id
        // 0.
        if (arg != null) {
            fragment.setArguments(arg);
        }
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        // The load flag is set on a restore with a saved position, so a pull-to-refresh cannot
        // start a request before the saved scroll position is reapplied.
        if (savedInstanceState != null) {
            long saved_time = savedInstanceState.getLong(SAVED_TIME);
            // The restored list already holds the items shown before, which is why
            // onActivityCreated makes no request in this case.
            list = savedInstanceState.getParcelableArrayList(LIST);
            scroll_pos = savedInstanceState.getInt(POSITION);
            if (scroll_pos > 0)
                mPresenter.setLoadState(true);
        } else {
            list = new ArrayList<>();
        }
        // Falls back to 0 when there are no arguments or no ID_CLUB key.
        id_club = getArguments() != null ? getArguments().getInt(ID_CLUB, 0) : 0;
        // The adapter gets the same list variable that onLoadData and onError later clear and
        // refill before calling notifyDataSetChanged.
        adapter = new FwcPlayersClubAdapter(getActivity(), list, adapterClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        View v = inflater.inflate(R.layout.fragment_fwc2018_club_players, container, false);
        recyclerView = v.findViewById(R.id.recyclerView);
        swipeRefresh = v.findViewById(R.id.swipeRefresh);
        // initControls needs the adapter from onCreate and both views just looked up.
        initControls();
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");
        if (savedInstanceState == null) {
            // The Loader item at index 0 stays until onLoadData or onError replaces the whole
            // list.
            list.add(0, new Loader());
            adapter.notifyItemInserted(0);
            // Only a fresh start requests data; a restore relies on the saved list.
            mPresenter.getPlayersClub(id_club);
        } else if (scroll_pos > 0) {
            // Also lowers the load flag after 100 ms, separately from the post in initControls;
            // whichever runs re-enables pull-to-refresh.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.setLoadState(false);
                }
            }, 100);
        }
    }

    private void initControls() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // The scroll is posted so it runs after the current pass, with the adapter already
        // attached; the load flag is lowered right after it.
        if (scroll_pos > 0) {
            Handler h = new Handler();
            h.post(new Runnable() {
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
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Only the first visible position is kept; scrolling back to the top stores 0, and
                // an empty list gives -1, and both values turn off the later re-scrolls.
                scroll_pos = firstVisibleItemPosition;
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh while a request or restore is in progress is ignored, not queued.
                if (!mPresenter.getLoadState()) mPresenter.getPlayersClub(id_club);
                // The spinner is hidden at once whether or not a request started; the results
                // arrive later through onLoadData.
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
    public void onLoadData(ArrayList<Player> result) {
        // Replaces the whole list, including a Loader or error item, with the players in the order
        // given.
        list.clear();
        list.addAll(result);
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
    public void onError(ErrorItem error) {
        // The error becomes the only item in the list, so the adapter shows it in place of any
        // players.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        // Back is always reported as handled, and the presenter decides what follows.
        mPresenter.back();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume scroll_pos");
        // Scrolls again 200 ms after resume whenever a position above 0 is known.
        if (scroll_pos > 0) {
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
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
        // A new bundle replaces the previous one on every pause.
        mBundleRecyclerViewState = new Bundle();
        mListState = recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
        // The whole list is written, so BaseObject must be Parcelable for this call to compile.
        outState.putParcelableArrayList(LIST, list);
        outState.putLong(SAVED_TIME, System.currentTimeMillis());
        outState.putInt(POSITION, scroll_pos);
    }

    private OnClickItem adapterClickListener = new OnClickItem() {
        // Item clicks are received and ignored.
        @Override
        public void onItemClick(BaseObject o, int position, int pos) {

        }
    };

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onSchedule() {
        // Scrolls only when a position above 0 is known and, checked when the runnable runs 200 ms
        // later, no load is in progress.
        if (scroll_pos > 0) {
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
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
        // Only a switch to portrait reapplies the scroll; in landscape config_change stays true
        // until a later portrait change or restore clears it.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                    config_change = false;
                }
            }, 50);
        }
    }

    /**
     * Unlike the other re-scrolls this one does not check scroll_pos, so a position of 0 scrolls
     * to the top; after 10 ms it also re-enables the list through minimize(false).
     */
    public void restore() {
        config_change = true;
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                config_change = false;
                minimize(false);
            }
        }, 10);
    }

    /**
     * Passing true disables the RecyclerView; restore calls this with false.
     */
    public void minimize(boolean minimize) {
        this.minimize = minimize;
        recyclerView.setEnabled(!minimize);
    }

}
