/*
 * Shows a channel's on-air schedule as a list that grows in both directions. Pages arrive through
 * onLoadData, which splices them into one shared list of BaseObject rows: Loader markers at either
 * end, date headers, entries, and Empty or error rows. ScheduleAdapter draws that same list.
 * prepareList re-derives each entry's display type from the current time and its PPV flags, and
 * marks entries whose ids are in the scheduled-job list. It also stores the index of the entry
 * airing now in scroll_pos, which the delayed scroll calls later jump back to. Scroll listeners
 * ask for more pages when a Loader row shows and keep the date banner in step with the top row.
 * The presenter's load state gates all paging.
 */
package ru.zenrovik.android.ui.onair_schedule;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.job.OnAirScheduleJob;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.OnAirDate;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.onair_schedule.adapter.ScheduleAdapter;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class OnAirScheduleFragment extends BaseFragment implements OnAirScheduleView {
    public static final String TAG = "OnAirScheduleFragment";
    private static final String CHANNEL_ID_PARAM = "channel_id";
    private static final String LIST = "list";
    private static final String SHOW_PLAY = "show_play";
    private static final String SAVED_TIME = "saved_time";
    private ScheduleAdapter adapter;
    private ArrayList<BaseObject> list;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private int channel_id;
    /**
     * Set when the next page should be followed by a scroll back to scroll_pos; the delayed scroll
     * clears it.
     */
    private boolean need_focusable = false;
    /**
     * While true, scroll-triggered paging is skipped; it is set through minimize().
     */
    private boolean minimize = false;
    /**
     * True from a configuration change or restore() until its delayed re-scroll runs, and paging
     * waits meanwhile.
     */
    boolean config_change = false;
    private TextView txtDate;
    private boolean show_play = false;
    private static final String POSITION = "position";
    private static Bundle mBundleRecyclerViewState;
    private final String KEY_RECYCLER_STATE = "recycler_state";
    private Parcelable mListState = null;

    @InjectPresenter
    OnAirSchedulePresenter mPresenter;

    /**
     * These limit automatic chaining in onLoadData's delayed step: an earlier page is chained only
     * while try_load_prev_count is at most 1, and the NEXT scan runs at most twice in the
     * fragment's life.
     */
    boolean try_load_prev = false;
    int try_load_prev_count = 0;
    int try_load_next_count = 0;


    /**
     * Stores the channel id and show_play under the same keys onCreate reads back.
     */
    public static Bundle getBundleArgument(int channel_id, boolean show_play) {
        Bundle b = new Bundle();
        b.putInt(CHANNEL_ID_PARAM, channel_id);
        b.putBoolean(SHOW_PLAY, show_play);
        return b;
    }

    public static OnAirScheduleFragment getNewInstance(int channel_id, boolean show_play) {
        OnAirScheduleFragment fragment = new OnAirScheduleFragment();
        fragment.setArguments(getBundleArgument(channel_id, show_play));
        return fragment;
    }

    /**
     * With a null bundle no arguments are set, so onCreate leaves channel_id at 0 and show_play
     * false.
     */
    public static OnAirScheduleFragment getNewInstance(Bundle args) {
        OnAirScheduleFragment fragment = new OnAirScheduleFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Row index of the entry found airing now by the last prepareList run, or 0 when none was
     * found; the restore paths only act when it is above 0.
     */
    private int scroll_pos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        long saved_time;
        // The list comes back from saved state. With a saved position the load state is held true
        // so scroll-triggered paging waits until the restored position has been applied.
        if (savedInstanceState != null) {
            saved_time = savedInstanceState.getLong(SAVED_TIME);
            list = savedInstanceState.getParcelableArrayList(LIST);
            scroll_pos = savedInstanceState.getInt(POSITION);
            if (scroll_pos > 0)
                mPresenter.setLoadState(true);
        } else {
            list = new ArrayList<>();
        }

        // The adapter is given this list instance itself, so every later change to list needs a
        // matching notify call on the adapter.
        adapter = new ScheduleAdapter(getActivity(), list, adapterClickListener);
        if (getArguments() != null) {
            channel_id = getArguments().getInt(CHANNEL_ID_PARAM);
            show_play = getArguments().getBoolean(SHOW_PLAY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View v;
        // An existing view is reused instead of inflating a second one.
        if (getView() != null) {
            v = getView();
        } else {
            v = inflater.inflate(R.layout.fragment_onair_schedule, container, false);
        }
        recyclerView = v.findViewById(R.id.recyclerView);
        swipeRefresh = v.findViewById(R.id.swipeRefresh);
        txtDate = v.findViewById(R.id.txtDate);
        initControls();
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");
        // On a first start a single Loader row is shown and the schedule is requested from the
        // current moment; the page is handled in onLoadData.
        if (savedInstanceState == null) {
            Calendar c = Calendar.getInstance();
            long date = c.getTimeInMillis();
            list.add(0, new Loader());
            adapter.notifyItemInserted(0);
            mPresenter.getSchedule(channel_id, date);
        } else {
            // After a restore, the load state held in onCreate is also released here 100 ms later,
            // besides the release posted in initControls.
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
        // Every scroll and restore path casts the layout manager to LinearLayoutManager, so it
        // must stay that kind.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);
        // The jump to the saved index is posted so it runs after the current pass, and paging is
        // released only after that jump.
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
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                // Paging is skipped while a load is running, during a configuration change and
                // while minimized.
                if (!mPresenter.getLoadState() && !config_change && !minimize) {

                    // The last row must be both the last visible one and a NEXT Loader before the
                    // next page is requested.
                    if (lastVisibleItemPosition >= 0 && list.size() - 1 == lastVisibleItemPosition && list.get(lastVisibleItemPosition).getObjectType() == ObjectTypes.LOADER && ((Loader) list.get(lastVisibleItemPosition)).getType() == Loader.NEXT) {
                        Log.d(TAG, "Scroll load next");
                        mPresenter.getNext();
                    }

                    // A PREVIOUS Loader as the first visible row requests the earlier page.
                    if (firstVisibleItemPosition >= 0 && list.get(firstVisibleItemPosition).getObjectType() == ObjectTypes.LOADER && ((Loader) list.get(firstVisibleItemPosition)).getType() == Loader.PREVIOUS) {
                        Log.d(TAG, "Scroll load previous");
                        mPresenter.getPrior();
                    }

                }
            }
        });

        // Keeps the date banner in step with the top visible row; index 0 and any row outside the
        // seven schedule types (Loader, date header) leave it unchanged.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                if (firstVisibleItemPosition > 0) {
                    if (list.get(firstVisibleItemPosition).getObjectType() == ObjectTypes.SCHEDULE_NOW ||
                            list.get(firstVisibleItemPosition).getObjectType() == ObjectTypes.SCHEDULE_NOW_PURCHASE ||
                            list.get(firstVisibleItemPosition).getObjectType() == ObjectTypes.SCHEDULE_NOW_PURCHASED ||
                            list.get(firstVisibleItemPosition).getObjectType() == ObjectTypes.SCHEDULE ||
                            list.get(firstVisibleItemPosition).getObjectType() == ObjectTypes.SCHEDULE_DISABLED ||
                            list.get(firstVisibleItemPosition).getObjectType() == ObjectTypes.SCHEDULE_DISABLED_PURCHASE ||
                            list.get(firstVisibleItemPosition).getObjectType() == ObjectTypes.SCHEDULE_DISABLED_PURCHASED) {
                        String d = ((OnAirSchedule) list.get(firstVisibleItemPosition)).getDt_start();
                        // The banner reads a today, tomorrow or yesterday label from getDateText
                        // plus the dd.MM date; for other days the short weekday name and ", "
                        // stand in for the label.
                        String dayOfMonth = DateUtilsEx.getCorrectedDate("dd.MM", DateUtilsEx.getCorrectDateInMillis(d));
                        String txt = getDateText(DateUtilsEx.getCorrectDateInMillis(d));
                        if (TextUtils.isEmpty(txt)) {
                            txt = DateUtilsEx.getCorrectedDate("EEE", DateUtilsEx.getCorrectDateInMillis(d)) + ", ";
                        }

                        txtDate.setText(txt + dayOfMonth);
                    }
                }

            }
        });

        // Refresh replaces the rows with a Loader and reloads from now only when no load is
        // running. The spinner is hidden on the next frame either way.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!mPresenter.getLoadState()) {
                    list.clear();
                    list.add(0, new Loader());
                    adapter.notifyDataSetChanged();
                    Calendar c = Calendar.getInstance();
                    long date = c.getTimeInMillis();
                    mPresenter.getSchedule(channel_id, date);
                }
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });
            }
        });

        // Until data arrives, the banner uses the current time.
        Calendar c = Calendar.getInstance();
        long date = c.getTimeInMillis();
        String dayOfMonth = DateUtilsEx.getCorrectedDate("dd.MM", date);
        String txt = getDateText(date);
        if (TextUtils.isEmpty(txt)) {
            txt = DateUtilsEx.getCorrectedDate("EEE", date);
        }
        txtDate.setText(txt + dayOfMonth);
    }

    /**
     * Only OnAirSchedule rows react to taps; loaders, headers and error rows are ignored.
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int action, int position) {
            if (item instanceof OnAirSchedule) {
                OnAirSchedule mItem = (OnAirSchedule) item;
                switch (item.getObjectType()) {
                    // 251 and 261 are the types prepareList gives a non-PPV entry that is airing
                    // now; tapping one broadcasts a PPV intent with type 0 and the channel id.
                    case 251:
                    case 261:
                        if (getActivity() != null) {
                            Intent intent = new Intent("PPV");
                            intent.putExtra("type", 0);
                            intent.putExtra("channel_id", channel_id);
                            getActivity().getApplicationContext().sendBroadcast(intent);
                        }
                        break;
                    default:

                        // Other types act only when the entry is PPV on sale. A purchased one
                        // broadcasts type 1 with its PPV id and start and end times; an
                        // unpurchased one goes to the presenter's purchase flow.
                        if (mItem.isPpv_on_sale()) {
                            // открываем окно покупки PPV контента (если не оплачено), или начинаем просмотр (если оплачено)
                            if (mItem.isPpv_purchased()) {
                                if (getActivity() != null && mItem.getPpv_id() > 0) {
                                    Intent intent = new Intent("PPV");
                                    intent.putExtra("type", 1);
                                    intent.putExtra("ids", String.valueOf(mItem.getPpv_id()));
                                    intent.putExtra("start_time", mItem.getStartMillis());
                                    intent.putExtra("end_time", mItem.getEndMillis());
                                    intent.putExtra("id", mItem.getPpv_id());
                                    getActivity().getApplicationContext().sendBroadcast(intent);
                                } else if (mItem.getPpv_id() == 0) {
                                    Toast.makeText(getActivity(), "Не удалось найти трансляцию.", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                // Action code 23 selects mode 1 of navigateToPurchasePPV, and any
                                // other action selects mode 0.
                                if (action == 23)
                                {
                                    mPresenter.navigateToPurchasePPV(mItem, 1);
                                } else {
                                    mPresenter.navigateToPurchasePPV(mItem, 0);
                                }
                            }
                        }
                        break;
                }
            }
        }
    };

    /**
     * load_type 0 appends a page at the bottom; any other value puts the page at the top. Both
     * paths end in the shared delayed step below, which clears the load state and may chain one
     * more request.
     */
    @Override
    public void onLoadData(ArrayList<OnAirSchedule> result, int load_type, boolean last_avail) {
        Log.d(TAG, "onLoadData");

        if (load_type == 0) {
            ArrayList<Integer> arr = OnAirScheduleJob.retJobs();
            Log.w(TAG, "NEXT");
            adapter.removeExtends2();
            // An empty list means this is the first page. The first page adds the top PREVIOUS
            // Loader and always scrolls to the airing entry.
            boolean empty = list.size() == 0;

            int old_size = list.size();

            // A non-empty first page gets a type-1 Loader at the top so scrolling up can fetch
            // earlier entries.
            if (empty && result != null && result.size() > 0) {
                list.add(0, new Loader(Loader.PREVIOUS));
            }

            if (result != null && result.size() > 0) {
                // Each page is preceded by an OnAirDate header built from its first entry's start.
                list.add(new OnAirDate(DateUtilsEx.getCorrectDateInMillis(result.get(0).getDt_start())));
                list.addAll(result);
            }
            // A NEXT Loader goes at the end only when last_avail is false, so scrolling to the end
            // can ask for more.
            if (result != null && result.size() > 0 && !last_avail) {
                list.add(new Loader(Loader.NEXT));
            }

            if (list.size() <= 0) {
                list.add(new Empty());
            } else {
                if (result != null && result.size() > 0) {
                    // prepareList returns false when no entry is airing now, and the delayed step
                    // may then chain an earlier page.
                    try_load_prev = !prepareList(list, arr);
                    if (try_load_prev) try_load_prev_count++;
                }
            }

            try {
                // Only rows after old_size are announced. For example, old_size 12 plus a header,
                // 7 entries and a Loader gives 21 rows, so rows 12 to 20 are inserted (count 9).
                // If that call throws, the whole list is redrawn.
                adapter.notifyItemRangeInserted(old_size, list.size() - old_size);
            } catch (Exception ex) {
                adapter.notifyDataSetChanged();
            }

            Log.w(TAG, "old list.size() = " + old_size);
            Log.w(TAG, "list.size() = " + list.size());
            Log.w(TAG, "result.size() = " + (result == null ? -1 : result.size()));
            // The first page, or a page chained with need_focusable set, jumps to scroll_pos after
            // 50 ms.
            if (empty || need_focusable) {
                need_focusable = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                        need_focusable = false;
                    }
                }, 50);
            }
        } else {
            Log.w(TAG, "PREVIOUS");
            if (result.size() <= 0) {
                return;
            }
            final int old_size = list.size();
            Log.w(TAG, "PREVIOUS 1");
            // The old top Loader is taken out and a new one is put above the new page, so a
            // PREVIOUS marker sits at index 0 again.
            if (list.get(0).getObjectType() == ObjectTypes.LOADER && ((Loader) list.get(0)).getType() == Loader.PREVIOUS) {
                Log.w(TAG, "PREVIOUS 2");
                list.remove(0);
                adapter.notifyItemRemoved(0);
            }

            if (result.size() > 0) {
                Log.w(TAG, "PREVIOUS 3");

                Log.w(TAG, "PREVIOUS 3 adatper l = " + list.size());
                // The new rows take index 0 (Loader), 1 (date header) and 2 onward (entries). For
                // example, 6 entries fill indexes 0 to 7.
                list.add(0, new Loader(Loader.PREVIOUS));
                list.add(1, new OnAirDate(DateUtilsEx.getCorrectDateInMillis(result.get(0).getDt_start())));
                list.addAll(2, result);
                if (list.size() <= 0) {
                    Log.w(TAG, "PREVIOUS 4");
                    list.add(new Empty());
                } else {
                    Log.w(TAG, "PREVIOUS 5");
                    // The return value is ignored here, so a prepend never sets try_load_prev. A
                    // null job list means no entry gets its checked mark.
                    prepareList(list, null);
                }
                // The adapter is told about the new rows at once. If the list had 4 or fewer
                // rows before the batch, the whole list is redrawn instead.
                try {
                    Log.w(TAG, "PREVIOUS 7");
                    if (old_size > 4) {
                        // result.size() + 2 counts the new Loader and header with the entries; the
                        // earlier notifyItemRemoved already reported the old Loader.
                        adapter.notifyItemRangeInserted(0, result.size() + 2);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception ex) {
                    Log.w(TAG, "PREVIOUS 8");
                    adapter.notifyDataSetChanged();
                }
                // About 400 ms after a prepend, the view jumps back to scroll_pos, but only if the
                // chained request below set need_focusable.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }

                        Log.w(TAG, "PREVIOUS 6");
                        Log.w(TAG, "PREVIOUS 6 adatper s = " + adapter.getItemCount());
                        Log.w(TAG, "PREVIOUS 6 adatper l = " + list.size());
                        Log.w(TAG, "PREVIOUS 6 adatper r = " + result.size());
                        if (need_focusable) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    Log.w(TAG, "PREVIOUS 9");
                                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                                    need_focusable = false;
                                }
                            }, 200);
                        }
                    }
                }, 200);

            }
        }

        // Half a second after every page, the load state is cleared and at most one follow-up is
        // chained: an earlier page when no airing entry was found, otherwise a later page if a
        // NEXT Loader is on screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                Log.d(TAG, "on load correct next date");

                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                mPresenter.setLoadState(false);
                // This uses the first completely visible row, not the partly visible one the
                // scroll listener uses.
                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // Chaining is skipped while either visible index is -1 or beyond the list size.
                if (firstVisibleItemPosition > list.size() ||
                        lastVisibleItemPosition > list.size() ||
                        firstVisibleItemPosition < 0 ||
                        lastVisibleItemPosition < 0) {
                    return;
                }
                Log.d(TAG, "try load next");
                if (try_load_prev && try_load_prev_count <= 1) {

                    Log.d(TAG, "getPrior() list.size()  = " + list.size());

                    if (getActivity() != null)
                        mPresenter.getPrior();

                    // need_focusable is set only when the list has more than 5 rows, so only then
                    // does the prepend scroll back to the airing entry.
                    need_focusable = list.size() <= 5 ? false : true;

                    try_load_prev = false;
                } else {
                    if (try_load_next_count <= 1) {
                        try_load_next_count++;
                        // Scans the visible rows for a NEXT Loader; need_focusable makes the
                        // resulting page jump back to scroll_pos.
                        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                            if (list.get(i).getObjectType() == ObjectTypes.LOADER && ((Loader) list.get(i)).getType() == Loader.NEXT) {
                                Log.d(TAG, "getNext()");
                                if (getActivity() != null) {
                                    mPresenter.getNext();
                                }
                                need_focusable = true;
                            }
                        }
                    }
                }
            }
        }, 500);
    }

    @Override
    public void onError(ErrorItem errorItem) {
        list.clear();
        list.add(errorItem);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onPurchase(int id) {
        Log.d(TAG, "onPurchase id = " + id);
        try {
            ArrayList<Integer> arr = OnAirScheduleJob.retJobs();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof OnAirSchedule) {
                    OnAirSchedule mItem = ((OnAirSchedule) list.get(i));
                    if (mItem.getId() == id) {
                        mItem.setPpv_purchased(true);
                        break;
                    }
                }
            }
            prepareList(list, arr);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSchedule(long live_id, long id) {
        if (getActivity() == null) {
            return;
        }
        prepareList(list, OnAirScheduleJob.retJobs());
        adapter.notifyDataSetChanged();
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
    public boolean onBackPressed() {
        // Delegates to the presenter and returns true, so the back event counts as handled here.
        mPresenter.back();
        return true;
    }

    /**
     * Sets each OnAirSchedule's type from its start and finish times compared with now, and from
     * its PPV flags. Order is plain, PPV unpurchased, PPV purchased: finished 252/257/260, airing
     * 251 or 261/256/259, upcoming 250/255/258. Returns true and leaves the airing index in
     * scroll_pos, else scroll_pos is 0. Only upcoming entries whose id is in arr are checked, and
     * no checked flag is cleared here.
     */
    private boolean prepareList(ArrayList<BaseObject> list, ArrayList<Integer> arr) {
        boolean scrolled = false;
        scroll_pos = 0;
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof OnAirSchedule) {
                OnAirSchedule item = (OnAirSchedule) list.get(i);
                long start_time = DateUtilsEx.getCorrectDateInMillis(item.getDt_start());
                long end_time = DateUtilsEx.getCorrectDateInMillis(item.getDt_finish());

                Calendar now = Calendar.getInstance();
                long now_millis = now.getTimeInMillis();

                if (now.getTimeInMillis() >= end_time) {
                    if (item.isPpv_on_sale()) {
                        if (item.isPpv_purchased()) {
                            item.setType(260);
                        } else {
                            item.setType(257);
                        }
                    } else {
                        item.setType(252);
                    }
                } else if ((now.getTimeInMillis() >= start_time) && (now.getTimeInMillis() <= end_time)) {
                    if (item.isPpv_on_sale()) {
                        if (item.isPpv_purchased()) {
                            item.setType(259);
                        } else {
                            item.setType(256);
                        }
                    } else {
                        Log.d(TAG, "show_play = " + show_play);
                        item.setType(show_play ? 261 : 251);
                    }
                    // When several entries are airing, the last one in the list sets scroll_pos.
                    scroll_pos = i;
                    scrolled = true;
                } else {
                    if (item.isPpv_on_sale()) {
                        if (item.isPpv_purchased()) {
                            item.setType(258);
                        } else {
                            item.setType(255);
                        }
                    } else {
                        item.setType(250);
                    }

                    if (arr != null) {
                        for (int j = 0; j < arr.size(); j++) {
                            if (item.getId() == arr.get(j)) {
                                item.setChecked(true);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return scrolled;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume scroll_pos");

        prepareList(list, OnAirScheduleJob.retJobs());
        adapter.notifyDataSetChanged();
        if (scroll_pos > 0 && !mPresenter.getLoadState()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                }
            }, 200);
        }

        recyclerView.invalidate();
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
        outState.putParcelableArrayList(LIST, list);
        outState.putLong(SAVED_TIME, System.currentTimeMillis());
        outState.putInt(POSITION, scroll_pos);
    }

    @Override
    public void onSchedule() {
        prepareList(list, OnAirScheduleJob.retJobs());
        adapter.notifyDataSetChanged();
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
        config_change = true;
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    prepareList(list, OnAirScheduleJob.retJobs());
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                    config_change = false;
                }
            }, 50);
        }
    }

    /**
     * Paging stays off while, after 10 ms, rows are re-typed, the view jumps to the airing entry
     * and minimize(false) enables the list again.
     */
    public void restore() {
        config_change = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                prepareList(list, OnAirScheduleJob.retJobs());
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                config_change = false;
                minimize(false);
            }
        }, 10);
    }

    /**
     * Besides gating paging, this enables or disables the list view itself.
     */
    public void minimize(boolean min) {
        minimize = min;
        recyclerView.setEnabled(!min);
    }

    /**
     * Returns a localized today, tomorrow or yesterday label followed by ", ", or an empty string
     * for any other day.
     */
    private String getDateText(long ms) {

        Calendar currCal = Calendar.getInstance(Locale.getDefault());
        Calendar currTime = Calendar.getInstance();
        currTime.setTime(new Date(ms));

        // mTs is ms after DateUtilsEx.removeTimeFromDate, compared with today's local midnight. A
        // positive gap up to 86,400,000 ms (one day) gives tomorrow; the same gap the other way
        // gives yesterday.
        long mTs = DateUtilsEx.removeTimeFromDate(ms);

        currCal.set(Calendar.HOUR_OF_DAY, 0);
        currCal.set(Calendar.MINUTE, 0);
        currCal.set(Calendar.SECOND, 0);
        currCal.set(Calendar.MILLISECOND, 0);

        String dateText = "";

        long milisSinceMessage = currCal.getTimeInMillis();

        // Today is matched on day, month and year fields, so it is decided before the millisecond
        // gaps are tested.
        if (currTime.get(Calendar.DAY_OF_MONTH) == currCal.get(Calendar.DAY_OF_MONTH)
                && currTime.get(Calendar.YEAR) == currCal.get(Calendar.YEAR)
                && currTime.get(Calendar.MONTH) == currCal.get(Calendar.MONTH)) {
            Context context = txtDate.getContext();
            dateText = context.getString(R.string.today) + ", ";
        } else if (milisSinceMessage < mTs && mTs - milisSinceMessage <= 86400000L) {
            Context context = txtDate.getContext();
            dateText = context.getString(R.string.tomorrow) + ", ";
        } else if (milisSinceMessage > mTs && milisSinceMessage - mTs <= 86400000L) {
            Context context = txtDate.getContext();
            dateText = context.getString(R.string.yesterday) + ", ";
        }

        return dateText;
    }

    /**
     * Matches on PPV id rather than schedule id and updates only the first match's row. It does
     * not re-type that row, and it jumps to the stored scroll_pos after 400 ms.
     */
    public void setPurchased(long ppv_id) {
        if (list != null)
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof OnAirSchedule) {
                    OnAirSchedule mItem = (OnAirSchedule) list.get(i);
                    if (mItem.getPpv_id() == ppv_id) {
                        mItem.setPpv_purchased(true);
                        adapter.notifyItemChanged(i);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scroll_pos, 0);
                            }
                        }, 400);

                        break;
                    }
                }
            }
    }

}
