/*
 * Shows the form data for one match in a themed list. The arguments supply a match id and a theme,
 * the presenter fetches the form, and the view callbacks rewrite one list that is handed to the
 * adapter. That list holds a Loader, an Empty placeholder, an ErrorItem, or the home and away
 * entries of the response, and each change is followed by notifyDataSetChanged. A scroll listener
 * records the first visible row in scroll_pos, and onSchedule, configuration changes and restore
 * scroll back to it after short delays. config_change pauses that listener while a restore is
 * pending, so scrolls caused by layout don't overwrite the saved position.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_form;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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
import ru.zenrovik.android.models.tournament.FormResponse;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.rpl.rpl_match_form.adapters.RPLMatchFormAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class RPLMatchFormFragment extends BaseFragment implements RPLMatchFormView {
    public static final String TAG = "FwcGroupsFragment";
    private static final String LIST = "list";
    private static final String SAVED_TIME = "saved_time";
    private static final String POSITION = "position";
    private static final String THEME = "theme";
    private static final String MATCH_ID = "match_id";
    /**
     * Static, so the last saved layout state outlives this fragment instance; onPause replaces it
     * each time.
     */
    private static Bundle mBundleRecyclerViewState;

    private Parcelable mListState = null;
    private final String KEY_RECYCLER_STATE = "recycler_state";
    private String match_id;
    private int theme = 0;

    private ArrayList<BaseObject> list;
    private RPLMatchFormAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private boolean minimize = false;

    private int scroll_pos;
    /**
     * True while a scroll restore is pending; during that time the scroll listener leaves
     * scroll_pos alone.
     */
    boolean config_change = false;

    @InjectPresenter
    RPLMatchFormPresenter mPresenter;

    /**
     * Packs the match id and the theme style resource under the keys that onCreate reads back.
     */
    public static Bundle getBundleArgument(String match_id, int theme) {
        Bundle args = new Bundle();
        args.putString(MATCH_ID, match_id);
        args.putInt(THEME, theme);
        return args;
    }

    public static RPLMatchFormFragment getNewInstance(String match_id, int theme) {
        RPLMatchFormFragment fragment = new RPLMatchFormFragment();
        fragment.setArguments(getBundleArgument(match_id, theme));
        return fragment;
    }

    /**
     * A null bundle leaves the arguments unset, so onCreate keeps match_id null and theme 0.
     */
    public static RPLMatchFormFragment getNewInstance(Bundle args) {
        RPLMatchFormFragment fragment = new RPLMatchFormFragment();
        if(args != null)
            fragment.setArguments(args);
        return fragment;
    }


    public RPLMatchFormFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        if (savedInstanceState != null) {
            savedInstanceState.getLong(SAVED_TIME);
        }
        if (getArguments() != null) {
            // A missing key gives "" for the id and R.style.AppTheme for the theme, but only when
            // an arguments bundle exists at all.
            match_id = getArguments().getString(MATCH_ID, "");
            theme = getArguments().getInt(THEME, R.style.AppTheme);
        }
        list = new ArrayList<>();
        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), theme);
        // list is handed to the adapter here, and after that the fragment only changes it in
        // place, each time followed by notifyDataSetChanged.
        adapter = new RPLMatchFormAdapter(ctw,list, adapterClickListener);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        LayoutInflater cloneInContext;
        View view;
        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), theme);
        cloneInContext = inflater.cloneInContext(ctw);
        // An existing view is reused rather than inflated again; in both cases the widgets are
        // looked up and initControls runs on every call.
        if(getView() != null) {
            view = getView();
        } else {
            view = cloneInContext.inflate(R.layout.fragment_game_highlight, container, false);
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        initControls();
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");
        // Size 0 or 1 means nothing is loaded or only one Loader, Empty or ErrorItem row is shown,
        // so a fresh load starts; a successful form leaves two rows and is kept when the view is
        // recreated.
        if (list.size() <= 1) {
            list.clear();
            list.add(0, new Loader());
            adapter.notifyDataSetChanged();
            mPresenter.getForm(match_id);
        }
    }

    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int type, int position) {
            // Only the RETRY type reacts, by showing a single Loader and requesting the form
            // again; other click types are ignored.
            if (type == ButtonsConst.RETRY) {
                list.clear();
                list.add(new Loader());
                adapter.notifyDataSetChanged();
                mPresenter.getForm(match_id);
            }
        }
    };


    private void initControls() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(
                getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Position is tracked only outside restores; for example, if a scroll leaves row 5
                // at the top, scroll_pos becomes 5.
                if(!config_change) {
                    scroll_pos = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A new request starts only if none is marked in progress, and the spinner is
                // reset either way, posted so it runs after this callback returns.
                if(!mPresenter.getLoadState()) {
                    mPresenter.getForm(match_id);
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
    public void onLoadData(FormResponse result) {
        list.clear();
        // A null result, which the presenter sends for a successful response with no body, shows
        // the Empty placeholder.
        if (result == null) {
            list.add(new Empty("", "На данный момент информации нет", R.drawable.ic_chart));
        } else if(result.getResult().getHome() != null && result.getResult().getAway() != null &&
                ((result.getResult().getHome().getResults() == null || result.getResult().getHome().getResults().size() <= 0) &&
                (result.getResult().getAway().getResults() == null || result.getResult().getAway().getResults().size() <= 0))) {
            // The placeholder also appears when home and away are both present but neither has any
            // results; in any other case both sides are added as rows.
            list.add(new Empty("", "На данный момент информации нет", R.drawable.ic_chart));
        } else {
            list.add(result.getResult().getHome());
            list.add(result.getResult().getAway());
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

    @Override
    public void onStartLoad() {
    }

    @Override
    public void onStopLoadLoad() {
    }

    @Override
    public void onError(ErrorItem error) {
        // The ErrorItem becomes the only row, so onActivityCreated starts a new load the next time
        // the view is created.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true reports the back press as handled here and leaves navigation to the
        // presenter.
        mPresenter.back();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume " + "scroll_pos");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        mBundleRecyclerViewState = new Bundle();
        // Saves the layout manager's scroll state into the static bundle; recyclerView is set only
        // in onCreateView, so that must have run first.
        mListState = recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);
        // Clears the presenter's load flag even while a request may still be running, so after
        // resuming, swipe refresh and onSchedule are not held back by it.
        mPresenter.setLoadState(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState
    ) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
        // putParcelableArrayList compiles only because BaseObject is Parcelable; the current rows
        // are written together with a timestamp and scroll_pos.
        outState.putParcelableArrayList(LIST, list);
        outState.putLong(SAVED_TIME, System.currentTimeMillis());
        outState.putInt(POSITION, scroll_pos);
    }

    @Override
    public void onSchedule() {
        // Position 0 is already the top, so nothing is scheduled; otherwise the list jumps back to
        // scroll_pos 200 ms later, unless a load is marked in progress.
        if(scroll_pos > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!mPresenter.getLoadState()) {
                        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                        llm.scrollToPositionWithOffset(scroll_pos, 0);
                    }
                }
            }, 200);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // Set before anything else so scroll events fired by the new layout don't replace
        // scroll_pos.
        config_change = true;
        super.onConfigurationChanged(config);
        Log.d(TAG, "onConfigurationChanged");
        // Only portrait schedules the 50 ms scroll back and clears config_change; for any other
        // orientation the flag stays true, which freezes scroll_pos until restore or a later
        // change to portrait.
        if(config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    llm.scrollToPositionWithOffset(scroll_pos, 0);
                    config_change = false;
                }
            }, 50);
        }
    }

    public void restore() {
        config_change = true;
        // After 10 ms, scrolls back to scroll_pos, turns position tracking back on and
        // un-minimizes the list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                llm.scrollToPositionWithOffset(scroll_pos, 0);
                config_change = false;
                minimize(false);
            }
        }, 10);
    }

    public void minimize(boolean minimize) {
        this.minimize = minimize;
        // A minimized list is disabled, and minimize(false) enables it again.
        recyclerView.setEnabled(!minimize);
    }
}
