/*
 * Shows one channel's on-air schedule as a list that grows in both directions. A first request for
 * the current time goes to the presenter, which answers through onLoadData: t == 0 appends a page
 * at the end and any other t prepends one at the top. Scroll listeners ask for more pages when a
 * NEXT or PREVIOUS Loader row shows at an edge, unless the presenter's load state, config_change
 * or minimize blocks them. prepareList re-types every OnAirSchedule by the current time and its
 * purchase flags, and stores the index of the row on air in scroll_pos. Resume, restore, rotation
 * and the toolbar button all scroll to that index, and it is saved with the list across
 * recreation.
 */
package ru.zenrovik.android.ui.schedule;

import android.animation.LayoutTransition;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.job.OnAirScheduleJob;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.OnAirDate;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.schedule.adapter.ScheduleAdapter;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class ScheduleFragment extends BaseFragment implements ScheduleView {

    public static final String TAG = "ScheduleFragment";
    private static final String LIST = "list";
    private static final String SAVED_TIME = "saved_time";
    private static final String POSITION = "position";
    /**
     * Rows given to ScheduleAdapter; each change below is followed by an adapter notify call so
     * the displayed rows match.
     */
    private ArrayList<BaseObject> list;
    private static final String CHANNEL_ID_PARAM = "channel_id";
    private static final String CHANNEL_TITLE = "title";
    /**
     * Read from arguments in onCreate; stays 0 when the fragment was built without arguments.
     */
    private int channel_id;
    private String title;
    /**
     * Index of the row on air now, as last set by prepareList (0 when none). now() resets it to 0.
     * It is also saved under POSITION and used as the target of every restore scroll.
     */
    private int scroll_pos;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private ImageView imgBanner;
    private ScheduleAdapter adapter;
    private TextView txtDate;
    private LinearLayout main;
    /**
     * Set when the post-load check still finds a Loader on screen, so the next appended page
     * scrolls back to scroll_pos.
     */
    private boolean need_focusable = false;
    private Toolbar toolbar;
    /**
     * While true, the first scroll listener requests no pages.
     */
    private boolean minimize = false;
    /**
     * True from a configuration change or restore() until the delayed re-layout runs; it blocks
     * paging in between.
     */
    boolean config_change = false;

    /**
     * Both factory methods share these keys; onCreate reads them back, with title defaulting to
     * "".
     */
    public static Bundle getBundleArgument(int channel_id, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt(CHANNEL_ID_PARAM, channel_id);
        bundle.putString(CHANNEL_TITLE, title);
        return bundle;
    }

    @InjectPresenter
    SchedulePresenter mPresenter;

    public static ScheduleFragment getNewInstance(int channel_id, String title) {
        ScheduleFragment scheduleFragment = new ScheduleFragment();
        scheduleFragment.setArguments(getBundleArgument(channel_id, title));
        return scheduleFragment;
    }

    /**
     * With a null bundle no arguments are set, so onCreate leaves channel_id at 0 and title null.
     */
    public static ScheduleFragment getNewInstance(Bundle paramSet) {
        ScheduleFragment scheduleFragment = new ScheduleFragment();

        if (paramSet != null) {
            scheduleFragment.setArguments(paramSet);
        }
        return scheduleFragment;
    }

    /**
     * On restore with a saved position, load state is set to true so the paging listener cannot
     * request pages before the restored scroll is applied. The adapter must exist before
     * onCreateView, because initControls attaches it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        // Recreation path: the saved list and scroll index replace a fresh empty list, so no new
        // first request is made in onActivityCreated.
        if (savedInstanceState != null) {
            savedInstanceState.getLong(SAVED_TIME);
            list = savedInstanceState.getParcelableArrayList(LIST);
            scroll_pos = savedInstanceState.getInt(POSITION);
            if (scroll_pos > 0)
                mPresenter.setLoadState(true);
        } else list = new ArrayList<>();
        adapter = new ScheduleAdapter(getActivity(),list,adapterClickListener);
        if (getArguments() != null) {
            channel_id = getArguments().getInt(CHANNEL_ID_PARAM);
            title = getArguments().getString(CHANNEL_TITLE, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        View view = inflater.inflate(R.layout.fragment_schedule, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        txtDate = (TextView) view.findViewById(R.id.txtDate);
        toolbar = view.findViewById(R.id.toolbar);
        main = view.findViewById(R.id.main);
        imgBanner = (ImageView) view.findViewById(R.id.imgBanner);

        // initControls reads the scroll_pos restored in onCreate and needs the view fields found
        // above, so it must follow the lookups.
        initControls();

        initToolbar();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");

        // Fresh start: a placeholder Loader is shown while the first page, for the current time,
        // is requested.
        if (savedInstanceState == null){
            Calendar calendar = Calendar.getInstance();
            list.add(0, new Loader());
            adapter.notifyItemInserted(0);
            mPresenter.getSchedule(channel_id, calendar.getTimeInMillis());
        }
        else {
            // After recreation, paging is released again 100 ms later, a second release after the
            // one posted in initControls.
            if (scroll_pos > 0){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.setLoadState(false);

                    }
                }, 100);
            }
        }
    }


    /**
     * initialize toolbar
     */
    private void initToolbar() {
        toolbar.inflateMenu(R.menu.menu_schedule);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // stopScroll keeps a running fling from overriding the jump. now() returns 0 when
                // nothing is on air, so the list then goes to the top.
                if (item.getItemId() == R.id.target) {
                    recyclerView.stopScroll();
                    int pos = now(list);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(pos, 0);
                    return true;
                }
                return false;
            }
        });
    }


    private void initControls() {
        // Lets main animate its own bounds when its children change size or visibility.
        main.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerView.ItemDecoration itemDecoration = new SpacesItemDecoration(1, 0, 0);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // Row changes never change the RecyclerView's own size, so content updates need no full
        // re-layout of the parent.
        recyclerView.setHasFixedSize(true);
        // Restore path: the scroll is posted to the next main-loop pass, after the adapter is
        // attached, and only then is paging unblocked.
        if (scroll_pos > 0){
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(scroll_pos, 0);
                    mPresenter.setLoadState(false);
                }
            });
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // All three guards must be off; during a rotation or while minimized, scroll
                // events from re-layout request nothing.
                if (
                        !mPresenter.getLoadState()
                        && !config_change
                        &&
                        !minimize) {
                    // load next
                    if (lastPosition >= 0
                            // if is last loader
                            && list.size() - 1 == lastPosition &&
                        list.get(lastPosition).getObjectType() == ObjectTypes.LOADER) {
                        Loader loader = (Loader) list.get(lastPosition);
                        if (loader.getType() == Loader.NEXT){
                            Log.d(TAG, "Scroll load next");
                            mPresenter.getNext();
                        }
                    }
                    // load prior
                    if (firstPosition >= 0) {
                        if (list.get(firstPosition).getObjectType() == ObjectTypes.LOADER
                                && ((Loader)list.get(firstPosition)).getType() == Loader.PREVIOUS){
                            Log.d(TAG, "Scroll load previous");
                            mPresenter.getPrior();
                        }
                    }
                }

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Keeps the date header in step with the first visible row. Row 0 and non-schedule
                // rows such as Loader and date rows leave it unchanged.
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (position > 0 &&
                        (list.get(position).getObjectType() == ObjectTypes.SCHEDULE_NOW_PLAY
                        || list.get(position).getObjectType() == ObjectTypes.SCHEDULE_PURCHASE
                        || list.get(position).getObjectType() == ObjectTypes.SCHEDULE_PURCHASED
                        || list.get(position).getObjectType() == ObjectTypes.SCHEDULE_NOW_PURCHASE
                        || list.get(position).getObjectType() == ObjectTypes.SCHEDULE_NOW_PURCHASED
                        || list.get(position).getObjectType() == ObjectTypes.SCHEDULE
                        || list.get(position).getObjectType() == ObjectTypes.SCHEDULE_DISABLED
                        || list.get(position).getObjectType() == ObjectTypes.SCHEDULE_DISABLED_PURCHASE
                        || list.get(position).getObjectType() == ObjectTypes.SCHEDULE_DISABLED_PURCHASED)) {
                    // The cast depends on every type listed above being set only on OnAirSchedule
                    // rows, which prepareList does. Example: a row on a day that is not yesterday,
                    // today or tomorrow gives an empty onAirText, so the header becomes the
                    // weekday plus ", " plus "dd.MM", such as "Mon, 05.03".
                    long date_on_air = DateUtilsEx.getCorrectDateInMillis(((OnAirSchedule) list.get(position)).getDt_start());
                    String monthDay = DateUtilsEx.getCorrectedDate("dd.MM", date_on_air);
                    String onAirText = getDateText(date_on_air);
                    if (TextUtils.isEmpty(onAirText)) {
                        onAirText = DateUtilsEx.getCorrectedDate("EEE", date_on_air) + ", ";
                    }
                    String date_header = onAirText + monthDay;
                    txtDate.setText(date_header);
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads from the current time only when no request is running. The spinner is
                // hidden on the next pass either way, so it never stays on screen during loading.
                if (!mPresenter.getLoadState()) {
                    Calendar calendar = Calendar.getInstance();
                    mPresenter.getSchedule(channel_id, calendar.getTimeInMillis());
                }
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });
            }
        });
        // Initial header for today. getDateText always returns the today label with its own ", "
        // for the current time, so the fallback below is reached only if midnight passes between
        // the calls.
        Calendar calendar = Calendar.getInstance();
        String monthDay = DateUtilsEx.getCorrectedDate("dd.MM", calendar.getTimeInMillis());
        String onAirText = getDateText(calendar.getTimeInMillis());
        if (TextUtils.isEmpty(onAirText))
            onAirText = DateUtilsEx.getCorrectedDate("EEE", calendar.getTimeInMillis());
        String date_header = onAirText + monthDay;
        txtDate.setText(date_header);
        imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set only in onResourceReady, so taps before a banner image has loaded
                // do nothing.
                if (imgBanner.getTag() != null) {
                    BannerItem bannerItem = (BannerItem) imgBanner.getTag();
                    mPresenter.bannerClick(bannerItem.getClick_url());
                }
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
    public void onLoadData(ArrayList<OnAirSchedule> result, int t) {
        // t == 0: append a page after the existing rows; any other t: prepend a page before them.
        if (t == 0) {
            // Job ids are fetched first so prepareList can mark upcoming rows that match them.
            ArrayList<Integer> job = OnAirScheduleJob.retJobs();
            Log.w(TAG, "NEXT");
            adapter.removeExtends2();
            boolean flatlist = list.size() == 0;
            // Taken after removeExtends2, so the inserted range starts at the size that call
            // leaves.
            int current_size = list.size();
            // A non-empty first page gets a leading Loader(1), so scrolling to the top can request
            // the previous page.
            if (flatlist && result != null && result.size() > 0) list.add(0, new Loader(Loader.PREVIOUS));
            if (result != null && result.size() > 0) {
                // Each non-empty page is laid out as a date row for its first item's start, then
                // its items, then a NEXT Loader. Example: 10 items into an empty list give
                // [PREVIOUS Loader, date, 10 items, NEXT Loader], 13 rows. A null or empty result
                // adds nothing.
                OnAirDate onAir = new OnAirDate(DateUtilsEx.getCorrectDateInMillis(result.get(0).getDt_start()));
                list.add(onAir);
                list.addAll(result);
            }
            if (result != null && result.size() > 0) {
                list.add(new Loader(Loader.NEXT));
            }
            // The Empty row appears only when the list holds nothing at all; otherwise rows are
            // re-typed and scroll_pos is recomputed.
            if (list.size() <= 0) {
                list.add(new Empty());
            } else prepareList(list, job);
            try {
                // Range from the old end to the new end; for the 13-row example it is (0, 13). Any
                // exception from the adapter falls back to a full refresh.
                adapter.notifyItemRangeInserted(current_size, list.size() - current_size);
            } catch (Exception e) {
                adapter.notifyDataSetChanged();
            }
                Log.w(TAG, "old list.size() = " + current_size);
                Log.w(TAG, "list.size() = " + list.size());
                Log.w(TAG, "result.size() = " + (result == null ? 0 : result.size()));
                // After a first page, or when need_focusable was set, the list is scrolled to
                // scroll_pos after 200 ms so layout of the new rows has finished.
                if (flatlist || need_focusable) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(scroll_pos, 0);
                            need_focusable = false;
                        }
                    }, 200);
        }
        } else {
            Log.w(TAG, "PREVIOUS");
            // Prepend: the old PREVIOUS Loader is removed and notified on its own. The later
            // insert therefore counts a new Loader, a date row and the page. Example: 8 items
            // insert 10 rows at 0. Here result must not be null. An empty result only drops the
            // Loader, so no further previous pages can be asked for.
            if (list.get(0).getObjectType() == ObjectTypes.LOADER
                    && ((Loader) list.get(0)).getType() == Loader.PREVIOUS) {
                list.remove(0);
                adapter.notifyItemRemoved(0);
            }
            if (result.size() > 0) {
                list.add(0, new Loader(Loader.PREVIOUS));
                OnAirDate onAir = new OnAirDate(DateUtilsEx.getCorrectDateInMillis(result.get(0).getDt_start()));
                list.add(1, onAir);

                list.addAll(2, result); // previous page

                if (list.size() <= 0) list.add(new Empty());
                else prepareList(list, null);
                // The adapter is notified at once. prepareList has already recomputed scroll_pos
                // against the shifted indices.
                try {
                    adapter.notifyItemRangeInserted(0, result.size() + 2);
                } catch (Exception e) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // Runs after both branches: 500 ms later the load state is released and the visible rows
        // are checked for Loaders.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.setLoadState(false);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int currentFirstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
                        int currentLastVisible = layoutManager.findLastVisibleItemPosition();
                        // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully
                        // visible, and the >= 0 checks then skip the loop.
                        if (currentFirstVisible <= list.size()
                                && currentLastVisible <= list.size()
                                &&
                                currentFirstVisible>=0
                                && currentLastVisible >=0) {
                            // getNext is called once for each visible Loader row, a PREVIOUS one
                            // included. need_focusable makes the resulting append scroll back to
                            // scroll_pos.
                            for (int i = currentFirstVisible; i <= currentLastVisible; i++) {
                                if (list.get(i).getObjectType() == ObjectTypes.LOADER){
                                    mPresenter.getNext();
                                    need_focusable = true;
                                }
                            }
                        }
            }
        }, 500);
    }

    @Override
    public void onError(ErrorItem errorItem) {
        // An error replaces every row, Loaders included, so no paging can start until a refresh
        // loads data again.
        list.clear();
        list.add(errorItem);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPurchase(int onair_id) {
        Log.d(TAG, "onPurchase id = " + onair_id);
        // Only the first row with a matching id is marked purchased. The whole list is then
        // re-typed so that row's type code changes, and scroll_pos is recomputed before the full
        // refresh.
        ArrayList<Integer> job = OnAirScheduleJob.retJobs();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof OnAirSchedule) {
                OnAirSchedule onAirSchedule = (OnAirSchedule) list.get(i);
                if (onAirSchedule.getId() == onair_id) {
                    onAirSchedule.setPpv_purchased(true);
                    break;
                }
            }
        }
        prepareList(list, job);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadBanner(BannerItem banner) {
        Log.d(TAG, "onLoadBanner");
        // Without an attached activity or a non-empty image URL, the banner view's visibility and
        // tag are left as they were.
        if (getActivity() != null && banner != null && banner.getImage() != null
                && !TextUtils.isEmpty(banner.getImage().getUrl())) {
            // The application context ties the request to the app's lifecycle in Glide rather than
            // to this activity's.
            Glide.with(getActivity().getApplicationContext())
                    .load(banner.getImage().getUrl())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Log.d(TAG, "onLoadFailed");
                            imgBanner.setVisibility(View.GONE);
                            // Returning false lets Glide carry on with its own failure handling
                            // for the target.
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Log.d(TAG, "onResourceReady");
                            imgBanner.setVisibility(View.VISIBLE);
                            // The tag is set only on success; the click listener reads it to get
                            // the click URL.
                            imgBanner.setTag(banner);
                            return false;
                        }
                    })
                    .into(imgBanner);

        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed here; the presenter decides where to navigate.
        mPresenter.back();
        return true;
    }

    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int type, int position) {
            Log.d(TAG, "onItemClick");
            // Routing for schedule rows only. Type 13 opens the channel player whatever the PPV
            // flags are. Otherwise only PPV rows act: purchased ones open the PPV player and
            // others open the purchase screen, with 1 passed for type 23 and 0 for any other type.
            // Non-PPV rows do nothing.
            if (item instanceof OnAirSchedule) {
                Log.d(TAG, "onItemClick 1");
                // item onclick
                if (type == 13){
                    Log.d(TAG, "onItemClick 2");
                    OnAirSchedule onAir0 = (OnAirSchedule) item;
                    mPresenter.navigateToOnAirPlayer("", onAir0.getChannel().getId(), onAir0.getChannel().getTitle());
                    return;
                }
                OnAirSchedule onAir = (OnAirSchedule) item;
                if (onAir.isPpv_on_sale()) {
                    if (onAir.isPpv_purchased()) {
                            mPresenter.navigateToOnAirPlayerPPV(channel_id, onAir.getPpv_id(), onAir.getStartTimeMills(), onAir.getEndMillis(), onAir.getChannel().getTitle());
                    }
                    // else purchase
                    else {
                        if (type == 23) {
                            mPresenter.navigateToPurchasePPV(onAir, 1);
                        } else {
                            mPresenter.navigateToPurchasePPV(onAir, 0);
                        }
                    }
                }
            }

        }
    };

    /**
     * Sets each OnAirSchedule's type code along two axes. Time: past when now >= dt_finish,
     * current when dt_start <= now <= dt_finish, otherwise future. Sale: not PPV, PPV unpurchased,
     * or PPV purchased. Non-PPV rows get 252, 261 and 250 for past, current and future;
     * unpurchased PPV rows get 257, 256 and 255; purchased PPV rows get 260, 259 and 258.
     */
    private void prepareList(ArrayList<BaseObject> list, ArrayList<Integer> job) {
        // Reset so it ends at the last current row, or 0. Because the past check runs first, a row
        // ending at exactly 12:00 counts as past at 12:00, and the row starting then becomes the
        // current one.
        scroll_pos = 0;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof OnAirSchedule) {
                    OnAirSchedule onAirSchedule = (OnAirSchedule) list.get(i);
                    long dt_start = DateUtilsEx.getCorrectDateInMillis(onAirSchedule.getDt_start());
                    long dt_finish = DateUtilsEx.getCorrectDateInMillis(onAirSchedule.getDt_finish());
                    Calendar calendar = Calendar.getInstance();
                    if (calendar.getTimeInMillis() >= dt_finish) {
                        if (onAirSchedule.isPpv_on_sale()) {
                            if (onAirSchedule.isPpv_purchased())
                                onAirSchedule.setType(260);
                            else
                                onAirSchedule.setType(257);
                        } else {
                            onAirSchedule.setType(252);
                        }
                    }
                    else if(calendar.getTimeInMillis() >= dt_start && calendar.getTimeInMillis() <= dt_finish) {
                        if (onAirSchedule.isPpv_on_sale()) {
                            if (onAirSchedule.isPpv_purchased())
                                onAirSchedule.setType(259);
                            else
                                onAirSchedule.setType(256);
                        } else {
                            onAirSchedule.setType(261);
                        }
                        scroll_pos = i;
                    }
                    else {
                        if (onAirSchedule.isPpv_on_sale()) {
                            if (onAirSchedule.isPpv_purchased())
                                onAirSchedule.setType(258);
                            else
                                onAirSchedule.setType(255);
                        } else {
                            onAirSchedule.setType(250);
                        }
                        // Only future rows are compared with job ids. A match sets checked, and no
                        // row is unchecked here.
                        if (job != null) {
                            for (int j = 0; j < job.size(); j++) {
                                if (onAirSchedule.getId() == job.get(j)) {
                                    onAirSchedule.setChecked(true);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume scroll_pos");
        // Time has moved on while paused, so rows are re-typed before scrolling to the current
        // one. The banner request and ad event follow on every resume.
        ArrayList<Integer> job = OnAirScheduleJob.retJobs();
        prepareList(list, job);

        if (scroll_pos > 0) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(scroll_pos, 0);
                }
            }, 200);

        }

        mPresenter.getBanner();
        Ad.event_schedule(channel_id);
    }
    private static Bundle mBundleRecyclerViewState;
    private final String KEY_RECYCLER_STATE = "recycler_state";
    private Parcelable mListState=null;
    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        mBundleRecyclerViewState = new Bundle();
        // Layout-manager state is saved into a static bundle, shared by every instance of this
        // fragment.
        mListState = recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        Log.d(TAG, "onSaveInstanceState");
        // onCreate reads LIST and POSITION back. putParcelableArrayList requires the rows to be
        // Parcelable.
        savedInstanceState.putParcelableArrayList(LIST, list);
        savedInstanceState.putLong(SAVED_TIME, System.currentTimeMillis());
        savedInstanceState.putInt(POSITION, scroll_pos);
    }

    @Override
    public void onSchedule() {
        // Re-types rows for the current time. The delayed scroll is skipped when a load is running
        // at the moment it fires.
        ArrayList<Integer> job = OnAirScheduleJob.retJobs();
        prepareList(list, job);

        if (scroll_pos > 0) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (!mPresenter.getLoadState()) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(scroll_pos, 0);
                    }
                }
            }, 200);

        }
    }


    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // Set before super so layout passes during the change request no pages. Only a portrait
        // change clears it after 50 ms. After a change to landscape it stays true until restore()
        // or a later portrait change.
        config_change = true;
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");
        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    ArrayList<Integer> job = OnAirScheduleJob.retJobs();
                    prepareList(list, job);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(scroll_pos, 0);
                    config_change = false;
                }
            }, 50);
        }
    }

    public void restore(){
        // Blocks paging until the posted re-layout has re-typed rows, scrolled to the current one
        // and turned minimize off.
        config_change = true;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                ArrayList<Integer> job = OnAirScheduleJob.retJobs();
                prepareList(list, job);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(scroll_pos, 0);
                config_change = false;
                minimize(false);
            }
        }, 10);
    }


    /**
     * Setting minimize only blocks paging through the scroll guard; the RecyclerView's enabled
     * state follows it.
     */
    public void minimize(boolean minimize){
        this.minimize = minimize;
        recyclerView.setEnabled(!minimize);
    }

    /**
     * Returns the today, tomorrow or yesterday label with ", ", or "" so callers use the weekday
     * instead. The variable named yesterday actually holds today's midnight. The today test
     * compares day, month and year of the unmodified date. The other two tests compare date, after
     * removeTimeFromDate, with that midnight within DAY_IN_MILLIS (86,400,000 ms) on either side.
     */
    private String getDateText(long date) {
        String value_text = "";
        Calendar yesterday = Calendar.getInstance(Locale.getDefault());
        Calendar cal_today = Calendar.getInstance();
        cal_today.setTime(new Date(date));
        date = DateUtilsEx.removeTimeFromDate(date);
        yesterday.set(Calendar.HOUR_OF_DAY, 0);
        yesterday.set(Calendar.MINUTE, 0);
        yesterday.set(Calendar.SECOND, 0);
        yesterday.set(Calendar.MILLISECOND, 0);
        long today = yesterday.getTimeInMillis();
        if (cal_today.get(Calendar.DAY_OF_MONTH) == yesterday.get(Calendar.DAY_OF_MONTH) &&
                cal_today.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) &&
                cal_today.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH))
            value_text = txtDate.getContext().getString(R.string.today) + ", ";
        else if (today < date && date - today <= DateUtils.DAY_IN_MILLIS)
            value_text = txtDate.getContext().getString(R.string.tomorrow) + ", ";
        else if (today > date && today - date <= DateUtils.DAY_IN_MILLIS)
            value_text = txtDate.getContext().getString(R.string.yesterday) + ", ";
        return value_text;
    }

    /**
     * Returns the first row whose start <= now <= finish, with both ends inclusive, or 0. Unlike
     * prepareList it takes the first match and counts the finish instant as current. It always
     * leaves scroll_pos at 0.
     */
    private int now(ArrayList<BaseObject> list){
        int pos = 0;
        scroll_pos = 0;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof OnAirSchedule) {
                    OnAirSchedule onAirSchedule = (OnAirSchedule) list.get(i);
                    long dt_start = DateUtilsEx.getCorrectDateInMillis(onAirSchedule.getDt_start());
                    long dt_finish = DateUtilsEx.getCorrectDateInMillis(onAirSchedule.getDt_finish());
                    long time = Calendar.getInstance().getTimeInMillis();
                    if (time >= dt_start && time <= dt_finish) return i;
                }
            }
        }
        return pos;
    }
}
