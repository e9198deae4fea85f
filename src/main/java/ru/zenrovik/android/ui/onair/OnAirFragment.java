/*
 * Shows a list of channels that are on air, in a recycler view fed by a presenter through the
 * OnAirView callbacks, and refreshed by a swipe, a retry click or a repeating timer. The list
 * field is the adapter's backing data. Each callback replaces its contents with channel items, or
 * with one Empty, ErrorItem or Loader row, then notifies the adapter, and a loaded native image ad
 * is appended as a BannerItem. While resumed, a Timer posts to a weakly linked Handler every
 * thirty seconds, which reloads once any program's finish time has passed and otherwise redraws.
 * Tablets get a grid whose column count follows orientation, and the toolbar carries a menu badge
 * driven by sticky bus events and a tutorial prompt.
 */
package ru.zenrovik.android.ui.onair;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd;
import com.yandex.mobile.ads.nativeads.NativeContentAd;
import com.yandex.mobile.ads.nativeads.NativeImageAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.Bus.NotificationCount;
import ru.zenrovik.android.models.OnAirItem;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.onair.adapter.OnAirAdapter;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.decorations.GridSpacingItemDecoration;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.FullscreenPromptBackground;

/**
 * Lifecycle order matters here: onCreate builds the list and adapter, onCreateView binds the
 * views, and onActivityCreated starts the first load and creates the ad loader that onLoadData
 * later uses.
 */
public class OnAirFragment extends BaseFragment implements OnAirView {

    public static final String TAG = "OnAirFragment";
    private OnAirAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Handed to the adapter in onCreate and changed in place everywhere; each change is followed
     * by an adapter notify call, and getSpanSize in reInitTab also reads it by position.
     */
    private ArrayList<BaseObject> list;
    private Toolbar toolbar;
    /**
     * Set only between onResume and onPause; cancelCounterTimer puts it back to null.
     */
    private Timer mTimerCounter;
    /**
     * Holds the fragment through a WeakReference, so messages still queued do not keep a discarded
     * fragment reachable.
     */
    private TimerHandler mHandler = new TimerHandler(this);

    /**
     * Timer period in milliseconds, so one tick every thirty seconds.
     */
    private static long UPDATE_PERIOD = 30000;
    /**
     * The first tick fires three seconds after the timer starts.
     */
    private static long DELAY_UPDATE_PERIOD = 3000;

