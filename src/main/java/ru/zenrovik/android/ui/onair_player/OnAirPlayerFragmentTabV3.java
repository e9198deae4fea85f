/*
 * Plays a live channel or a pay-per-view event, with a player view above a ViewPager of schedule,
 * program and chat pages; chat moves to chatContainer when the layout has one. Lifecycle callbacks
 * ask the presenter for channel info and an access check. onChannelInfo then builds the pages, and
 * onLoadData gives the player its URL and event times. The layout sits in an outer FrameLayout, so
 * full screen, picture-in-picture and configuration changes move playerView or re-inflate the
 * layout without recreating the fragment. Receivers and a chat service binding last from onResume
 * to onPause or onStop.
 */
package ru.zenrovik.android.ui.onair_player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.models.V2.ChannelInfoResponse;
import ru.zenrovik.android.models.V2.CheckResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.models.V2.UserName;
import ru.zenrovik.android.models.chat.ChatItem;
import ru.zenrovik.android.models.chat.ChatMessageResponse;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.services.ChannelChatService;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.chat_channel.ChatChannelFragment;
import ru.zenrovik.android.ui.onair_player.adapter.ViewPagerAdapter;
import ru.zenrovik.android.ui.onair_schedule.OnAirScheduleFragment;
import ru.zenrovik.android.ui.player.OnAirPlayerV2;
import ru.zenrovik.android.ui.tv_programs.TvProgramsFragment;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;

/**
 * Acts as the presenter's view through OnAirPlayerFragmentView and as a chat listener through
 * ChannelChatCallbacks; several callbacks of both have empty bodies.
 */
public class OnAirPlayerFragmentTabV3 extends BaseFragment implements OnAirPlayerFragmentView, ChannelChatService.ChannelChatCallbacks {
    private static final String TAG = "OnAirPlayerFragmentTabV3";
    /**
     * Argument keys are shared by the getBundleArgument builders and onCreate; TYPE is 1 for a
     * pay-per-view event and is absent, read as 0, for a live channel.
     */
    private static final String ID_CHANNEL = "id_channel";
    private static final String TITLE = "title";
    private static final String ID_MEDIA = "id_media";
    private static final String START_TIME = "start_time";
    private static final String END_TIME = "end_time";
    private static final String PARAM_URL = "url";
    private static final String TYPE = "type";

    private Bundle arguments;

