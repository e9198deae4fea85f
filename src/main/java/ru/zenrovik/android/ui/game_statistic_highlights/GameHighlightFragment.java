/*
 * Shows a game's highlight videos in a vertical list backed by the presenter in mPresenter. Each
 * onResume replaces the list with a Loader row and asks the presenter for the highlights of
 * id_game. The presenter answers through onLoadData or onError, which rewrite the shared list in
 * place and notify the adapter. scroll_pos tracks the first visible row during user scrolls and is
 * saved in onSaveInstanceState and read back in onCreate. The posted scroll restores in
 * initControls, onSchedule, onConfigurationChanged and restore then use it, while config_change
 * keeps the scroll listener from overwriting it as a restore runs.
 */
package ru.zenrovik.android.ui.game_statistic_highlights;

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
import ru.zenrovik.android.models.V2.Video;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.game_statistic_highlights.adapters.GameHighlightAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class GameHighlightFragment extends BaseFragment implements GameHighlightView {
    public static final String TAG = "GameHighlightFragment";

    /**
     * Must stay non-private, because the presenter binder in the same package assigns it directly.
     */
    @InjectPresenter
    GameHighlightPresenter mPresenter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Handed to the adapter in onCreate; afterwards the fragment only changes it in place and then
     * notifies the adapter.
     */
    private ArrayList<BaseObject> list;
    private GameHighlightAdapter adapter;
    /**
     * Adapter position of the first visible row. initControls and onSchedule skip restoring when
     * it is 0, while onConfigurationChanged and restore scroll to it unconditionally.
     */
    private int scroll_pos;
    private boolean minimize = false;
    /**
     * True while a posted scroll restore in onConfigurationChanged or restore is pending, so
     * scroll callbacks in the meantime do not overwrite the position being restored.
     */
    boolean config_change = false;

    private int id_game;
    /**
     * Static, so one bundle is shared by every instance of this fragment; each onPause replaces it
     * with a fresh bundle holding the layout manager state.
     */
    private static Bundle mBundleRecyclerViewState;
    private static final String ID_GAME = "id_game";

    /**
     * Example: getNewInstance(42) sets arguments {id_game=42}, which onCreate reads back into
     * id_game.
     */
    public static GameHighlightFragment getNewInstance(int id) {
        GameHighlightFragment fragment = new GameHighlightFragment();
        Bundle bundle = getBundleArgument(id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses the given bundle as the arguments as it is. With a null bundle empty arguments are set,
     * because onCreate expects them to be present.
     */
    public static GameHighlightFragment getNewInstance(Bundle savedInstanceState) {
        GameHighlightFragment fragment = new GameHighlightFragment();
        if (savedInstanceState != null) {
            // Only a bundle holding an int under "id_game" yields a real game id; any other bundle
            // makes onCreate fall back to 0.
            fragment.setArguments(savedInstanceState);
        } else {
            fragment.setArguments(new Bundle());
        }
        return fragment;
    }

    public static Bundle getBundleArgument(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID_GAME, id);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        // After recreation the saved position is restored; on a first start scroll_pos stays 0 and
        // initControls schedules no scroll.
        if (savedInstanceState != null) {
            long savedTime = savedInstanceState.getLong(SAVED_TIME);
            scroll_pos = savedInstanceState.getInt(POSITION, 0);
        }
        // A missing key gives 0, and that 0 is then sent to the presenter as the game id.
        id_game = getArguments().getInt(ID_GAME, 0);
        list = new ArrayList<>();
        // List and adapter are built before any view exists, so they outlive a view that is
        // destroyed and recreated for the same fragment instance.
        adapter = new GameHighlightAdapter(getActivity(), list, adapterClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        View view = inflater.inflate(R.layout.fragment_game_highlight, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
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
        recyclerView.setLayoutManager(new LinearLayoutManager(
                getActivity(),
                LinearLayoutManager.VERTICAL,
                false
        ));
        recyclerView.addItemDecoration(new SpacesItemDecoration(
                getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height),
                0,
                0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Posted so the jump runs after the current main-thread work, once the adapter is
        // attached; the runnable also clears the presenter's load flag, which lets a later
        // pull-to-refresh start a request.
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

                int firstPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // dx and dy are 0 when only a layout pass changed the visible range
                if (dy != 0 && !config_change) {
                    scroll_pos = firstPos;
                }
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh while a request is in flight starts no second request, but the spinner
                // is hidden in both cases.
                if (!mPresenter.getLoadState()) {
                    mPresenter.getHighlights(id_game);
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

    private static final String LIST = "list";
    @Override
    public void onLoadData(ArrayList<BaseObject> result) {
        // Example: a null or empty result leaves a single Empty placeholder row, so a finished
        // load never leaves the list blank.
        list.clear();
        if (result != null && result.size() > 0) {
            list.addAll(result);
        } else {
            list.add(new Empty("",
                    "На данный момент информации нет", R.drawable.ic_media));
        }
        adapter.notifyDataSetChanged();
        // The posted hide runs after the adapter notification has been handled on the main thread.
        stopRefresh();
    }

    private void stopRefresh(){
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onError(ErrorItem error) {
        // The single error row replaces everything; a click on it with view type RETRY triggers a
        // reload through adapterClickListener.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStartLoad() {
    }

    @Override
    public void onStopLoadLoad() {
    }

    @Override
    public boolean onBackPressed() {
        mPresenter.back();
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume scroll_pos");
        // Every resume shows one Loader row and fetches again, so coming back to this fragment
        // always refreshes the highlights.
        list.clear();
        list.add(0, new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getHighlights(id_game);

    }

    private final String KEY_RECYCLER_STATE = "recycler_state";
    private Parcelable mListState = null;

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        mBundleRecyclerViewState = new Bundle();
        // Captures the current layout manager state into the shared static bundle each time the
        // fragment pauses.
        mListState = recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);
        // Clears the flag so a request still running at pause time does not block pull-to-refresh
        // after the fragment returns.
        mPresenter.setLoadState(false);
    }

    private static final String SAVED_TIME = "saved_time";
    private static final String POSITION = "position";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
        // Needs BaseObject to be Parcelable; each row in the list is written into the bundle.
        outState.putParcelableArrayList(LIST, list);
        outState.putLong(SAVED_TIME, System.currentTimeMillis());
        outState.putInt(POSITION, scroll_pos);
    }

    /**
     * Any click whose view type is not RETRY must come from a Video row, because the item is cast
     * to Video before navigating.
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int viewType, int pos) {
            // view type 1 is the error item: reload the list
            if(viewType == ButtonsConst.RETRY){
                // The list stays blank until onLoadData or onError fills it again.
                list.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getHighlights(id_game);
            }else{
                Video object = (Video) item;
                // Passes the stream URL, original id and title, with fixed zeros for the remaining
                // numeric arguments.
                mPresenter.navigateToVideo(object.getItem().getStream_url(),
                                           object.getItem().getOriginal_id(),
                                           0L, object.getItem().getTitle(),0,0L);
            }
        }
    };

    @Override
    public void onSchedule() {
        // Restores the position after 200 ms, and only if the presenter reports no load running at
        // that moment.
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
        // Set before the superclass call so scroll callbacks caused by the new layout are ignored
        // from the start.
        config_change = true;
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");
        // Only a switch to portrait schedules the restore that resets config_change. After a
        // switch to landscape the flag stays true until restore or a later portrait change, and
        // user scrolls meanwhile do not update scroll_pos.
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
     * Jumps back to scroll_pos after 10 ms, then re-enables the list through minimize(false);
     * scroll updates are suppressed until then.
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
     * The list is disabled while minimized and re-enabled by minimize(false).
     */
    public void minimize(boolean minimize) {
        this.minimize = minimize;
        recyclerView.setEnabled(!minimize);
    }

}