    /**
     * Filled by the injection call in onCreate; onResume reads the tutorial flags from it.
     */
    @Inject
    PreferenceHelper preferences;

    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads those
     * arguments.
     */
    public static OnAirFragment getNewInstance() {
        OnAirFragment fragment = new OnAirFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set through OnAirFragment$$PresentersBinder, which supplies a new OnAirPresenter and assigns
     * it to this field.
     */
    @InjectPresenter
    OnAirPresenter mPresenter;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injects the preferences field; this must happen before onResume reads it.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate savedInstanceState = "+savedInstanceState);
        list = new ArrayList<>();
        // clickItem is a field initializer, so it is already set when the adapter receives it here
        // together with the same list object.
        adapter = new OnAirAdapter(getActivity(), list, clickItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View view;
        // Reuses the fragment's existing root view if there is one; otherwise it inflates the
        // layout without attaching it to the container.
        if (getView() != null) {
            view = getView();
        }
        else {
            view = inflater.inflate(R.layout.fragment_on_air, container, false);
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // Has to run after the lookups above, because it uses recyclerView and swipeRefresh.
        initControls();


        initToolbar();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = "+savedInstanceState);

        // Starts a load when the list is empty, or when it holds only the Loader placeholder
        // because an earlier load never finished. A list with real rows lives on the fragment, so
        // it is shown again as it is.
        if (list != null && list.size() <= 0) {
            // Both branches do the same thing 200 ms later: show one Loader row, then ask the
            // presenter for data.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.getOnAir();
                }
            }, 200);
        }
        else if (list != null && list.size() == 1 && list.get(0).getObjectType() == ObjectTypes.LOADER) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.getOnAir();
                }
            }, 200);

        }
        // onLoadData calls mNativeAdLoader, which is created here.
        initAd();
    }

    private void initControls() {
        // Without an activity, neither the layout manager nor the adapter is set.
        if (getActivity() == null) return;
        Log.d(TAG, "UtilsMethods.isTablet(getActivity()) = " + UtilsMethods.isTablet(getActivity()));
        // Tablets get a grid sized by orientation; phones get a vertical list with divider
        // spacing.
        if (UtilsMethods.isTablet(getActivity())) {
            reInitTab(getScreenOrientation());
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height), 0, 0));

        }
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe starts a load only while getLoadState returns false, which keeps
                // repeated swipes from starting a second request.
                if (!mPresenter.getLoadState()) mPresenter.getOnAir();
            }
        });
    }

    private RecyclerViewDisabler disabler = new RecyclerViewDisabler(true);
    public class RecyclerViewDisabler implements RecyclerView.OnItemTouchListener {
        boolean isEnable = true;

        public RecyclerViewDisabler(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public boolean isEnable() {
            return isEnable;
        }

        public void setEnable(boolean enable) {
            isEnable = enable;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            return !isEnable;

        }
        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        }
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {

        }
    }

    /**
     * Rebuilds the grid for an orientation: it removes the old decorations, sets a
     * GridLayoutManager with 2 or 3 columns, and adds grid spacing of the divider size.
     */
    private void reInitTab(int screenOrientation) {
        // This default also covers any orientation value other than portrait or landscape.
        int spanCount = 2;

        if (recyclerView.getItemDecorationCount() > 0) {
            for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        // portrait: 2 columns, landscape: 3 columns
        switch (screenOrientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                spanCount = 2;
                break;

            case Configuration.ORIENTATION_LANDSCAPE:
                spanCount = 3;
                break;
        }
        Log.d(TAG, "spanCount = "+spanCount);
        // Copied into a final local so the anonymous lookup can capture it.
        final int finalSpanCount = spanCount;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean isHeaderOrFooterPosition = true;
                // Loader, error, empty and banner rows span every column, and all other rows take
                // one cell. For example, in landscape a banner returns 3 and fills a row, while
                // three OnAirItem rows share a row.
                if (list.get(position).getObjectType() == ObjectTypes.LOADER || list.get(position).getObjectType() == ObjectTypes.ERROR  || list.get(position).getObjectType() == ObjectTypes.EMPTY  || list.get(position).getObjectType() == ObjectTypes.BANNER) isHeaderOrFooterPosition = true;
                else isHeaderOrFooterPosition = false;
                return isHeaderOrFooterPosition ? finalSpanCount : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height), false));
    }

    private void initToolbar() {
        // The menu must be inflated before findItem(R.id.menu) below, or there is no item to look
        // up.
        toolbar.inflateMenu(R.menu.menu_onair);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // Consumed with no action.
                    case R.id.fwc2018:
                        return true;
                    case R.id.menu:
                        mPresenter.navigateToMenu();
                        return true;
                    // Opens TV programs with -1, then breaks out to return false, unlike the other
                    // handled items, which return true.
                    case R.id.ppv:
                        mPresenter.navigateToTvPrograms(-1);
                        break;
                }
                return false;
            }
        });
        // Because this item uses an action view, taps on it arrive through this click listener
        // rather than the menu listener; both routes open the menu.
        View menuItemView = toolbar.getMenu().findItem(R.id.menu).getActionView();
        menuItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.navigateToMenu();
            }
        });
        // The badge starts at zero; onNotificationCountChange updates it later.
        setToolBarBadge(0, toolbar, R.id.menu);
    }

    /**
     * Routes adapter clicks by view type: a channel opens the player, GOTO opens that channel's
     * schedule, BANNER passes the click URL, and RETRY reloads.
     */
    OnClickItem clickItem = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int viewType, int position) {
            switch (viewType) {
                case ButtonsConst.ITEM: {
                    OnAirItem onAirItem = (OnAirItem) item;
                    // Passes an empty string first, then the channel's id and title.
                    mPresenter.navigateToOnAirPlayer("", onAirItem.getChannel().getId(), onAirItem.getChannel().getTitle());
                }
                break;
                case ButtonsConst.RETRY:
                    // Shows a single Loader row before asking again, the same state
                    // onActivityCreated treats as an unfinished load.
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    mPresenter.getOnAir();
                    break;
                case ButtonsConst.BANNER:
                    BannerItem bannerItem = (BannerItem) item;
                    mPresenter.bannerClick(bannerItem.getClick_url());
                    break;
                case ButtonsConst.GOTO:
                    OnAirItem item1 = (OnAirItem) item;
                    mPresenter.navigateToSchedule(item1.getChannel().getId(), item1.getChannel().getTitle());
                    break;
            }
        }
    };


    @Override
    public void onLoadData(ArrayList<OnAirItem> items, BannerItem ads) {
        Log.d(TAG, "onLoadData");
        // Replaces all rows with the new items, or with one Empty row when none arrive. This also
        // drops any banner appended after the last load.
        list.clear();
        list.addAll(items);
        if (list.size() <= 0) list.add(new Empty());
        // Clears view holders built for the old rows before the change is announced.
        if (recyclerView.getRecycledViewPool() != null) recyclerView.getRecycledViewPool().clear();
        adapter.notifyDataSetChanged();
        stopLoad();
        // Each successful load requests one native ad. When it arrives, the listener appends a
        // BannerItem after the channel rows, so with 4 items the banner lands at index 4.
        mNativeAdLoader.loadAd(AdRequest.builder().build());
    }


    //ошибка загрузки с сервера
    @Override
    public void onError(ErrorItem errorItem) {
        // Shows the given error as the only row and turns the swipe gesture back on so the user
        // can pull to reload.
        Log.d(TAG, "onError");
        list.clear();
        list.add(errorItem);
        adapter.notifyDataSetChanged();
        swipeRefresh.setEnabled(true);
        stopLoad();
    }

    //Показать состояние ошибки сети
    @Override
    public void onNetworkError() {
        // Builds its own ErrorItem with a fixed title and message instead of receiving one.
        Log.d(TAG, "onNetworkError");
        list.clear();
        list.add(new ErrorItem("Ошибка", "Нет интернет соединения"));
        adapter.notifyDataSetChanged();
        stopLoad();
        swipeRefresh.setEnabled(true);
        getActivity();
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {
    }

    /**
     * Posts to the refresh layout, so the spinner is turned off from its message queue after the
     * current main-thread work; the gesture stays enabled.
     */
    private void stopLoad() {
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stopLoad");
                swipeRefresh.setRefreshing(false);
                swipeRefresh.setEnabled(true);
            }
        });
    }

    /**
     * Cancels any earlier timer first, so repeated onResume calls never leave two timers ticking.
     */
    private void initCounterTimer() {
        cancelCounterTimer();
        mTimerCounter = new Timer();
        // The task runs on the Timer's own thread, so it only posts message 1 to the handler; the
        // list and adapter are touched only in handleTimer, on the handler's thread.
        mTimerCounter.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                mHandler.obtainMessage(1).sendToTarget();
            }
        }, DELAY_UPDATE_PERIOD, UPDATE_PERIOD);
    }

    /**
     * Cancels and purges the timer, then clears the field; it does nothing when no timer exists.
     */
    private void cancelCounterTimer() {
        if (mTimerCounter != null) {
            mTimerCounter.cancel();
            mTimerCounter.purge();
            mTimerCounter = null;
        }
    }

    /**
     * Only message code 1 is handled; any other code is ignored.
     */
    private void handleTimer(Message msg) {
        switch (msg.what) {
            case 1:
                updateProgress();
                break;
        }
    }

    /**
     * Runs on each tick. It skips when the list is empty or getLoadState is true, reloads when
     * some program has ended, and otherwise notifies the adapter so every row is bound again.
     */
    private void updateProgress() {
        if (list != null && list.size() > 0 && !mPresenter.getLoadState()) {
            if (haveEndProgram()) {
                mPresenter.getOnAir();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Scans the rows for any OnAirItem whose dt_finish, turned into milliseconds by DateUtilsEx,
     * is at or before now. For example, at 12:00:05 an item finishing at 12:00:00 returns true at
     * once. Loader, banner and error rows are skipped.
     */
    private boolean haveEndProgram() {
        if (list != null && list.size() > 0 && !mPresenter.getLoadState()) {
            Calendar calendar = java.util.Calendar.getInstance();
            long timeNow = calendar.getTimeInMillis();
            for (int i = 0; i < list.size(); ++i) {
                if (list.get(i) instanceof OnAirItem) {
                    OnAirItem item = (OnAirItem) list.get(i);
                    if (item != null) {
                        long timeEnd = DateUtilsEx.getCorrectDateInMillis(item.getDt_finish());
                        if (timeNow >= timeEnd) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer starts here and stops in onPause, so ticks only arrive while the fragment is
        // resumed.
        initCounterTimer();


        // After 300 ms it shows the first tutorial if that preference is set, or else the update
        // tutorial if that one is set; at most one of the two runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (preferences.getTutorialShow()) showOverflowPrompt();
                else if (preferences.getTutorialUpdateShow()) showOverflowPromptUpd();
            }
        }, 300);
        App.setEvent("open_screen", "Трансляции", "Трансляции", "view");
        Ad.event("olslzq");
        App.setEvent("main");
    }


    @Override
    public void onPause() {
        super.onPause();
        cancelCounterTimer();
    }
    /**
     * Set while a prompt sequence is on screen and cleared when it completes, so a second call
     * cannot stack another sequence.
     */
    boolean show = false;
    public void showOverflowPrompt() {
        // Also needs the app-wide tutorial flag to be unset; it sets that flag at once, so the
        // prompt is not offered again.
        if (!show && !App.getTutorialShow()) {
            show = true;
            App.setTutorialShow(true);
            View view = null;
            for (int i = 0; i < toolbar.getChildCount(); ++i) {
                Log.d(TAG, "i = " + toolbar.getChildAt(i));
                // Takes child 1 of the toolbar's action menu view as the prompt target; if no
                // ActionMenuView child exists, the target stays null.
                if (toolbar.getChildAt(i) instanceof ActionMenuView) {
                    ViewGroup h = ((ViewGroup) toolbar.getChildAt(i));
                    view = h.getChildAt(1);
                }
            }
            for (int i = 0; i < ((ViewGroup) toolbar.getChildAt(1)).getChildCount(); ++i) {
                Log.d(TAG, "h = " + ((ViewGroup) toolbar.getChildAt(1)).getChildAt(i));
            }
            MaterialTapTargetSequence sequence = new MaterialTapTargetSequence();
            int color = Color.parseColor("#A6000000");
            sequence.addPrompt(new MaterialTapTargetPrompt.Builder(getActivity())
                    .setTarget(view)
                    .setBackgroundColour(color)
                    .setPrimaryTextColour(Color.parseColor("#000000"))
                    .setSecondaryTextColour(Color.parseColor("#E6000000"))
                    .setPrimaryText("Меню")
                    .setSecondaryText("Ваш профиль, покупки, уведомления, информация о подписках, заказах товаров и многое другое.")
                    .setAnimationInterpolator(new LinearOutSlowInInterpolator())
                    .setPromptBackground(new FullscreenPromptBackground())
                    .setCaptureTouchEventOnFocal(true)
                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                        @Override
                        public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                        }
                    })
                    .create());

            // On completion it broadcasts a TUTORIAL intent through the activity, if still
            // attached, and clears show.
            sequence.setSequenceCompleteListener(new MaterialTapTargetSequence.SequenceCompleteListener() {
                @Override
                public void onSequenceComplete() {
                    if (getActivity() != null) {
                        Intent intent = new Intent("TUTORIAL");
                        getActivity().sendBroadcast(intent);
                    }
                    show = false;
                }
            });
            // Any exception from showing is printed and swallowed; show and the app-wide flag keep
            // the values set above.
            try {
                sequence.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Follows the same flow, target and texts as showOverflowPrompt, but its completion broadcasts
     * TUTORIAL_UPD. It shares the same app-wide flag, so whichever prompt runs first blocks the
     * other.
     */
    public void showOverflowPromptUpd() {
        if (!show && !App.getTutorialShow()) {
            show = true;
            App.setTutorialShow(true);
            int color = Color.parseColor("#A6000000");
            View view = null;
            for (int i = 0; i < toolbar.getChildCount(); ++i) {
                Log.d(TAG, "i = " + toolbar.getChildAt(i));
                if (toolbar.getChildAt(i) instanceof ActionMenuView) {
                    ViewGroup h = ((ViewGroup) toolbar.getChildAt(i));
                    view = h.getChildAt(1);
                }
            }
            for (int i = 0; i < ((ViewGroup) toolbar.getChildAt(1)).getChildCount(); ++i) {
                Log.d(TAG, "h = " + ((ViewGroup) toolbar.getChildAt(1)).getChildAt(i));
            }
            MaterialTapTargetSequence sequence = new MaterialTapTargetSequence();
            sequence.addPrompt(new MaterialTapTargetPrompt.Builder(getActivity())
                    .setTarget(view)
                    .setBackgroundColour(color)
                    .setPrimaryTextColour(Color.parseColor("#000000"))
                    .setSecondaryTextColour(Color.parseColor("#E6000000"))
                    .setPrimaryText("Меню")
                    .setSecondaryText("Ваш профиль, покупки, уведомления, информация о подписках, заказах товаров и многое другое.")
                    .setAnimationInterpolator(new LinearOutSlowInInterpolator())
                    .setPromptBackground(new FullscreenPromptBackground())
                    .setCaptureTouchEventOnFocal(true)
                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                        @Override
                        public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                        }
                    })
                    .create());

            sequence.setSequenceCompleteListener(new MaterialTapTargetSequence.SequenceCompleteListener() {
                @Override
                public void onSequenceComplete() {
                    if (getActivity() != null) {
                        Intent intent = new Intent("TUTORIAL_UPD");
                        getActivity().sendBroadcast(intent);
                    }
                    show = false;
                }
            });
            try {
                sequence.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static, so it holds no implicit reference to the fragment; a message reaches handleTimer
     * only while the fragment can still be reached.
     */
    static class TimerHandler extends Handler {
        private final WeakReference<OnAirFragment> mFragment;

        TimerHandler(OnAirFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final OnAirFragment fr = mFragment.get();
            if (fr != null) {
                fr.handleTimer(msg);
            }
        }
    }


    /**
     * Works out orientation from the display size rather than the configuration: width less than
     * height is portrait, and anything else, a square included, is landscape. For example,
     * 1200x1920 gives portrait and 1920x1200 gives landscape.
     */
    protected int getScreenOrientation() {
        Display getOrient = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        getOrient.getSize(point);

        int orientation = Configuration.ORIENTATION_PORTRAIT;
        if (point.x < point.y) {
            orientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        }
        return orientation;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) { //вызываем высчитывание колличества столбцов
        super.onConfigurationChanged(newConfig);
        // Only tablets rebuild the grid; both branches pass the size-based orientation from
        // getScreenOrientation, not newConfig's value, to reInitTab.
        if (UtilsMethods.isTablet(getActivity())) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                reInitTab(getScreenOrientation());
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                reInitTab(getScreenOrientation());
            }
        }
    }

    @Override
    public void onStart() {
        // Registers before super.onStart; because the subscriber is sticky, the last
        // NotificationCount posted is delivered right on registration, so the badge is current at
        // once.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        // Unregistered in onStop, so no badge updates arrive while the fragment is stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNotificationCountChange(NotificationCount notificationCount) {
        // A null event leaves the badge unchanged.
        if (notificationCount == null) return;
        int value = notificationCount.notification_count;
        Log.d(TAG, "notification_count = " + value);
        setToolBarBadge(value, toolbar, R.id.menu);

    }

    /**
     * Created in initAd and used by onLoadData.
     */
    private NativeAdLoader mNativeAdLoader;


    /**
     * Builds a loader for a fixed ad unit string and attaches the image-ad listener. It runs on
     * each onActivityCreated and replaces any earlier loader.
     */
    private void initAd() {
        final NativeAdLoaderConfiguration nativeAdLoaderConfiguration =
                new NativeAdLoaderConfiguration.Builder("YOUR_AD_UNIT_ID", true)
                        .build();
        mNativeAdLoader = new NativeAdLoader(getActivity(), nativeAdLoaderConfiguration);
        mNativeAdLoader.setNativeAdLoadListener(mNativeAdLoadListener);
    }


    /**
     * Only image ads are shown; app-install and content ads do nothing here, and a failed load
     * leaves the list as it is.
     */
    private NativeAdLoader.OnImageAdLoadListener mNativeAdLoadListener = new NativeAdLoader.OnImageAdLoadListener() {
        @Override
        public void onImageAdLoaded(NativeImageAd nativeImageAd) {
            // Appends only while the list exists and the fragment is attached. notifyItemInserted
            // targets the new last position, so with 5 channel rows the banner is announced at
            // index 5.
            if (list != null && getActivity() != null) {
                BannerItem adsItem = new BannerItem();
                adsItem.setExternalService(true);
                adsItem.setNativeImageAd(nativeImageAd);
                list.add(adsItem);
                adapter.notifyItemInserted(list.size()-1);
            }
        }

        @Override
        public void onAppInstallAdLoaded(@NonNull NativeAppInstallAd nativeAppInstallAd) {
        }

        @Override
        public void onContentAdLoaded(@NonNull NativeContentAd nativeContentAd) {
        }

        @Override
        public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {

        }
    };

}
