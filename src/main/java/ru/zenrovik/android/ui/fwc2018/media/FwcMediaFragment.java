/*
 * Shows a match's media items, plus a channel row for type "translation", in a vertical
 * RecyclerView with pull-to-refresh. FwcMediaPresenter drives it through the FwcMediaMatchView
 * callbacks. The list field is handed to FwcMediaAdapter, and each callback edits it in place and
 * then notifies the adapter. On a first start, onActivityCreated shows a Loader row and requests
 * media. On recreation, the parcelled list and scroll position come back from the saved state
 * instead. The scroll listener keeps scroll_pos current, and delayed posts in onResume,
 * onSchedule, onConfigurationChanged and restore scroll back to it.
 */
package ru.zenrovik.android.ui.fwc2018.media;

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
import ru.zenrovik.android.models.Channel;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.fwc.MatchInfoResponse;
import ru.zenrovik.android.models.fwc.Media;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.fwc2018.media.adapters.FwcMediaAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class FwcMediaFragment extends BaseFragment implements FwcMediaMatchView {

    /**
     * Keys for the saved-state bundle (LIST, SAVED_TIME, POSITION) and for the arguments bundle
     * (ID_MATCH, TYPE).
     */
    private static final String LIST = "list";
    private static final String SAVED_TIME = "saved_time";
    private static final String POSITION = "position";
    private static final String ID_MATCH = "id_match";
    private static final String TYPE = "type";
    public static final String TAG = "FwcCamsFragment";

    @InjectPresenter
    FwcMediaPresenter mPresenter;
    private RecyclerView recyclerView;
    private ArrayList<BaseObject> list;
    private SwipeRefreshLayout swipeRefresh;
    private FwcMediaAdapter adapter;
    /**
     * First visible adapter position, updated on every scroll and saved under POSITION. onCreate,
     * initControls, onActivityCreated, onResume and onSchedule act on it only when it is above 0.
     */
    private int scroll_pos;
    private int id_match;
    private String type;
    private boolean minimize = false;

    /**
     * True from a configuration change or a restore call until the delayed scroll inside it has
     * run.
     */
    boolean config_change = false;
    /**
     * Static, so every instance of this fragment shares it. Each onPause replaces it with a new
     * bundle holding the layout manager state.
     */
    private static Bundle mBundleRecyclerViewState;
    private final String KEY_RECYCLER_STATE = "recycler_state";
    private Parcelable mListState = null;

    /**
     * Builds the arguments that onCreate reads back: the match id under ID_MATCH and the media
     * type under TYPE.
     */
    public static Bundle getBundleArgument(int id_match, String type) {
        Bundle args = new Bundle();
        args.putInt(ID_MATCH, id_match);
        args.putString(TYPE, type);
        return args;
    }

    public static FwcMediaFragment getNewInstance(int id_match, String type) {
        FwcMediaFragment fragment = new FwcMediaFragment();
        fragment.setArguments(getBundleArgument(id_match, type));
        return fragment;
    }

    /**
     * A null bundle leaves the fragment without arguments, so onCreate falls back to id_match 0
     * and a null type.
     */
    public static FwcMediaFragment getNewInstance(Bundle bundle) {
        FwcMediaFragment fragment = new FwcMediaFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        // On recreate the saved list is reused. With a saved position the load flag is raised so
        // pull-to-refresh cannot refetch until the delayed reset clears it.
        if (savedInstanceState != null) {
            savedInstanceState.getLong(SAVED_TIME);
            // onSaveInstanceState always writes LIST, so this is the row list as last saved,
            // including any Loader, Empty, channel or error row.
            list = savedInstanceState.getParcelableArrayList(LIST);
            scroll_pos = savedInstanceState.getInt(POSITION);
            if (scroll_pos > 0) mPresenter.setLoadState(true);
        } else {
            list = new ArrayList<>();
        }
        id_match = getArguments() != null ? getArguments().getInt(ID_MATCH, 0) : 0;
        type = getArguments() != null ? getArguments().getString(TYPE) : null;
        // The adapter is created once per fragment instance. A recreated view reuses it in
        // initControls, so rows survive view teardown.
        adapter = new FwcMediaAdapter(getActivity(), list, adapterClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        View view = inflater.inflate(R.layout.fragment_fwc2018_match_players, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        initControls();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");
        // A null state means a first start. The Loader row is a placeholder until onLoadData or
        // onError clears the list.
        if (savedInstanceState == null) {
            list.add(0, new Loader());
            adapter.notifyItemInserted(0);
            mPresenter.getMedia(id_match, type);
        } else {
            // A later, second release of the flag that onCreate raised. The runnable posted in
            // initControls also clears it, after scrolling.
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
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height), 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Posted so the scroll runs after onCreateView has returned the view. The load flag is
        // released only after the scroll, so refresh stays blocked until the list is back in
        // place.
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
                // LinearLayoutManager returns -1 when nothing is visible; the checks for
                // scroll_pos above 0 treat that like 0.
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                scroll_pos = firstVisibleItem;
                int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // If a load is in progress, no second request starts. The spinner is still hidden
                // below, so the gesture just ends.
                if (!mPresenter.getLoadState()) {
                    mPresenter.getMedia(id_match, type);
                }
                // Hides the spinner right after the gesture instead of waiting for data.
                // stopRefresh does the same again when onLoadData runs.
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
    public void onLoadData(ArrayList<Media> result) {
        // Replaces every row, including the Loader and any channel row, with the results. A null
        // or empty result shows a single Empty row instead.
        list.clear();
        if (result != null && result.size() > 0) {
            list.addAll(result);
        } else {
            list.add(new Empty());
        }
        adapter.notifyDataSetChanged();
        stopRefresh();
    }

    @Override
    public void onMatchInfo(MatchInfoResponse data) {
        // The presenter calls this only for type "translation" with non-empty media, after
        // onLoadData has filled the list, so the channel row lands above the media rows.
        if (data != null && data.getResult().getChannel() != null) {
            list.add(0, data.getResult().getChannel());
            adapter.notifyItemInserted(0);
        }
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {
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
        // Shows only the error row. Unlike onLoadData, it does not call stopRefresh.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        // Hands back navigation to the presenter and returns true to mark the press as handled.
        mPresenter.back();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume scroll_pos");
        // Scrolls back to scroll_pos 200 ms after resuming.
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
        mBundleRecyclerViewState = new Bundle();
        // Captures the LinearLayoutManager state on every pause into the shared static bundle.
        mListState = recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
        // putParcelableArrayList requires BaseObject rows to be Parcelable. The timestamp and
        // scroll_pos are stored beside the rows.
        outState.putParcelableArrayList(LIST, list);
        outState.putLong(SAVED_TIME, System.currentTimeMillis());
        outState.putInt(POSITION, scroll_pos);
    }

    @Override
    public void onSchedule() {
        // Scrolls back after 200 ms, but skips the scroll if a load has started by then.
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

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // config_change is raised before the superclass call. Only a portrait change schedules the
        // 50 ms re-scroll, and only that runnable lowers config_change again.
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
     * After 10 ms, scrolls to scroll_pos, lowers config_change and re-enables the list through
     * minimize(false). Unlike the lifecycle paths, it scrolls even when scroll_pos is 0, which
     * returns to the top.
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
     * Records the flag and disables the RecyclerView while minimized, enabling it again for false.
     */
    public void minimize(boolean minimize) {
        this.minimize = minimize;
        recyclerView.setEnabled(!minimize);
    }


    /**
     * ITEM and VIDEO clicks behave the same way. Media opens the video player by media id and
     * name, and Channel opens the live player by id and title. Other object types and click types
     * do nothing.
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int type, int position) {
            switch (type) {
                case ButtonsConst.ITEM: {
                    if (object instanceof Media) {
                        Media item = (Media) object;
                        // The media id becomes a String by concatenation with "". The remaining
                        // arguments are fixed empty or zero values.
                        mPresenter.navigateToVideo("", "" + item.getMedia_id(), 0l, item.getName(), 0, 0l);
                    } else if (object instanceof Channel) {
                        Channel item = (Channel) object;
                        mPresenter.navigateToOnAirPlayer("", item.getId(), item.getTitle());
                    }
                    break;
                }
                case ButtonsConst.VIDEO: {
                    if (object instanceof Media) {
                        Media item = (Media) object;
                        mPresenter.navigateToVideo("", "" + item.getMedia_id(), 0l, item.getName(), 0, 0l);
                    } else if (object instanceof Channel) {
                        Channel item = (Channel) object;
                        mPresenter.navigateToOnAirPlayer("", item.getId(), item.getTitle());
                    }
                    break;
                }
            }
        }
    };

}
