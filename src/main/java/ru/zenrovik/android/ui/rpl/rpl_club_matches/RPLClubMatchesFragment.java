/*
 * Shows a club's matches in a tournament as a paged list with pull-to-refresh. Arguments fix the
 * club, tournament, theme and alias. onCreate builds the themed adapter over the list field, and
 * onCreateView wires the RecyclerView. onActivityCreated starts the first request with a Loader
 * placeholder. The presenter answers through onLoadData or onError, which edit the list and notify
 * the adapter. Scrolling to a trailing Loader asks for the next page, and the presenter's load
 * flag gates new requests.
 */
package ru.zenrovik.android.ui.rpl.rpl_club_matches;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.rpl.rpl_club_matches.adapter.RPLClubMatchesAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class RPLClubMatchesFragment extends BaseFragment implements RPLClubMatchesView {
    private static final String ALIAS = "alias";
    private static final String LIST = "list";
    private static final String POSITION = "position";
    private static final String SAVED_TIME = "saved_time";
    private static final String THEME = "theme";
    private static final String TOURNAMENT_ID = "tournament_id";
    private static final String CLUB_ID = "club_id";

    public static final String TAG = "RPLClubMatchesFragment";

    /**
     * This is static, so every instance of the fragment shares it; each onPause replaces it.
     */
    private static Bundle mBundleRecyclerViewState;
    private boolean minimize = false;

    /**
     * Set by onConfigurationChanged and restore, and cleared by their delayed runnables.
     */
    boolean config_change = false;

    @InjectPresenter
    RPLClubMatchesPresenter mPresenter;

    private ArrayList<BaseObject> list;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private RPLClubMatchesAdapter adapter;

    /**
     * Saved under POSITION; a value above 0 makes initControls scroll to that item.
     */
    private int scroll_pos;
    private int tournament_id;
    private int club_id;
    private String alias;
    private final String KEY_RECYCLER_STATE = "recycler_state";
    private Parcelable mListState = null;

    /**
     * Stays 0 until onCreate reads THEME; if that key is missing, R.style.AppTheme is used, and
     * without any arguments it stays 0.
     */
    private int theme = 0;

    /**
     * The keys must match those read in onCreate. A missing alias is read back as null and later
     * passed to navigateToRPLMatch.
     */
    public static Bundle getBundleArgument(int tournament_id, int club_id, int theme, String alias) {
        Bundle bundle = new Bundle();
        bundle.putInt(CLUB_ID, club_id);
        bundle.putInt(TOURNAMENT_ID, tournament_id);
        bundle.putInt(THEME, theme);
        bundle.putString(ALIAS, alias);
        return bundle;
    }

    public static RPLClubMatchesFragment getNewInstance(int tournament_id, int club_id, int theme, String alias) {
        Bundle bundle = getBundleArgument(tournament_id, club_id, theme, alias);

        RPLClubMatchesFragment f = new RPLClubMatchesFragment();
        f.setArguments(bundle);

        return f;
    }

    public static RPLClubMatchesFragment getNewInstance(Bundle data) {
        RPLClubMatchesFragment f = new RPLClubMatchesFragment();

        // Supply bundle as an argument.
        if (data != null) {
            f.setArguments(data);
        }
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        if (getArguments() != null) {
            club_id = getArguments().getInt(CLUB_ID, 0);
            tournament_id = getArguments().getInt(TOURNAMENT_ID, 0);
            theme = getArguments().getInt(THEME, R.style.AppTheme);
            alias = getArguments().getString(ALIAS);
        }

        list = new ArrayList<>();

        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), theme);
        adapter = new RPLClubMatchesAdapter(ctw, list, adapterClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");

        LayoutInflater lInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), theme));
        View view;

        if (getView() != null) {
            view = getView();
        } else {
            view = lInflater.inflate(R.layout.fragment_fwc2018_match_players, container, false);
        }

        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);

        this.initControls();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");

        // A size of 0 or 1 means nothing has loaded yet, because a lone Loader, Empty or error
        // item gives size 1. A longer list kept by this instance is reused when the view is
        // recreated, without a new request.
        if (list.size() <= 1) {
            Log.d(TAG, "load data");
            list.clear();
            list.add(0, new Loader());
            adapter.notifyItemInserted(0);
            mPresenter.getMatches(1, tournament_id, club_id);
        }
    }

    @Override
    public void onStartLoad() {
    }

    @Override
    public void onStopLoadLoad() {
    }

    private void initControls() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        // Posting defers the scroll until the current main-thread work, including this view setup,
        // has finished; the runnable then clears the presenter's load flag.
        if (scroll_pos > 0) {
            new android.os.Handler().post(new Runnable() {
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

                if (list != null && list.size() > 0 && recyclerView.getLayoutManager() != null) {
                    // Example: with 20 games plus a trailing Loader, the size is 21, so a last
                    // visible position of 20 equals size - 1. The item there is LOADER, so getNext
                    // is called unless a load is running.
                    int last_pos = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                    // 8 is the object type of the loader item at the end of the list
                    if (list.size() - 1 == last_pos && list.get(last_pos).getObjectType() == ObjectTypes.LOADER) {
                        // While the presenter reports a load in progress, further scroll events
                        // send no more getNext calls.
                        if (!mPresenter.getLoadState()) {
                            mPresenter.getNext();
                        }
                    }
                }
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1, but only when no load is running.
                if (!mPresenter.getLoadState()) {
                    mPresenter.getMatches(1, tournament_id, club_id);
                }

                // The spinner is hidden on the next main-thread turn in either case, without
                // waiting for the response.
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
    public void onLoadData(ArrayList<SecondScreenGame> o, boolean append, boolean has_next) {
        // start is the index the first new item takes, and it is used for the range notification
        // when append is true.
        int start = list.size();

        try {
            if (o != null && o.size() > 0) {
                adapter.removeExtends();
                list.addAll(o);

                if (!has_next) {
                    list.add(new Loader());
                }
            } else {
                adapter.removeExtends();

                // Checked after removeExtends, so the Empty placeholder is added only if the list
                // then holds nothing.
                if (list.size() <= 0) {
                    list.clear();
                    list.add(new Empty("", "На данный момент информации нет", R.drawable.ic_chart));
                }
            }

            // When append is false the whole list is redrawn; when it is true only the range from
            // start is announced.
            if (!append) {
                adapter.notifyDataSetChanged();
            } else {
                if (o != null) {
                    adapter.notifyItemRangeInserted(start, has_next ? o.size() - 1 : o.size());
                }
            }
        } finally {
            // The finally block runs even if the updates above throw, so 100 ms later on the main
            // looper the load flag is cleared and the spinner hidden.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.setLoadState(false);
                    swipeRefresh.setRefreshing(false);
                }
            }, 100);
        }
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
        // An error replaces the whole list with the error item, so earlier pages are dropped. The
        // resulting size of 1 makes onActivityCreated request page 1 again if the view is
        // recreated.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true marks the back press as handled once the presenter has been told to go
        // back.
        mPresenter.back();
        return true;
    }

    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int type, int position) {
            switch (type) {
                case ButtonsConst.ITEM:
                    // The item is cast to SecondScreenGame, so ITEM clicks must come only from
                    // match rows.
                    mPresenter.navigateToRPLMatch(((SecondScreenGame)item).getId(), tournament_id, ((SecondScreenGame)item), theme, alias);
                    break;

                case ButtonsConst.RETRY:
                    // Retry resets the list to a lone Loader and requests page 1 without checking
                    // the load flag.
                    list.clear();
                    list.add(0, new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.getMatches(1, tournament_id, club_id);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume scroll_pos");

        if (scroll_pos > 0) {
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 200);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.d(TAG, "onPause");
        // The new Bundle holds the layout manager's saved scroll state under KEY_RECYCLER_STATE.
        mBundleRecyclerViewState = new Bundle();
        mListState = recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
        // putParcelableArrayList requires every BaseObject in the list to be Parcelable.
        // SAVED_TIME records the save time in epoch milliseconds.
        outState.putParcelableArrayList(LIST, list);
        outState.putLong(SAVED_TIME, System.currentTimeMillis());
        outState.putInt(POSITION, scroll_pos);
    }

    @Override
    public void onSchedule() {
        if (scroll_pos > 0) {
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getLoadState();
                }
            }, 200);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        config_change = true;
        super.onConfigurationChanged(newConfig);

        Log.d(TAG, "onConfigurationChanged");

        // Only a switch to portrait restores scroll_pos, 50 ms later, and clears config_change.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                    config_change = false;
                }
            }, 50);
        }
    }

    /**
     * Sets config_change, then 10 ms later on the current thread's looper clears it and re-enables
     * the list through minimize(false).
     */
    public void restore() {
        config_change = true;

        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                config_change = false;
                minimize(false);
            }
        }, 10);
    }

    public void minimize(boolean state) {
        minimize = state;
        recyclerView.setEnabled(!state);
    }
}
