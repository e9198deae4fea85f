/*
 * Shows the groups returned by FwcGroupsPresenter in a vertical RecyclerView inside a
 * SwipeRefreshLayout. On a fresh start it shows a Loader row and asks the presenter for groups;
 * onLoadData or onError then replaces the whole list and stops the spinner. The list and the first
 * visible position are saved in the instance bundle. After recreation the list comes from that
 * bundle without a fetch, while delayed handler posts scroll back to the saved position. The
 * presenter's load flag also blocks pull-to-refresh and onSchedule scrolling while it is set.
 */
package ru.zenrovik.android.ui.fwc2018.groups;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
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
import ru.zenrovik.android.models.fwc.Group;
import ru.zenrovik.android.models.fwc.GroupItem;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.fwc2018.groups.adapters.FwcGroupsAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class FwcGroupsFragment extends BaseFragment implements FwcGroupsView {
    public static final String TAG = "FwcGroupsFragment";
    private static Bundle mBundleRecyclerViewState;
    /**
     * Package-visible so FwcGroupsFragment$$PresentersBinder can assign it. onCreate uses it right
     * after super.onCreate, so binding must have happened by then.
     */
    @InjectPresenter
    FwcGroupsPresenter mPresenter;
    private RecyclerView recyclerView;

    private SwipeRefreshLayout swipeRefresh;
    private FwcGroupsAdapter adapter;
    /**
     * Backing list for the adapter. It is restored from or written to the instance bundle, and
     * onLoadData and onError change it in place before notifying the adapter.
     */
    private ArrayList<BaseObject> list;

    /**
     * First visible adapter position, updated on every scroll and saved under POSITION. A value of
     * zero means no restore scroll is posted.
     */
    private int scroll_pos;
    private static final String SAVED_TIME = "saved_time";
    private static final String POSITION = "position";
    private static final String LIST = "list";
    private boolean minimize = false;
    boolean config_change = false;
    private final String KEY_RECYCLER_STATE = "recycler_state";
    private Parcelable mListState = null;

    public FwcGroupsFragment() {
    }

    public static Bundle getBundleArgument() {
        return new Bundle();
    }

    public static FwcGroupsFragment getNewInstance() {
        FwcGroupsFragment fragment = new FwcGroupsFragment();
        fragment.setArguments(getBundleArgument());
        return fragment;
    }

    /**
     * With a null bundle no arguments are set, unlike the no-argument factory, which always sets
     * an empty Bundle.
     */
    public static FwcGroupsFragment getNewInstance(Bundle bundle) {
        FwcGroupsFragment fragment = new FwcGroupsFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        // A saved state restores the list and the position. A positive position marks the
        // presenter as loading, so refresh and onSchedule stay idle until a posted runnable clears
        // the flag.
        if (savedInstanceState != null) {
            long lastVisitTime = savedInstanceState.getLong(SAVED_TIME);
            list = savedInstanceState.getParcelableArrayList(LIST);
            scroll_pos = savedInstanceState.getInt(POSITION);
            if (scroll_pos > 0)
                mPresenter.setLoadState(true);
        } else {
            list = new ArrayList<>();
        }
        // The adapter is created here, before onCreateView, so initControls can attach it.
        adapter = new FwcGroupsAdapter(getActivity(), list, adapterClickListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        View view = inflater.inflate(R.layout.fragment_fwc2018_groups, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        initControls();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");

        if (savedInstanceState == null) {
            // The Loader row at position 0 is the only item until onLoadData or onError replaces
            // the list.
            list.add(0, new Loader());
            adapter.notifyItemInserted(0);
            mPresenter.getGroups();
        } else {
            // After recreation no fetch is made. The flag set in onCreate is cleared here after
            // 100 ms, as well as by the runnable posted in initControls.
            if (scroll_pos > 0) {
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
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(
                1,
                0,
                0));

        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // The scroll is posted to the main thread's queue instead of running at once, and the same
        // runnable clears the load flag set in onCreate.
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
                // Relies on the LinearLayoutManager set above; any other manager type would fail
                // this cast.
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                scroll_pos = firstVisibleItemPosition;
                int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a load is in progress, including the restore window after
                // recreation.
                if (!mPresenter.getLoadState())
                    mPresenter.getGroups();
            }
        });
    }

    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int viewType, int position) {
            if (viewType == 19) {
                GroupItem groupItem = (GroupItem) item;
            }
        }
    };


    @Override
    public void onStartLoad() {

    }

    @Override
    public void onLoadData(ArrayList<Group> result) {
        list.clear();
        list.addAll(result);
        // A whole-list notify, because the Loader row or the previous items are all replaced.
        adapter.notifyDataSetChanged();
        stopRefresh();
    }

    private void stopRefresh() {
        // Runs later on the UI thread and clears both the presenter's load flag and the refresh
        // spinner.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.setLoadState(false);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onError(ErrorItem error) {
        list.clear();
        // The ErrorItem becomes the list's only row, so the adapter renders the error in place of
        // data.
        list.add(error);
        adapter.notifyDataSetChanged();
        stopRefresh();

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public boolean onBackPressed() {
        // Navigation is left to the presenter, and the press is always reported as handled.
        mPresenter.back();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume scroll_pos");
        // Re-applies the saved position 200 ms after resume. Position 0 is skipped.
        if (scroll_pos > 0)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                }
            }, 200);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        mBundleRecyclerViewState = new Bundle();
        mListState = recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
        // The list and POSITION are what onCreate reads back to rebuild the screen without a
        // fetch.
        outState.putParcelableArrayList(LIST, list);
        outState.putLong(SAVED_TIME, System.currentTimeMillis());
        outState.putInt(POSITION, scroll_pos);
    }


    @Override
    public void onSchedule() {
        // Scrolls back only when a position is saved and the presenter is not loading 200 ms
        // later.
        if (scroll_pos > 0)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mPresenter.getLoadState()) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                    }

                }
            }, 200);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // config_change is true while a rotation scroll is pending. Only the portrait branch posts
        // the runnable that resets it, so after a change to another orientation it stays true
        // until restore or a later portrait change.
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

    /**
     * Sets config_change, then after 10 ms scrolls back to the saved position, clears the flag and
     * re-enables the list through minimize(false).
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
        recyclerView.setEnabled(!minimize);
    }
}
