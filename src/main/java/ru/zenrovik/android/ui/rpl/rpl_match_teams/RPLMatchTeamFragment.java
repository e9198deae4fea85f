/*
 * Shows a match's team player list in a themed, swipe-refreshable RecyclerView and serves as the
 * view for RPLMatchTeamPresenter. Arguments carry the match id, a theme resource and, optionally,
 * the match as JSON. onCreate reads them, restores any saved list and scroll position, and builds
 * the adapter over that shared list. onActivityCreated either keeps a restored list or shows a
 * Loader and asks the presenter for players, whose answer arrives in onLoadData or onError. The
 * first visible row is tracked while scrolling and re-applied after resume, schedule, rotation and
 * restore, with the presenter's load state gating refreshes and some re-scrolls.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_teams;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.gson.Gson;

import java.util.ArrayList;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.fwc.Players;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.rpl.rpl_match_teams.adapters.RPLMatchTeamAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class RPLMatchTeamFragment extends BaseFragment implements RPLMatchTeamView {

    public static final String TAG 					= "RPLMatchTeamFragment";
    /**
     * MATCH_ID, THEME and MATCH are argument keys; LIST, POSITION and SAVED_TIME are keys in the
     * saved instance state.
     */
    private static final String MATCH 				= "match";
    private static final String MATCH_ID 			= "match_id";
    private static final String THEME		 		= "theme";
    private static final String SAVED_TIME 			= "saved_time";
    private static final String LIST 				= "list";
    private static final String POSITION 			= "position";

    private RecyclerView				recyclerView;
    private RPLMatchTeamAdapter 		adapter;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by a
     * notify call on adapter.
     */
    private ArrayList<BaseObject> 		list;
    private SwipeRefreshLayout 			swipeRefresh;
    private SecondScreenGame match;
    private String							match_id;

    /**
     * Index of the first visible row, updated on each scroll; a value of 0 skips all the restore
     * scrolls.
     */
    private int 							scroll_pos;
    private boolean 				minimize = false;

    /**
     * Set while a rotation or restore re-scroll is pending and cleared when that scroll runs.
     */
    boolean config_change = false;

    @InjectPresenter
    RPLMatchTeamPresenter      		mPresenter;

    private final String KEY_RECYCLER_STATE = "recycler_state";
    private static Bundle mBundleRecyclerViewState;
    private Parcelable mListState = null;
    private int theme = 0;

    /**
     * Left empty; progress is shown by the Loader row added in onActivityCreated and on retry.
     */
    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    /**
     * The match is serialized with Gson and left out when null, in which case onCreate leaves the
     * match field null.
     */
    public static Bundle getBundleArgument(String id, SecondScreenGame match, int theme){
        Bundle bundle = new Bundle();
        bundle.putString(MATCH_ID, id);
        bundle.putInt(THEME, theme);
        if(match != null){
            Gson gson = new Gson();
            bundle.putString(MATCH, gson.toJson(match));
        }
        return bundle;
    }

    public static RPLMatchTeamFragment getNewInstance(String id, SecondScreenGame match, int theme) {
        RPLMatchTeamFragment fragment  = new RPLMatchTeamFragment();
        fragment.setArguments(getBundleArgument(id, match, theme));
        return fragment;
    }

    /**
     * With a null bundle no arguments are set, so onCreate leaves match_id null and theme at 0.
     */
    public static RPLMatchTeamFragment getNewInstance(Bundle bundle) {
        RPLMatchTeamFragment fragment  	= new RPLMatchTeamFragment();

        if(bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate");

        // A restored list is reused instead of fetched again. With a saved position the load state
        // stays true until the scroll position has been restored, which holds off swipe-refresh
        // fetches.
        if (savedInstanceState != null) {
            savedInstanceState.getLong(SAVED_TIME);
            list 			= savedInstanceState.getParcelableArrayList(LIST);
            scroll_pos 		= savedInstanceState.getInt(POSITION);
            if (scroll_pos > 0)
                mPresenter.setLoadState(true);
        } else {
            list 					= new ArrayList<>();
        }

        if(getArguments() != null) {
            match_id 		= getArguments().getString(MATCH_ID, "");
            // A missing THEME key falls back to R.style.AppTheme, and a missing MATCH_ID gives an
            // empty string.
            theme 			= getArguments().getInt(THEME, R.style.AppTheme);

            String json		= getArguments().getString(MATCH);
            Gson gson		= new Gson();
            // An absent or empty JSON string leaves match null; the player click handler then
            // passes an empty team title.
            if(!TextUtils.isEmpty(json)) match = gson.fromJson(json, SecondScreenGame.class);

        }

        // The adapter is built before any view exists, so the list restored above is the first
        // thing it shows.
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(getActivity(), theme);
        adapter = new RPLMatchTeamAdapter(contextWrapper, list, adapterClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d(TAG, "onCreate");

        // Inflating through a cloned inflater applies the theme from the arguments to the layout's
        // widgets.
        LayoutInflater themeInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), theme));

        View rootView;

        // If the fragment already has a view, it is reused rather than inflated again.
        if(getView() != null) {
            rootView = getView();
        } else {
            rootView = themeInflater.inflate(R.layout.fragment_fwc2018_match_players, container, false);
        }

        recyclerView	 		= (RecyclerView) 		rootView.findViewById(R.id.recyclerView);
        swipeRefresh	 		= (SwipeRefreshLayout) 	rootView.findViewById(R.id.swipeRefresh);

        // initControls needs the two views just looked up and the adapter from onCreate.
        initControls();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(TAG, "onActivityCreated");

        // A restored list with more than one row is kept without a new request. For example, 12
        // saved rows with scroll_pos 5 are shown again, and the load state is released 100 ms
        // later. A restored single row, such as the empty placeholder or an error, is treated like
        // no state and fetched again.
        if (savedInstanceState != null && list.size() > 1) {
            if(scroll_pos > 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.setLoadState(false);
                    }
                }, 100);
            }
        } else {

            // The Loader goes in at index 0, ahead of any single restored row; onLoadData or
            // onError later clears the whole list.
            list.add(0, new Loader());
            adapter.notifyItemInserted(0);

            mPresenter.getPlayersMatch(match_id);
        }
    }

    private void initControls() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        // Posting defers the scroll until after the first layout; clearing the load state
        // afterwards lets swipe refresh fetch again.
        if(scroll_pos > 0) {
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
                // Kept current so that onSaveInstanceState and the delayed re-scrolls use the
                // latest top row.
                scroll_pos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A pull made while the presenter reports loading is dropped rather than starting
                // a second request.
                if(!mPresenter.getLoadState()) {
                    mPresenter.getPlayersMatch(match_id);
                }

                // The spinner is hidden straight away, whether or not a request started.
                swipeRefresh.post(new Runnable(){
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });
            }
        });
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> result) {
        list.clear();

        // A null or empty result shows a single Empty placeholder row instead of a blank list.
        if(result != null && result.size() > 0) {
            list.addAll(result);
        } else {
            list.add(new Empty("", "На данный момент информации нет", R.drawable.ic_stats));
        }

        adapter.notifyDataSetChanged();
        stopRefresh();
    }

    private void stopRefresh() {
        swipeRefresh.post(new Runnable(){
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onError(ErrorItem error) {
        // The whole list is replaced by the one error item; the RETRY click action later clears it
        // and fetches again.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true marks the back press as handled, and the presenter decides where to go.
        mPresenter.back();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume scroll_pos");
        // Waits 200 ms so the rows are laid out before scrolling back to the saved position.
        if(scroll_pos > 0) {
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

        mBundleRecyclerViewState 	= new Bundle();
        // Captures the layout manager's state into the static bundle, which is shared by every
        // instance of this fragment.
        mListState 					= recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);

        // Stops any visible refresh spinner while the fragment is paused.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");

        // putParcelableArrayList requires BaseObject rows to be Parcelable; onCreate reads LIST
        // and POSITION back from this bundle.
        outState.putParcelableArrayList(LIST, list);
        outState.putLong(SAVED_TIME, System.currentTimeMillis());
        outState.putInt(POSITION, scroll_pos);
    }

    @Override
    public void onSchedule() {
        // Unlike onResume, this delayed scroll is skipped while the presenter still reports a load
        // in progress.
        if(scroll_pos > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!mPresenter.getLoadState()) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                    }
                }
            }, 200);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Set before the superclass call; only the portrait branch below clears it, after its 50
        // ms re-scroll, so other orientations leave it set.
        config_change = true;

        super.onConfigurationChanged(newConfig);

        Log.d(TAG, "onConfigurationChanged");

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

    /* ---------------- Сброс на дефолтные размеры ------------------ */
    public void restore() {
        // Re-scrolls to the saved row after 10 ms, then clears config_change and re-enables the
        // list through minimize(false).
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
    /* -------------- Конец Сброс на дефолтные размеры ---------------- */

    public void minimize(boolean state) {

        // While minimized, the RecyclerView is disabled; restore reverses this.
        this.minimize = state;

        recyclerView.setEnabled(!state);
    }

    /* ------------------------- CLICK LISTENER --------------------------- */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int action, int tab) {

            // 1: refresh, 29: home team player, 30: away team player
            switch (action) {
                case ButtonsConst.RETRY:

                    // Clearing first removes the old error item; a loader shows during the new fetch.
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();

                    mPresenter.getPlayersMatch(match_id);
                    break;
                case ButtonsConst.HOME:
                    // The item must be a Players row. The player id comes from its home side and
                    // the title from the match's home team, or is empty when match is null; AWAY
                    // mirrors this for the away side.
                    mPresenter.navigateToRPLPlayer(((Players)item).getHomePlayer().getId(), match != null ? match.getHome_team().getTitle() : "", theme);
                    break;
                case ButtonsConst.AWAY:
                    mPresenter.navigateToRPLPlayer(((Players)item).getAwayPlayer().getId(), match != null ? match.getAway_team().getTitle() : "", theme);
                    break;
            }
        }
    };
    /* --------------------- END CLICK LISTENER --------------------------- */
}
