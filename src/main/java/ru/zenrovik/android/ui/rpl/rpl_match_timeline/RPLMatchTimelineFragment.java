/*
 * Shows a match's event timeline in a pull-to-refresh list and keeps the reading position across
 * reloads and layout changes. The fragment owns one list that its adapter also reads, and every
 * callback from RPLMatchTimelinePresenter (onLoadData, onError) or from the user rewrites that
 * list and then calls notifyDataSetChanged. Each onResume shows a loader and asks the presenter
 * for the timeline. A scroll listener records the first visible row in scroll_pos, and delayed
 * tasks scroll back to it after layout, orientation or restore events, with config_change stopping
 * the listener from overwriting the position meanwhile.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_timeline;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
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
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.rpl.rpl_match_timeline.adapters.RPLMatchTimelineAdapter;

public class RPLMatchTimelineFragment extends BaseFragment implements RPLMatchTimelineView {

    @InjectPresenter
    RPLMatchTimelinePresenter mPresenter;

    public static final String TAG = "RPLMatchTimelineFragment";
    private RecyclerView recyclerView = null;
    private SwipeRefreshLayout swipeRefresh = null;

    private static final String MATCH_ID = "match_id";
    private static final String THEME = "theme";
    private static final String LIST = "list";
    private static final String SAVED_TIME = "saved_time";
    private static final String POSITION = "position";

    private String match_id;

    private RPLMatchTimelineAdapter adapter;
    private ArrayList<BaseObject> list;

    /**
     * Index of the first visible row as last recorded by the scroll listener; at 0, initControls
     * and onSchedule do no restore scroll.
     */
    private int scroll_pos;
    private static Bundle mBundleRecyclerViewState;
    private boolean minimize = false;

    /**
     * True while a delayed scroll back to scroll_pos is pending, so scroll events caused by
     * relayout are not saved as the new position.
     */
    boolean config_change = false;

    private final String KEY_RECYCLER_STATE = "recycler_state";
    private Parcelable mListState = null;

    private int theme = 0;

    /**
     * Builds the arguments that onCreate reads back: the match id used for requests and the theme
     * resource used to wrap the context for the adapter and the inflater.
     */
    public static Bundle getBundleArgument(String match_id, int theme) {
        Bundle bundle = new Bundle();

        bundle.putString(MATCH_ID, match_id);
        bundle.putInt(THEME, theme);

        return bundle;
    }

    public static RPLMatchTimelineFragment getNewInstance(String match_id, int theme) {
        RPLMatchTimelineFragment fragment = new RPLMatchTimelineFragment();

        fragment.setArguments(getBundleArgument(match_id, theme));

        return fragment;
    }

    /**
     * With a null bundle the fragment gets no arguments, so onCreate leaves match_id null and
     * theme 0.
     */
    public static RPLMatchTimelineFragment getNewInstance(Bundle bundle) {
        RPLMatchTimelineFragment fragment = new RPLMatchTimelineFragment();

        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate");

        // Created once here and handed to the adapter, so later code must edit this same object
        // rather than replace it, or the adapter stops seeing changes.
        list = new ArrayList<>();

        if (getArguments() != null) {
            match_id = getArguments().getString(MATCH_ID, "");
            // Falls back to the app theme only when arguments exist but carry no theme.
            theme = getArguments().getInt(THEME, R.style.AppTheme);
        }

        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), theme);

        adapter = new RPLMatchTimelineAdapter(ctw, list, adapterClickListener);
    }

    /*
     * Обработчик нажатий на элементы списка: действие 1 перезагружает ленту событий
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject invoker, int action, int position) {
            // Action 1 replaces the list with a loader while the request runs.
            if (action == ButtonsConst.RETRY) {
                list.clear();
                list.add(new Loader());
                adapter.notifyDataSetChanged();
                mPresenter.getTimeLine(match_id);
            }
        }
    };

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Override interfaces methods

    public RPLMatchTimelineFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        Log.d(TAG, "onCreate");

        // Cloning the inflater with the themed context makes the layout pick up the chosen theme
        // instead of the activity's.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), theme));

        View view = null;

        if(getView() == null)
            view = inflater.inflate(R.layout.fragment_game_timeline, container, false);
        else
            view = getView();

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);

        initControls();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(TAG, "onActivityCreated");
    }

    private void initControls() {
        // RecyclerView
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        // When a position is known, this posts to the main thread so the scroll runs after the
        // current layout pass, and then clears the presenter's load flag so refresh and onSchedule
        // are no longer held back by it.
        if(scroll_pos > 0) {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();

                    llm.scrollToPositionWithOffset(scroll_pos, 0);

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

                // The position is saved only outside config changes, so relayout after rotation
                // does not replace the row the user was reading.
                if(!config_change)
                    scroll_pos = firstVisibleItem;
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh while a request is still running starts no second request; the spinner
                // is stopped either way.
                if(!mPresenter.getLoadState()) {
                    mPresenter.getTimeLine(match_id);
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
    public void onLoadData(ArrayList<BaseObject> newList) {
        list.clear();

        // A null or empty result is replaced by one Empty row, so the list never renders blank.
        if(newList != null && newList.size() > 0)
            list.addAll(newList);
        else
            list.add(new Empty("", "На данный момент информации нет", R.drawable.ic_stats));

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
    public void onError(ErrorItem errorItem){
        list.clear();
        list.add(errorItem);

        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true marks the back press as handled here; the presenter's back decides the
        // navigation.
        mPresenter.back();

        return true;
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

        Log.d(TAG, "onResume scroll_pos");

        // Reloads on every resume, first replacing the content with a single loader row so stale
        // rows are not shown during the request.
        list.clear();
        list.add(0, new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getTimeLine(match_id);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");

        mBundleRecyclerViewState = new Bundle();
        mListState = recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);

        // Stops the spinner so it is not left running when the fragment comes back.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");

        // Stores the rows, the save time in milliseconds and scroll_pos; putParcelableArrayList
        // accepts the list directly because its BaseObject items are Parcelable.
        outState.putParcelableArrayList(LIST, list);
        outState.putLong(SAVED_TIME, System.currentTimeMillis());

        outState.putInt(POSITION, scroll_pos);
    }

    @Override
    public void onSchedule() {
        // Waits 200 ms before restoring scroll_pos and skips the scroll if a load is running at
        // that moment, when the list holds only the loader row.
        if(scroll_pos > 0) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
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
    public void onConfigurationChanged(Configuration newConfig) {
        // Set before the super call so no scroll event from the new layout overwrites scroll_pos;
        // only the portrait branch clears it again, 50 ms later, after scrolling back.
        config_change = true;
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");

        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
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
        // Same guard as in onConfigurationChanged; after 10 ms the position is reapplied, the
        // guard is cleared and the list is enabled again through minimize(false).
        config_change = true;

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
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

        // The flag is stored, but the only effect here is that a minimized list is disabled.
        recyclerView.setEnabled(!minimize);
    }
}
