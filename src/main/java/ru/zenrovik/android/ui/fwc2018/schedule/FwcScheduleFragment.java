/*
 * Shows the schedule matches in a vertical RecyclerView whose adapter shares the list field, so
 * every change to the list is followed by a notify. On a fresh start a Loader row goes in and the
 * presenter is asked for data; onLoadData then replaces the whole list, and onError replaces it
 * with one error row. The first visible position is kept in scroll_pos and saved with the list on
 * state save. Posted Handler runnables scroll back to it after recreation, on resume, on a turn to
 * portrait, in onSchedule and in restore. While a restore is pending, the presenter's load flag is
 * raised, which blocks swipe-refresh requests.
 */
package ru.zenrovik.android.ui.fwc2018.schedule;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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
import ru.zenrovik.android.models.V2.Club;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.fwc.ScheduleGame;
import ru.zenrovik.android.models.fwc.ScheduleMatch;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.fwc2018.schedule.adapter.FwcScheduleAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

/**
 * Shows the whole tournament schedule (the first tab of FwcMainTabFragment).
 */
public class FwcScheduleFragment extends BaseFragment implements FwcScheduleView {

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate.
     */
    private static final String LIST = "list";
    public final static String TAG = "FwcScheduleFragment";
    private static final String SAVED_TIME = "saved_time";
    private static final String POSITION = "position";
    /**
     * Set only by minimize; while it is true the RecyclerView is disabled.
     */
    private boolean minimize = false;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    /**
     * The adapter holds this same object, so after onCreate it is changed in place with clear and
     * add and never reassigned.
     */
    private ArrayList<BaseObject> list;
    private FwcScheduleAdapter adapter;
    /**
     * Package-visible so the presenter binder in this package can assign it.
     */
    @InjectPresenter
    FwcSchedulePresenter mPresenter;

    /**
     * Static, so one bundle is shared by all instances and outlives each of them; every onPause
     * replaces it.
     */
    private static Bundle mBundleRecyclerViewState;
    /**
     * First visible adapter position, updated on every scroll. The restores in initControls,
     * onResume and onSchedule run only when it is above 0, so the top row, or an empty list where
     * the layout manager reports -1, restores nothing.
     */
    private int scroll_pos;
    /**
     * True from the start of onConfigurationChanged or restore until their delayed scroll has run.
     * After a turn to landscape it stays true until a later portrait change or restore.
     */
    boolean config_change = false;

    public static FwcScheduleFragment getNewInstance() {
        return new FwcScheduleFragment();
    }

    private final String KEY_RECYCLER_STATE = "recycler_state";
    private Parcelable mListState = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG,"onCreate");
        // After recreation the list comes back from the saved state. With a saved position the
        // load flag is raised, so swipe refresh skips its request until the restored scroll
        // clears it.
        if (savedInstanceState != null) {
            long time = savedInstanceState.getLong(SAVED_TIME);
            list = savedInstanceState.getParcelableArrayList(LIST);
            scroll_pos = savedInstanceState.getInt(POSITION);
            if (scroll_pos > 0)
                mPresenter.setLoadState(true);
        } else {
            list = new ArrayList<>();
        }
        // Built before any view exists, so initControls can attach it and onActivityCreated can
        // notify it.
        adapter = new FwcScheduleAdapter(getActivity(), list, adapterClickListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG,"onCreate");
        View v = inflater.inflate(R.layout.fragment_fwc2018_club_schedule, container, false);
        recyclerView = v.findViewById(R.id.recyclerView);
        swipeRefresh = v.findViewById(R.id.swipeRefresh);
        initControls();
        return v;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG,"onActivityCreated");
        // A null state means a fresh start: insert the Loader at index 0 with a single-item
        // notify, then request the schedule.
        if (savedInstanceState == null) {
            //добавляем лоадер
            list.add(0, new Loader());
            adapter.notifyItemInserted(0);
            mPresenter.getGroups(null, null, null, null);
        } else {
            // After recreation with a saved position, this 100 ms runnable and the undelayed post
            // in initControls both lower the flag raised in onCreate; whichever runs first clears
            // it.
            if (scroll_pos > 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.setLoadState(false);
                    }
                },100);
            }
        }
    }

    private void initControls() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, 0, 0));
        recyclerView.setAdapter(adapter);
        // Tells RecyclerView that adapter changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        // Posted so it runs after this setup has finished. It scrolls to the saved position, then
        // lowers the load flag raised in onCreate.
        if (scroll_pos>0) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos,0);
                    mPresenter.setLoadState(false);
                }
            });
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                scroll_pos = firstVisiblePosition;
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh requests data only when no load is running. The spinner is hidden on
                // the next post either way, so no refresh indicator stays visible while data
                // arrives.
                if (!mPresenter.getLoadState()) mPresenter.getGroups(null, null, null, null);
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
     * VIDEO and GAME cast the item to ScheduleGame, so those types must come with ScheduleGame
     * items. VIDEO opens the live player only when the game has a channel. Types not listed do
     * nothing.
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject o, int type, int position) {
            switch (type) {
                case ButtonsConst.VIDEO: {
                    ScheduleGame scheduleGame = (ScheduleGame) o;
                    if (scheduleGame.getChannel() != null) {
                        mPresenter.navigateToOnAirPlayer("", scheduleGame.getChannel().getId(), scheduleGame.getChannel().getTitle());
                    }
                    break;
                }
                case ButtonsConst.GAME: {
                    ScheduleGame scheduleGame = (ScheduleGame) o;
                    Gson gson = new Gson();
                    String js = gson.toJson(scheduleGame);
                    break;
                }
                case ButtonsConst.CLUB: {
                    if (o != null) {
                        Club club = (Club) o;
                        club.isDisabled();
                    }

                    break;
                }
            }
        }
    };

    @Override
    public void onLoadData(ArrayList<ScheduleMatch> result) {
        // Replaces everything, the Loader or error row included, with the result; an empty result
        // leaves the list empty with no placeholder row.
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
        // The error becomes the only row; unlike onLoadData, this does not call stopRefresh.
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
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume scroll_pos");
        // Scrolls back 200 ms after resume; a position of 0 or less skips it.
        if (scroll_pos>0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos,0);
                }
            },200);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
            Log.d(TAG, "onPause");

        // Stores the layout manager's own saved state under KEY_RECYCLER_STATE in the static
        // bundle.
        mBundleRecyclerViewState = new Bundle();
        mListState =  recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG,"onSaveInstanceState");
        // putParcelableArrayList requires Parcelable items, so the BaseObject rows travel with the
        // state and come back in onCreate.
        outState.putParcelableArrayList(LIST, list);
        outState.putLong(SAVED_TIME, System.currentTimeMillis());
        outState.putInt(POSITION, scroll_pos);
    }

    @Override
    public void onSchedule() {
        // Waits 200 ms, then scrolls only if the presenter is not loading at the moment the
        // runnable runs.
        if (scroll_pos > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mPresenter.getLoadState())
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos,0);
                }
            },200);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The flag is raised before super; only a portrait turn schedules the 50 ms scroll that
        // lowers it again.
        config_change = true;
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos,0);
                    config_change = false;
                }
            },50);
        }
    }

    /**
     * After 10 ms, scrolls to scroll_pos, clears config_change and re-enables the list through
     * minimize(false).
     */
    public void restore() {
        config_change = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos,0);
                config_change = false;
                minimize(false);
            }
        },10);
    }

    public void minimize(boolean minimize) {
        this.minimize = minimize;
        recyclerView.setEnabled(!minimize);
    }
}