    /**
     * Builds arguments for a live channel; TYPE is left out, so onCreate reads type as 0.
     */
    public static Bundle getBundleArgument (String url, int id_channel, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_URL, url);
        bundle.putInt(ID_CHANNEL, id_channel);
        bundle.putString(TITLE, title);
        return bundle;
    }

    /**
     * Builds arguments for a pay-per-view event. TYPE 1 makes onStart or onResume call checkPPV
     * with id_media instead of getCheck, and makes initViewPager open page 1.
     */
    public static Bundle getBundleArgument (int id_channel, long id_media, long start_time, long end_time, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID_CHANNEL, id_channel);
        bundle.putLong(ID_MEDIA, id_media);
        bundle.putLong(START_TIME, start_time);
        bundle.putLong(END_TIME, end_time);
        bundle.putInt(TYPE, 1);
        bundle.putString(TITLE, title);
        return bundle;
    }

    public static OnAirPlayerFragmentTabV3 getNewInstance (String url, int id_channel, String title) {
        OnAirPlayerFragmentTabV3 fragment = new OnAirPlayerFragmentTabV3();
        fragment.setArguments(getBundleArgument(url, id_channel, title));
        return fragment;
    }

    /**
     * A null bundle leaves the fragment without arguments, so onCreate keeps id_channel 0 and type
     * 0.
     */
    public static OnAirPlayerFragmentTabV3 getNewInstance (Bundle bundle) {
        OnAirPlayerFragmentTabV3 fragment = new OnAirPlayerFragmentTabV3();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private int id_channel = 0;
    private String title;
    /**
     * Channel flags copied from onChannelInfo, kept so onConfigurationChanged can rebuild the
     * pager with the same pages.
     */
    private boolean paid;
    private boolean subscribtion;

    @InjectPresenter
    OnAirPlayerFragmentPresenter mPresenter;

    /**
     * Null when the inflated layout has no chatContainer view, and in that case chat becomes the
     * last pager page.
     */
    private View chatContainer;

    @Inject
    PreferenceHelper preferences;

    @Inject
    CallbackResults purchaseEvent;

    /**
     * Stays -1 unless a value is restored from saved state; onSaveInstanceState writes it and
     * onCreate reads it back.
     */
    private int last_rotation = -1;

    private OnAirPlayerV2 playerView;
    private FrameLayout videoPanel;
    private FrameLayout bannerPanel;
    private TextureView textureView;
    private ImageView imgSizeChange;
    private View tabs;

    private static final float VIDEO_RATIO = 16.0f / 9.0f;

    /**
     * Last non-null access check response stored by onLoadData.
     */
    private CheckResponse result = null;

    /**
     * While true, onKeyboardReceiver ignores keyboard broadcasts; onConfigurationChanged clears it
     * after rebuilding the layout.
     */
    private boolean processRotate = false;

    private boolean processPurchase = false;

    private boolean shouldAutoPlay = true;

    /**
     * Expiry in wall-clock milliseconds; handleTimer1 acts only when it is above zero and already
     * past, so -1 disables that check.
     */
    private long expired_at = -1;

    private VideoViewWrapperTab wrapper;

    /**
     * Written only by setFullScreen and read when onConfigurationChanged rebuilds the layout.
     */
    private boolean fullScreen = false;

    private boolean bound = false;

    /**
     * 0 for a live channel and 1 for a pay-per-view event; it is set from arguments, overwritten
     * by onPPVopen, and picks getCheck or checkPPV on start.
     */
    private int type = 0;

    /**
     * Pager position recorded by the page listener, used to restore the page after
     * onConfigurationChanged.
     */
    private int tabSelected = 0;

    /**
     * Product id from channel info; purchase opens the subscription list when it is 0 or below,
     * and the product offer otherwise.
     */
    private int id_product = -1;

    private String ctext = "";

    /**
     * Set by onPictureInPictureModeChanged; while true, onConfigurationChanged returns before
     * touching the layout.
     */
    private boolean isPIP = false;

    /**
     * Outer frame returned from onCreateView; it holds the inflated layout and, in full screen,
     * playerView on top of it.
     */
    private FrameLayout container;

    private ProgressWheel progress_wheel;

    /**
     * When true, onConfigurationChanged hides videoPanel; onPPVopen sets it back to false.
     */
    private boolean pipMode = false;

    private TimerHandler1 mHandler1 = new TimerHandler1(this);
    /**
     * Ten seconds: initCounterTimer sends a progress tick at once and then every 10,000 ms.
     */
    private static long UPDATE_PERIOD = 10*1000;

    /**
     * The handler binds to the looper of the thread that creates the fragment, so ticks sent from
     * the Timer thread are handled there. The weak reference lets the fragment be collected while
     * messages are queued, and ticks are dropped once it is gone.
     */
    static class TimerHandler1 extends Handler {
        private final WeakReference<OnAirPlayerFragmentTabV3> mFragment;

        TimerHandler1(OnAirPlayerFragmentTabV3 fragment) {
            mFragment = new WeakReference<>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            OnAirPlayerFragmentTabV3 fr = mFragment.get();
            if (fr != null) {
                fr.handleTimer1(msg);
            }
        }
    };

    /**
     * Non-null only between initCounterTimer and cancelCounterTimer.
     */
    private Timer mTimerCounter;

    /**
     * Pay-per-view event id and times; they come from the arguments first and are later replaced
     * by onPPVopen extras.
     */
    private long id_ppv;
    private long timeStart;
    private long timeEnd;

    /**
     * Icons by index; setupTabIcons uses indices 0, 2 and 3 for the schedule, programs and chat
     * tabs.
     */
    private int[] tabIcons = {
            R.drawable.ic_schedule,
            R.drawable.ic_vote,
            R.drawable.ic_my_ppv,
            R.drawable.ic_chat
    };

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * initViewPager creates these child fragments again on each call, after removing the previous
     * ones.
     */
    private ChatChannelFragment chatChannelFragment;
    private OnAirScheduleFragment scheduleFragment;
    private TvProgramsFragment onAirPPVFragment;
    private ViewPagerAdapter adapter;

    private ChannelChatService chatService;
    /**
     * Decor view system UI flags captured in onCreateView and put back when full screen ends.
     */
    private int sysVis;

    private boolean hidePpvTab;

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setRetainInstance(false);
        if (getArguments() != null) {
            id_channel = getArguments().getInt(ID_CHANNEL, 0);
            title = getArguments().getString(TITLE, "");
            id_ppv = getArguments().getLong(ID_MEDIA, 0);
            timeStart = getArguments().getLong(START_TIME, 0);
            timeEnd = getArguments().getLong(END_TIME, 0);
            type = getArguments().getInt(TYPE, 0);
        }
        // Kept whole so needLogin can pass the original arguments on when the user has to log in
        // first.
        arguments =  getArguments();
        if (savedInstanceState != null) {
            last_rotation = savedInstanceState.getInt("last_rotation", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run again on the same instance. The old outer frame is emptied, the
        // child fragment tagged VIDEO is detached at once with commitNow, and the side chat
        // fragment is removed before new views are built.
        if (this.container != null) {
            this.container.removeAllViews();
        }

        if (this.container != null) {
            Fragment frg = getChildFragmentManager().findFragmentByTag("VIDEO");
            Log.d(TAG, " frg = " + frg);
            if (frg != null) {
                getChildFragmentManager().beginTransaction().detach(frg).commitNow();
            }
        }

        if (chatContainer != null && chatChannelFragment != null) {
            getChildFragmentManager().beginTransaction().remove(chatChannelFragment).commitAllowingStateLoss();
        }
        // The layout is wrapped in a fresh FrameLayout, so later code can swap the inflated
        // content or lay playerView over it without replacing the fragment's root view.
        this.container = new FrameLayout(getActivity());
        // Inflated with no parent, so the XML root's layout attributes are ignored; addView below
        // gives it the frame's default params.
        View rootView = inflater.inflate(R.layout.fragment_onair_video_tab_v3, null);

        Log.d(TAG, "onCreateView");

        videoPanel = (FrameLayout) rootView.findViewById(R.id.videoPanel);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        imgSizeChange = (ImageView) rootView.findViewById(R.id.imgSizeChange);
        chatContainer = rootView.findViewById(R.id.chatContainer);
        progress_wheel = (ProgressWheel) rootView.findViewById(R.id.progress_wheel);
        // Saved before any full-screen change so setFullScreen(false) can restore the original
        // flags.
        sysVis = getActivity().getWindow().getDecorView().getSystemUiVisibility();
        tabs = rootView.findViewById(R.id.tabs);
        bannerPanel = (FrameLayout) rootView.findViewById(R.id.bannerPanel);

        // The spinner stays visible until initViewPager hides it once channel info arrives.
        progress_wheel.setVisibility(View.VISIBLE);

        // The player must exist before initControls, which adds it to videoPanel and builds the
        // wrapper from its layout params.
        initPlayerView();
        initControls();

        imgSizeChange.setVisibility(View.GONE);

        this.container.addView(rootView);
        return  this.container;
    }

    /**
     * Creates a new player view on each call and wires its callbacks; only fullScreen, purchase
     * and startPlay have bodies.
     */
    private void initPlayerView () {
        playerView = new OnAirPlayerV2(getActivity());
        playerView.initPlayer(this.getChildFragmentManager(), getActivity().getClass());

        playerView.setPlayerCallbacks(new OnAirPlayerV2.PlayerCallbacks() {
            @Override
            public void fullScreen(boolean b, Integer rotation) {
                // Only rotation 0 toggles full screen here; other values leave the layout as it
                // is.
                if (rotation == 0) {
                    setFullScreen(b, true);
                }
            }

            @Override
            public void play() {
            }

            @Override
            public void pause() {
            }

            @Override
            public void quality() {
            }

            @Override
            public void purchase() {
                // Full screen ends first. For a logged-in user the route is chosen 300 ms later,
                // when login is checked again and the activity must still be attached.
                if (isFullScreen()) {
                    setFullScreen(false, true);
                }
                if (preferences.isLogin()) {
                    processPurchase = true;
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                if (preferences.isLogin()) {
                                    // With no product id, for example -1 before channel info
                                    // arrives, the channel's subscription list opens; otherwise
                                    // the specific product offer opens.
                                    if (id_product <= 0) {
                                        mPresenter.navigateToProductsSubscribe(id_channel, "", 3, false);
                                    } else {
                                        mPresenter.navigateToProductOffer(id_product, 3, false, false);
                                    }
                                } else {
                                    mPresenter.needLogin(arguments, "channel_today");
                                }
                            }
                        }
                    }, 300);
                } else {
                    mPresenter.needLogin(arguments, "channel_today");
                }
            }

            @Override
            public void pip() {
            }

            @Override
            public void startPlay () {
                if (startVideoHandler != null) {
                    // Schedules the video start report for three seconds later; onPause removes
                    // the pending runnable, so a pause within that window drops the report.
                    startVideoHandler.postDelayed(startVideoRunnable, 3*1000);
                }
                Ad.event_broadcast(id_channel);
            }
        });
    }

    /**
     * Binds handlers to the current views, moves playerView into videoPanel unless in full screen,
     * and recreates the wrapper; onConfigurationChanged calls it again after each re-inflate.
     */
    private void initControls() {

        Log.d(TAG, "initControls");

        imgSizeChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //выставить размер для воспроизведения плеера
                videoToTop(true);
            }
        });

        // Passes every system UI visibility change to the player for its margins; setting the
        // listener replaces any earlier one on the decor view.
        getActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                Log.d(TAG, "onSystemUiVisibilityChange visibility =" + visibility);
                if (getActivity() == null) {
                    return;
                }
                playerView.margins(visibility);
            }
        });

        videoPanel.removeAllViews();
        if (!fullScreen) {
            // A view can have only one parent, so the player is detached from wherever it was,
            // such as the outer frame, before being added.
            if (playerView.getParent() != null) {
                ((ViewGroup) playerView.getParent()).removeView(playerView);
            }
            videoPanel.addView(playerView);
        }
        // Created after playerView is placed, so the wrapper captures the layout params the player
        // has inside videoPanel.
        wrapper = new VideoViewWrapperTab();
    }

    private Handler startVideoHandler = new Handler();
    /**
     * Reports the start with media_id from the latest onLoadData, and does nothing once the
     * fragment or player is gone.
     */
    private Runnable startVideoRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivity() == null || playerView == null || mPresenter == null) {
                return;
            }
            mPresenter.postVideoStart(media_id, 1);
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d(TAG, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Links the tab strip to the pager and tints the selected tab icon with ugly_gold_color and
     * unselected ones with colorBlack.
     */
    public void initTabs () {
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                if (getActivity() != null && tab != null && tab.getIcon() != null) {
                    int color = ContextCompat.getColor(getActivity(), R.color.ugly_gold_color);
                    tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (getActivity() != null && tab != null && tab.getIcon() != null) {
                    int color = ContextCompat.getColor(getActivity(), R.color.colorBlack);
                    tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Tab positions follow the pages added in initViewPager: schedule, then programs unless
     * hidden, then chat only when there is no chatContainer. getTabAt returns null past the last
     * tab, so these branches must keep the adapter's conditions.
     */
    private void setupTabIcons(boolean hidePpvTab) {
        if (!hidePpvTab) {
            tabLayout.getTabAt(0).setCustomView(R.layout.tab);
            tabLayout.getTabAt(0).setIcon(tabIcons[0]);
            tabLayout.getTabAt(1).setCustomView(R.layout.tab);
            tabLayout.getTabAt(1).setIcon(tabIcons[2]);
            if (chatContainer == null) {
                tabLayout.getTabAt(2).setCustomView(R.layout.tab);
                tabLayout.getTabAt(2).setIcon(tabIcons[3]);
            }
        } else {
            tabLayout.getTabAt(0).setCustomView(R.layout.tab);
            tabLayout.getTabAt(0).setIcon(tabIcons[0]);
            if (chatContainer == null) {
                tabLayout.getTabAt(1).setCustomView(R.layout.tab);
                tabLayout.getTabAt(1).setIcon(tabIcons[3]);
            }
        }

        // The first tab is tinted as selected at the start; mutate() keeps the tint from reaching
        // other users of the same drawable.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) {
            int color = ContextCompat.getColor(getActivity(), R.color.ugly_gold_color);
            tab.getIcon().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        // The TabLayout's first child holds one view per tab. Each loses its padding, and its icon
        // and label are centred vertically with margins taken from padding_16dp and padding_8dp.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        int padding = getActivity().getResources().getDimensionPixelOffset(R.dimen.padding_16dp);
        for (int j = 0; j < tabsCount; j++) {
            View vgTab = vg.getChildAt(j);
            vgTab.setPadding(0, 0, 0, 0);
            View icon = vgTab.findViewById(android.R.id.icon);
            if (icon != null) {
                LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) icon.getLayoutParams();
                imageParams.gravity = Gravity.CENTER_VERTICAL;
                imageParams.setMargins(padding, 0, 0, 0);
                icon.setLayoutParams(imageParams);
            }

            View label = vgTab.findViewById(android.R.id.text1);
            if (label != null) {
                LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) label.getLayoutParams();
                imageParams.gravity = Gravity.CENTER_VERTICAL;
                imageParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.padding_8dp), 0, padding, 0);
                label.setLayoutParams(imageParams);
            }
        }
    }

    /**
     * Rebuilds the pager from scratch: the old child fragments are removed synchronously, then new
     * schedule, programs and chat fragments are made for id_channel; onChannelInfo and
     * onConfigurationChanged both call it.
     */
    public void initViewPager (boolean paid, boolean hidePpvTab, boolean subscribtion) {
        initTabs();

        adapter = new ViewPagerAdapter(getChildFragmentManager());

        if (scheduleFragment != null) {
            getChildFragmentManager().beginTransaction().remove(scheduleFragment).commitNowAllowingStateLoss();
        }
        if (onAirPPVFragment != null) {
            getChildFragmentManager().beginTransaction().remove(onAirPPVFragment).commitNowAllowingStateLoss();
        }
        if (chatChannelFragment != null) {
            getChildFragmentManager().beginTransaction().remove(chatChannelFragment).commitNowAllowingStateLoss();
        }

        // The schedule fragment gets true only when the programs page is shown and the channel is
        // both paid and a subscription.
        scheduleFragment = OnAirScheduleFragment.getNewInstance(id_channel, !hidePpvTab && paid && subscribtion);

        onAirPPVFragment = TvProgramsFragment.getNewInstance(TvProgramsFragment.getBundleArgument(id_channel));

        // Carries unsent chat text from the old chat fragment into the new one; below, it also
        // decides whether the chat page opens first.
        if (chatChannelFragment != null) {
            message = chatChannelFragment.getChatMessage();
        }
        chatChannelFragment = ChatChannelFragment.getNewInstance(id_channel, message);

        adapter.add(scheduleFragment, "");
        if (!hidePpvTab) {
            adapter.add(onAirPPVFragment, "");
        }

        // With a chatContainer in the layout, chat sits beside the pager instead of being a page,
        // so the pager has one page fewer.
        if (chatContainer != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.chatContainer, chatChannelFragment).commit();
        } else {
            adapter.add(chatChannelFragment, "Чат");
        }

        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (tabLayout != null && tabLayout.getSelectedTabPosition() != position) {
                    tabLayout.getTabCount();
                }

                tabSelected = position;
                Log.d(TAG, "tabSelected = " + tabSelected);

                hideKeyboard(viewPager);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setupTabIcons(hidePpvTab);

        // Initial page is 1 for a pay-per-view event and 0 if programs are hidden; otherwise it is
        // 0 for a paid channel and 1, programs, for a free one. Example: type 0, programs shown,
        // paid false gives page 1.
        if (type == 1) {
            viewPager.setCurrentItem(1);
        } else if (hidePpvTab) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(paid ? 0 : 1);
        }

        // A non-empty draft with chat in the pager overrides that choice and opens the last page,
        // which is chat.
        if (TextUtils.isEmpty(message) || chatContainer != null) {
        } else {
            viewPager.setCurrentItem(adapter.getCount() - 1);
        }

        tabs.setVisibility(View.VISIBLE);

        progress_wheel.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
        // Channel info is requested on every resume, which rebuilds the pages; on API 23 and lower
        // the access check also starts here instead of in onStart.
        mPresenter.getChannelInfo(id_channel);
        if (Util.SDK_INT <= 23) {
            if (type == 0) {
                mPresenter.getCheck(id_channel);
            } else if (playerView != null && getActivity() != null) {
                playerView.showProgress();
                mPresenter.checkPPV(String.valueOf(id_ppv));
            }
        }

        // bound is true while this binding is held; onStop unbinds only when it is set.
        Intent service = new Intent(getActivity(), ChannelChatService.class);
        bound = getActivity().bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);

        // Restarts the progress timer; onPause cancels it.
        initCounterTimer();

        // Each receiver registered here is unregistered in onPause, so the two lists must stay in
        // step.
        IntentFilter filter = new IntentFilter("onchatmessage");
        ContextCompat.registerReceiver(getActivity(), onEventReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter filterKeyboard = new IntentFilter("KEYBOARD");
        ContextCompat.registerReceiver(getActivity(), onKeyboardReceiver, filterKeyboard, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter filterLogout = new IntentFilter("LOGOUT");
        ContextCompat.registerReceiver(getActivity(), onLogoutReceiver, filterLogout, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter filterPPVopen = new IntentFilter("PPV");
        ContextCompat.registerReceiver(getActivity(), onPPVopen, filterPPVopen, ContextCompat.RECEIVER_NOT_EXPORTED);

        if (playerView != null) {
            playerView.onResume();
        }

        // Puts the chat fragment back into chatContainer after onPause removed it.
        if (chatContainer != null) {
            if (chatChannelFragment != null) {
                Fragment fragmentByTag = getChildFragmentManager().findFragmentById(R.id.chatContainer);
                if (fragmentByTag == null) {
                    getChildFragmentManager().beginTransaction().replace(R.id.chatContainer, chatChannelFragment).commit();
                }
            }
        }
        App.setEvent("channel");
    }

    @Override
    public void onStart() {
        Log.d(TAG, "onStart");
        super.onStart();

        // On API 24 and up the check starts here instead of in onResume; the pay-per-view branch
        // returns early if the player or activity is gone.
        if (Util.SDK_INT > 23) {
            if (type == 0) {
                mPresenter.getCheck(id_channel);
            } else {
                if (playerView == null || getActivity() == null) {
                    return;
                }
                playerView.showProgress();
                mPresenter.checkPPV(String.valueOf(id_ppv));
            }
        }
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause");
        super.onPause();
        // The player pauses here only on API 23 and lower; newer versions pause it in onStop.
        if (Util.SDK_INT <= 23) {
            playerView.onPause();
        }
        cancelCounterTimer();

        if (getActivity() != null) {
            getActivity().unregisterReceiver(onEventReceiver);
            getActivity().unregisterReceiver(onKeyboardReceiver);
            getActivity().unregisterReceiver(onLogoutReceiver);
            getActivity().unregisterReceiver(onPPVopen);
        }

        // The chat fragment leaves chatContainer while paused and is put back in onResume.
        if (chatContainer != null) {
            if (chatChannelFragment != null) {
                getChildFragmentManager().beginTransaction().remove(chatChannelFragment).commitAllowingStateLoss();
            }
        }

        // Drops a pending start report so it cannot run while paused.
        if (startVideoHandler != null) {
            startVideoHandler.removeCallbacks(startVideoRunnable);
        }

    }

    @Override
    public void onStop() {
        Log.d(TAG, "onStop");
        super.onStop();
        if (Util.SDK_INT > 23) {
            playerView.onPause();
        }

        // Cleared here, so the service is unbound at most once per binding.
        if (bound) {
            if (chatService != null) {
                // Detaches this fragment's chat callbacks before unbinding.
                chatService.removeCallbacks(this);
            }
            getActivity().unbindService(serviceConnection);
            bound = false;
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }

    private BroadcastReceiver onEventReceiver = new BroadcastReceiver() {

        private static final String TAG = "onEventReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "broadcast = " + intent.getAction());

            // The message extra is JSON parsed as a ChatMessageResponse; its item goes to
            // onMessage together with the type extra.
            String type = intent.getStringExtra("type");
            String result = intent.getStringExtra("message");

            ChatMessageResponse response = new Gson().fromJson(result, ChatMessageResponse.class);
            onMessage(type, response.getResult());
        }
    };

    private BroadcastReceiver onKeyboardReceiver = new BroadcastReceiver() {

        private static final String TAG = "onKeyboardReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "broadcast = " + intent.getAction());

            // Keyboard changes are ignored while processRotate is set and outside portrait. In
            // portrait, show slides the player up and hide slides it back.
            if (processRotate) {
                return;
            }

            boolean show = intent.getBooleanExtra("show", false);

            Log.d(TAG, "show = " + show);

            int screenOrientation = getScreenOrientation();

            if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                videoToTop(show);
            }
        }
    };

    private BroadcastReceiver onLogoutReceiver = new BroadcastReceiver() {

        private static final String TAG = "onLogoutReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onLogoutReceiver = " + intent.getAction());
            if (getActivity() != null) {
                // Removes this fragment from the activity on logout; allowing state loss lets this
                // run even after state is saved.
                getActivity().getSupportFragmentManager().beginTransaction().remove(OnAirPlayerFragmentTabV3.this).commitAllowingStateLoss();
            }
        }
    };

    private BroadcastReceiver onPPVopen = new BroadcastReceiver() {

        private static final String TAG = "onPPVopen";

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "broadcast = " + intent.getAction());
            // Overwrites the fragment's type, so the next onStart or onResume repeats the check
            // for the new mode.
            type = intent.getIntExtra("type", 0);
            Log.d(TAG, "type = " + type);
            switch (type) {
                // Back to the live channel: today's schedule is refreshed, the player reloaded and
                // access checked again.
                case 0: {
                    if (playerView == null || getActivity() == null) {
                        return;
                    }
                    Calendar calendar = Calendar.getInstance();
                    mPresenter.getSchedule(id_channel, calendar.getTimeInMillis());

                    videoPanel.setVisibility(View.VISIBLE);
                    pipMode = false;

                    playerView.hideWarnTime();
                    playerView.reload();
                    playerView.showProgress();
                    mPresenter.getCheck(id_channel);
                } break;
                // Switches to the event given in the extras; an id of 0 or a missing id shows a
                // toast and leaves the player as it was.
                case 1: {
                    videoPanel.setVisibility(View.VISIBLE);
                    pipMode = false;

                    id_ppv = intent.getLongExtra("id", 0);

                    timeStart = intent.getLongExtra("start_time", 0);
                    timeEnd = intent.getLongExtra("end_time", 0);

                    if (id_ppv <= 0) {
                        Toast.makeText(getActivity(), "Не удалось найти трансляцию", Toast.LENGTH_LONG).show();
                    } else {
                        if (playerView == null || getActivity() == null) {
                            return;
                        }

                        playerView.hideWarnTime();
                        playerView.reload();
                        playerView.showProgress();
                        mPresenter.checkPPV(String.valueOf(id_ppv));
                    }
                } break;
            }
        }
    };

    @Override
    public boolean onBackPressed() {
        Log.i(TAG, "onBackPressed");
        // Back is consumed only to leave full screen. Phones are then locked to portrait and
        // tablets go back to full sensor orientation; otherwise false lets the caller handle Back.
        if (playerView.isFullScreen()) {
            setFullScreen(false, true);
            if (!UtilsMethods.isTablet(getActivity())) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            }
            return true;
        }
        return false;
    }


    private boolean isFullScreen () {
        return fullScreen;
    }

    /**
     * Moves playerView between videoPanel and the outer frame, where it covers the whole layout.
     * Tabs and chat are hidden or shown, and system UI flags are applied or restored on the decor
     * view.
     */
    private void setFullScreen (boolean val, boolean animate) {

        fullScreen = val;

        if (val) {
            // The keyboard is hidden first so it does not stay over the full-screen video.
            hideKeyboard(playerView);

            if (chatContainer != null) {
                chatContainer.setVisibility(View.GONE);
            }

            // The outer frame is sized to fill its parent in both directions.
            ViewGroup.LayoutParams params = container.getLayoutParams();

            FrameLayout.LayoutParams paramsNew = (FrameLayout.LayoutParams) params;

            paramsNew.width = ViewGroup.LayoutParams.MATCH_PARENT;
            paramsNew.height = ViewGroup.LayoutParams.MATCH_PARENT;

            container.setLayoutParams(paramsNew);

            videoPanel.removeView(playerView);
            playerView.setFullScreen(true, animate);

            container.removeView(playerView);
            container.addView(playerView);

            final View decorView = getActivity().getWindow().getDecorView();

            // Flags are applied in a posted runnable, after the current main-thread work; the
            // sticky immersive flag lets the bars reappear briefly on a swipe.
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            });

            tabs.setVisibility(View.GONE);
        } else {

            if (chatContainer != null) {
                chatContainer.setVisibility(View.VISIBLE);
            }

            container.removeView(playerView);

            playerView.setFullScreen(false, animate);

            // videoPanel is emptied before the player is added back, so the player is its only
            // child.
            videoPanel.removeAllViews();
            videoPanel.addView(playerView);

            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;

            container.setLayoutParams(params);

            if (getActivity() != null && getActivity().getWindow() != null) {

                final View decorView = getActivity().getWindow().getDecorView();

                decorView.post(new Runnable() {
                    @Override
                    public void run() {
                        decorView.setSystemUiVisibility(sysVis);
                    }
                });

                // Undoes the margin changes made through the system UI listener while in full
                // screen.
                playerView.resetMargins();
            }

            tabs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadData(CheckResponse response) {
        // Gives the player the stream URL, expiry, demo time and title from the access check, and
        // stores media_id for the start report.
        playerView.hideWarnTime();
        if (response != null) {
            result = response;

            int demoTime = 0;

            // demoTime is the stored value for this channel when the response's demo is 0 or more,
            // and -1 when it is negative.
            demoTime = response.getDemo() >= 0 ? preferences.getDemoTimeChannel(id_channel) : -1;

            playerView.setUrl(response.getUrl(), response.getExpired_at(), demoTime, title, type == 1);
            media_id = response.getMedia_id();

            // For an event that has not started yet, for example one starting in 30 minutes, a
            // countdown warning is shown and a re-check is scheduled for its start time.
            if (type == 1) {
                if (response.getEvent() != null && response.getEvent().getStartTimeMills() > System.currentTimeMillis()) {
                    playerView.showWarnTime(response.getEvent().getStartTimeMills());
                    prepareScheduleEvents(response.getEvent().getStartTimeMills(), id_ppv);

                }
            }

            if (response.getEvent() != null) {
                playerView.onSchedule(response.getEvent().getStartTimeMills(), response.getEvent().getEndMillis());
                playerView.updateProgress();
            }
        }
    }

    @Override
    public void onError(ErrorItem error) {
        // Marks the load as failed and shows the message as a toast; code 403 also shows the
        // location warning with that message.
        playerView.setErrorLoad();
        if (getActivity() != null && error != null) {
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
        }
        if (getActivity() != null && error != null) {
            if (error.getCode() == 403) {
                playerView.showLocationWarning(error.getMessage());
            }
        }
    }

    @Override
    public void onErrorLoad() {

    }

    @Override
    public void onErrorLocation() {

    }

    @Override
    public void onStartLoad() {
    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onSchedule(long start, long end) {
        playerView.onSchedule(start, end);
    }

    @Override
    public void onLoadScheduleData(ArrayList<OnAirSchedule> response) {
    }

    int media_id = 0;

    @Override
    public void onChannelInfo(ChannelInfoResponse response) {
        Log.d(TAG, "onChannelInfo");
        if (response != null) {
            playerView.setTitle(response.getResult().getTitle());
            App.setEvent("open_screen", response.getResult().getTitle(), response.getResult().getTitle(), "view");
            initViewPager(response.getResult().isPaid(), response.getResult().isHidePpvTab(), response.getResult().isSubscription());

            paid = response.getResult().isPaid();
            hidePpvTab = response.getResult().isHidePpvTab();
            subscribtion = response.getResult().isSubscription();
            id_product = response.getResult().getProduct();
        } else {
            paid = false;
            hidePpvTab = false;
            subscribtion = false;
            initViewPager(false, false,false);
        }
    }

    @Override
    public void onPurchase() {
        Log.d(TAG, "onPurchase");
        // After a successful purchase, tells the player and repeats the access check, so
        // onLoadData runs with the new result.
        playerView.onPurchase();
        mPresenter.getCheck(id_channel);
    }

    @Override
    public void onPurchasePpv(long id) {

    }

    @Override
    public void showPurchaseView(int code) {

    }

    /**
     * Request code that onActivityResult matches to treat a result as a purchase.
     */
    private final static int PURCHASE_RESULT = 1;

    /**
     * True only when the system auto-rotate setting is 1; a missing setting reads as 0 and gives
     * false.
     */
    private boolean autoRotate()
    {
        if (getActivity() == null) {
            return false;
        }

        int sysRotation = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);

        return sysRotation == 1;
    }

    /**
     * Orientation comes from the display size rather than the configuration; for example,
     * 1080x1920 is portrait, and a square size counts as landscape.
     */
    protected int getScreenOrientation() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        return size.x < size.y ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked; an empty result array, as when the request is
        // interrupted, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mPresenter.getCheck(id_channel);
        } else {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), R.string.storage_permission_denied, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (PURCHASE_RESULT == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                onPurchase();
            }
        }
    }

    /**
     * Cached by videoToTop, where 0 means not yet measured: offset is how far the player slides up
     * and orig_height its measured height.
     */
    private int offset = 0;

    private int orig_height = 0;

    /**
     * Blocks a second slide while one animation is still running.
     */
    private boolean process_to_top = false;

    /**
     * Exposes top margins as getter and setter pairs, so ObjectAnimator can animate the marginTop
     * property by name. Only LinearLayout and FrameLayout params are handled; with any other type
     * the setter just reapplies the params and the getter returns 0.
     */
    private class VideoViewWrapperTab {

        private ViewGroup.LayoutParams detailParams;
        /**
         * Captured once when the wrapper is created; setMarginTop changes this same object and
         * applies it to playerView again.
         */
        private ViewGroup.LayoutParams params = playerView.getLayoutParams();

        /**
         * Detail params come from bannerPanel when it exists, otherwise from tabs, and stay null
         * if neither exists.
         */
        VideoViewWrapperTab () {
            if (bannerPanel != null) {
                detailParams = bannerPanel.getLayoutParams();
            } else {
                if (tabs != null) {
                    detailParams = tabs.getLayoutParams();
                }
            }
        }

        void setMarginTop (int margin) {
            if (params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams)params).topMargin = margin;
            } else {
                if (params instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams)params).topMargin = margin;
                }
            }
            playerView.setLayoutParams(params);
        }

        int getMarginTop () {
            if (params instanceof LinearLayout.LayoutParams) {
                return ((LinearLayout.LayoutParams) params).topMargin;
            } else {
                if (params instanceof FrameLayout.LayoutParams) {
                    return ((FrameLayout.LayoutParams) params).topMargin;
                }
            }
            return 0;
        }

        /**
         * Does nothing when no detail params were found.
         */
        void setDetailMargin (int margin) {
            if (detailParams == null) {
                return;
            }
            if (detailParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams)detailParams).topMargin = margin;
            } else {
                if (detailParams instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams)detailParams).topMargin = margin;
                }
            }
            tabs.setLayoutParams(detailParams);
        }

        int getDetailMargin () {
            if (detailParams == null) {
                return 0;
            }
            if (detailParams instanceof LinearLayout.LayoutParams) {
                return ((LinearLayout.LayoutParams) detailParams).topMargin;
            } else {
                if (detailParams instanceof FrameLayout.LayoutParams) {
                    return ((FrameLayout.LayoutParams) detailParams).topMargin;
                }
            }
            return 0;
        }

    }

    /**
     * Re-applies immersive flags after 300 ms, and only while in full screen with an attached
     * activity and decor view.
     */
    private void fullScreenT() {
        Log.d(TAG, "fullScreenT fullScreen = " + fullScreen);

        if (!isFullScreen()) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        final View decorView = getActivity().getWindow().getDecorView();

        if (decorView == null) {
            return;
        }

        decorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            }
        }, 300);
    }

    /**
     * Handles configuration changes in place and skips everything in picture-in-picture. Otherwise
     * the chat fragment is removed, the layout re-inflated into the same outer frame, view fields
     * bound again, the pager rebuilt, and the player and page restored.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");

        if (isPIP) {
            return;
        }

        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.chatContainer);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commit();
        }
        // Cleared so nothing uses the old chat view before the new layout is bound.
        chatContainer = null;

        container.removeAllViews();
        videoPanel.removeAllViews();

        LayoutInflater li = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.fragment_onair_video_tab_v3, null);

        container.addView(view);

        videoPanel = (FrameLayout) view.findViewById(R.id.videoPanel);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        imgSizeChange = (ImageView) view.findViewById(R.id.imgSizeChange);
        chatContainer = view.findViewById(R.id.chatContainer);
        tabs = view.findViewById(R.id.tabs);
        bannerPanel = (FrameLayout) view.findViewById(R.id.bannerPanel);

        // Saved before initViewPager, because its initial page choice fires the page listener and
        // changes tabSelected.
        int t = tabSelected;

        initViewPager(paid, hidePpvTab, subscribtion);

        initControls();

        if (pipMode) {
            videoPanel.setVisibility(View.GONE);
            imgSizeChange.setVisibility(View.GONE);
        }

        Log.d(TAG, "occ tabSelected = " + tabSelected);
        Log.d(TAG, "occ t = " + t);
        Log.d(TAG, "occ viewPager.getAdapter().getCount() - 1 = " + (viewPager.getAdapter().getCount() - 1));

        // Restores the saved page if it still exists, else page 0. Example: chat was page 2 of 3
        // and the new layout has a chatContainer, so the pager has 2 pages; since 2 > 1, page 0
        // opens. With a draft and chat in the pager, the chat page wins.
        if (TextUtils.isEmpty(message)) {
            viewPager.setCurrentItem(t > (viewPager.getAdapter().getCount() - 1) ? 0: t);
        } else {
            if (chatContainer == null) {
                viewPager.setCurrentItem(adapter.getCount() - 1);
            } else {
                viewPager.setCurrentItem(t > (viewPager.getAdapter().getCount() - 1) ? 0: t);
            }
        }

        // In full screen the new layout's tabs and chat are hidden and playerView is laid over
        // them in the outer frame without animation.
        if (fullScreen) {
            if (chatContainer != null) {
                chatContainer.setVisibility(View.GONE);
            }
            tabs.setVisibility(View.GONE);
            playerView.setFullScreen(true, false);
            videoPanel.removeAllViews();

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)container.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;

            container.setLayoutParams(params);
            container.addView(playerView);

        } else {
            playerView.setFullScreen(false, true);
            playerView.invalidate();
        }

        // Lets onKeyboardReceiver react to keyboard broadcasts again.
        processRotate = false;

        // After 200 ms the keyboard is hidden, and a player that was slid up is slid back down.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (container != null) {
                    hideKeyboard(container);
                }

                if (playerView.isOnTop()) {
                    videoToTop(false);
                }
            }
        }, 200);
    }

    /**
     * Slides the player up by offset when show is true, or back to margin 0 when false, by
     * animating the wrapper's marginTop over 200 ms. Example: a measured height of 600 px and a
     * video_preview_height of 200 px give offset 400, so show animates from 0 to -400.
     */
    private void videoToTop (final boolean show) {

        if (getActivity() == null) {
            return;
        }

        // Returns early when detached, when already on top and asked to show, or while another
        // slide runs.
        if (playerView.isOnTop() && show) {
            return;
        }

        if (process_to_top) {
            return;
        }

        process_to_top = true;

        AnimatorSet animation = new AnimatorSet();

        if (orig_height == 0) {
            orig_height = playerView.getMeasuredHeight();
        }

        if (offset == 0) {
            offset = orig_height - getResources().getDimensionPixelOffset(R.dimen.video_preview_height);
        }

        animation.playTogether(
                ObjectAnimator.ofInt(wrapper, "marginTop", wrapper.getMarginTop(), !show ? 0 : -offset));

        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Log.d(TAG, "onAnimationEnd min");
                // Flips isOnTop instead of setting it from show, so each finished slide toggles
                // it, then swaps the chevron icon.
                playerView.setOnTop(!playerView.isOnTop());
                process_to_top = false;
                imgSizeChange.setImageResource(playerView.isOnTop() ? R.drawable.ic_chevron_down : R.drawable.ic_chevron_up);
            }
        });

        animation.setDuration(200).start();
    }

    /**
     * On API 23 and up without overlay permission, shows a dialog whose button opens this app's
     * overlay settings and returns false. It returns true otherwise, and false when detached.
     */
    public boolean checkInlinePermissions() {

        if (getActivity() == null) {
            return false;
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(!Settings.canDrawOverlays(getActivity())) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.app_name)
                        .setMessage("Разрешить приложению показывать окна поверх приложений ?")
                        .setPositiveButton("Перейти в настройки", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (getActivity() != null) {
                                    getActivity().startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                            Uri.parse("package:" + getActivity().getPackageName())));
                                }
                            }
                        }).show();
                return false;
            }
        }
        return true;
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        Log.d(TAG, "onPictureInPictureModeChanged = " + isInPictureInPictureMode);
        // Entering picture-in-picture puts the player in full screen as the outer frame's only
        // child and hides chat. Leaving it runs setFullScreen(false) and shows chatContainer, and
        // isPIP makes onConfigurationChanged skip its rebuild meanwhile.
        isPIP = isInPictureInPictureMode;
        if (!isInPictureInPictureMode) {
            setFullScreen(false, true);
            if (chatContainer != null) {
                chatContainer.setVisibility(View.VISIBLE);
            }
        } else {
            setFullScreen(true, true);
            container.removeAllViews();
            container.addView(playerView);
            if (chatContainer != null) {
                chatContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the single pending event re-check; prepareScheduleEvents clears it before posting.
     */
    private Handler handler = new Handler();

    // Schedules a PPV re-check at the event start, converting wall-clock time to uptime
    private void prepareScheduleEvents(long start, long sid) {
        // Cancels every message and runnable on this handler, so only the latest event is
        // scheduled.
        handler.removeCallbacksAndMessages(null);
        long now = Calendar.getInstance().getTimeInMillis();
        long up = SystemClock.uptimeMillis();
        // delta is wall clock minus uptime. Example: now 1,000,000 and uptime 5,000 give delta
        // 995,000, so a start of 1,060,000 is posted at uptime 65,000, 60 seconds from now; a
        // start already past runs at once.
        long delta = now - up;
        handler.postAtTime(new PRunnable(start, sid, mPresenter), start - delta);
    }

    @Override
    public void onDeleteMessage(int id) {

    }

    @Override
    public void onDeleteUserMessage(int userId) {

    }

    @Override
    public void onChangeUser() {

    }

    @Override
    public void onBanUser(UserName name) {

    }

    @Override
    public void onMessage(String type, ChatItem item) {
        Log.d(TAG, "onMessage");
        // A chat item reaches the player only when it is special, full-screen chat is enabled in
        // preferences, and the fragment is in full screen.
        boolean bFS = (item != null && item.isSpecial() && preferences.getEnableFullScreenChat()) ? true : false;
        if (bFS && playerView != null && fullScreen) {
            playerView.onMessage(type, item);
        }
    }

    /**
     * Message 1 refreshes playback progress. If expired_at is set and already past, a posted
     * runnable leaves full screen and removes this fragment after the current message is handled.
     */
    private void handleTimer1(Message msg) {
        if (msg.what == 1) {
            updateProgress();
        }

        if (expired_at > 0 && expired_at < Calendar.getInstance().getTimeInMillis()) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                    if (getActivity() != null) {
                        getActivity().getSupportFragmentManager().beginTransaction().remove(OnAirPlayerFragmentTabV3.this).commitAllowingStateLoss();
                    }
                }
            });
        }
    }

    private void updateProgress() {
        playerView.updateProgress();
    }

    private void initCounterTimer() {
        // Cancels any running timer first so only one exists. The task runs on the Timer's own
        // thread and only sends message 1 to mHandler1.
        cancelCounterTimer();
        mTimerCounter = new Timer();
        mTimerCounter.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                mHandler1.obtainMessage(1).sendToTarget();
            }
        }, 0, UPDATE_PERIOD);
    }

    private void cancelCounterTimer() {
        // cancel stops future runs and purge drops cancelled tasks; nulling the field lets the
        // next initCounterTimer start fresh.
        if (mTimerCounter != null) {
            mTimerCounter.cancel();
            mTimerCounter.purge();
            mTimerCounter = null;
        }
    }

    /**
     * On connect, keeps the service, calls startWS with id_channel and marks the binding as held.
     * On disconnect only the callbacks are removed and bound keeps its value, so onStop still
     * unbinds.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ChannelChatService.ChannelChatBinder binder = (ChannelChatService.ChannelChatBinder) iBinder;
            chatService = binder.getService();
            chatService.startWS(id_channel);
            bound = true;

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            if (chatService != null) {
                chatService.removeCallbacks(OnAirPlayerFragmentTabV3.this);
            }
        }
    };

    public abstract class PRotate implements Runnable {

        public int orientation;
        public int rotation;

        public PRotate (int orientation, int rotation) {
            this.orientation = orientation;
            this.rotation = rotation;
        }
    }

    /**
     * Carries the event id and presenter for a delayed re-check; start is used only in the log
     * line. If the fragment is still attached when it runs, it reloads the player, shows progress,
     * clears the countdown and calls checkPPV.
     */
    public class PRunnable implements Runnable {

        private long id_ppv;
        private OnAirPlayerFragmentPresenter presenter;

        public PRunnable (long start, long id_ppv, OnAirPlayerFragmentPresenter presenter) {
            this.id_ppv = id_ppv;
            this.presenter = presenter;
            Log.i(TAG, "create schedule at time = " + DateUtilsEx.getCorrectedDate("HH:mm dd-MM-yyyy", start));
        }

        @Override
        public void run() {
            if (presenter != null && playerView != null && getActivity() != null) {
                playerView.reload();
                playerView.showProgress();
                playerView.hideWarnTime();
                presenter.checkPPV(String.valueOf(id_ppv));
            }
        }
    }

    /**
     * Unsent chat text carried across pager rebuilds; when non-empty it selects the chat page in
     * the pager.
     */
    String message = "";

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Only last_rotation is saved; onCreate reads it back with -1 as the default.
        savedInstanceState.putInt("last_rotation", last_rotation);
        super.onSaveInstanceState(savedInstanceState);
    }
}
