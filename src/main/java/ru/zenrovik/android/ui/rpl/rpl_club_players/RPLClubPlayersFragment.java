/*
 * Shows a club's players for one tournament as a themed list with pull to refresh, and hands the
 * work to RPLClubPlayersPresenter. onCreate reads the arguments packed by getBundleArgument and
 * builds the adapter over the list field; onCreateView binds the views, and onActivityCreated
 * shows a Loader row and starts the first request. The presenter answers through the view methods:
 * onLoadData puts a header row before the players or shows an Empty row, and onError replaces the
 * list with the error row. Adapter clicks either open a player or retry the request, and swipe
 * refresh asks again only while no load is running.
 */
package ru.zenrovik.android.ui.rpl.rpl_club_players;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.fwc.Player;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.rpl.rpl_club_players.adapter.RPLClubPlayersAdapter;
import ru.zenrovik.android.widgets.decorations.SpecSpacesItemDecoration;

public class RPLClubPlayersFragment extends BaseFragment implements RPLClubPlayersView {

    public static final String TAG="RPLClubPlayersFragment";

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;

    private RPLClubPlayersAdapter adapter;

    /**
     * Read in initControls, where only a value above zero posts a reset of the presenter's load
     * flag.
     */
    private int scroll_pos;

    /**
     * Passed on when a player is opened, and within this class only setClub assigns it, because
     * onCreate does not read the CLUB argument.
     */
    private String club;
    private int club_id,tournament_id;
    /**
     * Backs the adapter and is created once in onCreate, so each change to it is followed by an
     * adapter notify call.
     */
    private ArrayList<BaseObject> list;

    @InjectPresenter
    RPLClubPlayersPresenter mPresenter;
    private boolean minimize=false;

    /**
     * Static, so every instance of this fragment shares one bundle that outlives any single
     * fragment.
     */
    private static Bundle mBundleRecyclerViewState;

    boolean config_change=false;
    private final String KEY_RECYCLER_STATE = "recycler_state";
    private Parcelable mListState = null;
    private int theme=0;

    private final static String CLUB_ID ="club_id";
    private final static String CLUB="club";
    private static final String THEME = "theme";
    private static final String TOURNAMENT_ID = "tournament";
    private static final String SAVED_TIME = "saved_time";

    /**
     * onCreate reads back the club id, theme and tournament, while the club name is stored under
     * CLUB.
     */
    public static Bundle getBundleArgument(int club_id, String club, int tournament,int theme){
        Bundle args = new Bundle();
        args.putInt(CLUB_ID,club_id);
        args.putString(CLUB,club);
        args.putInt(THEME,theme);
        args.putInt(TOURNAMENT_ID,tournament);
        return args;
    }

    public static RPLClubPlayersFragment getNewInstance(int club_id, String club, int tournament, int theme) {
        RPLClubPlayersFragment fragment = new RPLClubPlayersFragment();
        fragment.setArguments(getBundleArgument(club_id,club,tournament,theme));
        return fragment;
    }

    /**
     * With null args no arguments are set, so onCreate leaves club id, tournament and theme at 0.
     */
    public static RPLClubPlayersFragment getNewInstance(Bundle args) {
        RPLClubPlayersFragment fragment = new RPLClubPlayersFragment();
        if (args!=null)fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG,"onCreate");
        if (savedInstanceState!=null){
             savedInstanceState.getLong(SAVED_TIME);
        }

        list = new ArrayList<>();

        if (getArguments()!=null){
            club_id = getArguments().getInt(CLUB_ID,0);
            // Without a THEME entry the app theme is used, and that theme wraps the activity
            // context for both the adapter and the inflater.
            theme = getArguments().getInt(THEME,R.style.AppTheme);
            tournament_id = getArguments().getInt(TOURNAMENT_ID,0);
        }

        ContextThemeWrapper ctw = new ContextThemeWrapper( getActivity(), theme);
        // The adapter is built once here, so a recreated view reuses it together with the list it
        // holds.
        adapter=new RPLClubPlayersAdapter(ctw,list,adapterClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG,"onCreateView");

        // Cloning the inflater with the themed context makes the layout take the argument theme
        // instead of the activity's.
        inflater = inflater.cloneInContext(new ContextThemeWrapper( getActivity(), theme));

        View view=null;
        // A view the fragment already has is reused rather than inflated again.
        if (getView()!=null){
            view=getView();
        }
        else {
            view = inflater.inflate(R.layout.fragment_fwc2018_match_players,container,false);
        }

        recyclerView=(RecyclerView)view.findViewById(R.id.recyclerView);
        swipeRefresh=(SwipeRefreshLayout)view.findViewById(R.id.swipeRefresh);

        // initControls needs recyclerView and swipeRefresh to be set, so it runs after the
        // lookups.
        initControls();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG,"onActivityCreated");

        list.clear();
        list.add(0, new Loader());
        adapter.notifyItemInserted(0);
        // Runs on every activity creation, whatever the load flag says.
        mPresenter.getPlayers(club_id,tournament_id);

    }

    private void initControls() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL,
                false));
        recyclerView.addItemDecoration(new SpecSpacesItemDecoration( getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height),0,0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        if (scroll_pos>0){
            // The Handler uses the current thread's looper, so the reset runs after the current
            // main-thread work finishes.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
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

            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Skips a new request while one is in flight, so pulling during a load does not
                // stack requests.
                if (!mPresenter.getLoadState()) mPresenter.getPlayers(club_id,tournament_id);
                // The spinner is hidden right after the pull whatever happens, so it never waits
                // for the response.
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
     * For a non-empty result, the HEADER row comes first, so each player sits one position after
     * its index in the given list. A null or empty result becomes a single Empty row.
     */
    @Override
    public void onLoadData(ArrayList<Player> list) {
        this.list.clear();
        if (list!=null && list.size()>0){
            // This row carries nothing but object type HEADER and writes no parcel content.
            this.list.add(new BaseObject() {
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {

                }

                @Override
                public int getObjectType() {
                    return ObjectTypes.HEADER;
                }
            });

            this.list.addAll(list);
        }
        else {
            this.list.add(new Empty("Информации пока нет", "",0));
        }
        // The whole list is swapped, so a full notify is used instead of calls for single items.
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
        // The error row replaces every row, the Loader included.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
    }

    @Override
    public  boolean onBackPressed(){
        // Hands back navigation to the presenter and reports the press as handled in every case.
        mPresenter.back();
        return true;
    }

    private OnClickItem adapterClickListener=new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int action, int position) {
            // 0 - click on a player, 1 - retry after an error
            switch (action){
                case ButtonsConst.ITEM:
                    // The cast relies on the adapter reporting ITEM only for Player rows, and the
                    // club passed on is null unless setClub ran.
                    mPresenter.navigateToRPLPlayer(((Player) object).getId(),club,theme);

                    break;
                case ButtonsConst.RETRY:
                    // Unlike swipe refresh, retry does not check the load flag before asking
                    // again.
                    list.clear();
                    list.add(0,new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.getPlayers(club_id,tournament_id);
                    break;
            }
        }
    };

    @Override
    public void onSchedule() {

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
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG,"onPause");

        // Each pause stores the list's scroll state into the shared static bundle, replacing the
        // state from any earlier pause.
        mBundleRecyclerViewState = new Bundle();
        mListState = recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);
        // Hides any spinner still showing when the fragment leaves the screen.
        swipeRefresh.setRefreshing(false);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG,"onSaveInstanceState");

    }

    /**
     * Call this before a player can be clicked, so that the name is passed on to the player
     * screen.
     */
    public void setClub(String club) {
        this.club = club;
    }

}
