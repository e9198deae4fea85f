/*
 * Shows one game's screen. A header holds the teams, logos, channel and either the score or a
 * countdown. Below it is a three-page pager with the game, statistics and chat child fragments,
 * and a chat input bar appears only on the chat page. The presenter drives the screen through the
 * view callbacks: onResume asks for game info and the user's rate and starts the socket, and the
 * first non-refresh game-info result builds the pager and may open a team vote dialog. A Timer
 * ticks once a second into a handler that updates the pre-match countdown and refetches info when
 * it reaches zero. Socket states show a status banner, new items raise a badge, sound and
 * vibration, and a broadcast can jump to a statistics sub-tab.
 */
package ru.zenrovik.android.ui.games_tab;

import android.animation.LayoutTransition;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import kr.pe.burt.android.lib.androidoperationqueue.AndroidOperation;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.Channel;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.MyRateResponse;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.chat.ChatItem;
import ru.zenrovik.android.models.game.GameInfoResponse;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.game.GameFragment;
import ru.zenrovik.android.ui.game_chat.GameChatFragment;
import ru.zenrovik.android.ui.game_statistics_main.GameStatisticsTabFragment;
import ru.zenrovik.android.ui.onair_player.adapter.ViewPagerAdapter;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.SoundUtils;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.CropCircleTransformation;
import ru.zenrovik.android.widgets.SimpleProgressBar;
import ru.zenrovik.android.widgets.VectorCompatTextView;

public class GamesTabFragment extends BaseFragment implements BackButtonListener, GamesTabView, GameChatFragment.ChatCallbacks {

    public static final String TAG = "GamesTabFragment";
    /**
     * Argument key for the game id; onCreate reads it only when arguments exist, so without a
     * bundle game_id stays 0.
     */
    private static final String GAME_ID = "game_id";
    private static final String LIST = "list";
    /**
     * Cap applied to the chat input by a LengthFilter and shown in the count hint; for example, 37
     * typed characters read 37/150.
     */
    private static final int MAX_MESSAGE_LENGTH = 150;
    /**
     * View id given to the badge on tab 0, so showBadge and removeBadge can find an earlier badge
     * by it and remove it.
     */
    private static final int ID_VIEW_BADGE = 40001;

    @InjectPresenter
    GamesTabPresenter mPresenter;
    @Inject
    PreferenceHelper preferences;

    /**
     * True while a chat post is in flight; the send click is ignored until onEndPostMessage or
     * onErrorPostMessage clears it.
     */
    boolean post_process = false;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private GameFragment game;
    private ViewPagerAdapter adapter;

    private EditText edMessage;

    private LinearLayout channel;

    private LinearLayout main_info;
    private TextView txtGameTime;
    private TextView txtChannel;
    private SimpleProgressBar progress;
    private ImageView imgLogoHome;
    private TextView txtHome;
    private ImageView imgLogoAway;
    private TextView txtAway;
    private TextView txtGameState;
    private TextView txtTimeBefore;
    private View main;
    private LinearLayout quote;
    private TextView txtQuote;
    private TextView txtUserQuote;
    private ImageView imgClose;
    private FloatingActionButton btnDown;
    private ProgressWheel progress_wheel1;

    private ImageView postMessage;
    private View postMessageB;
    private ImageView postMessageCost;
    private View postMessageCostB;
    private TextView txtCountHint;
    private ProgressWheel loader;
    /**
     * This handler and its runnable hide the character-count hint 3000 ms after the last edit;
     * each edit cancels the pending hide before posting a new one.
     */
    private Handler hCountText = new Handler();
    private Runnable rCountText;

    private AppBarLayout appBarLayout;
    private GameChatFragment gameChat;
    private Toolbar toolbar;
    private FrameLayout nstate;
    private TextView txtNState;
    private GameStatisticsTabFragment gameStat;

    private UserInfo info;

    private ProgressWheel progress_wheel;

    /**
     * Id of the game shown; every presenter call, child fragment and vote below is keyed by it.
     */
    private int game_id = 0;
    private long mLastTime = -1;

    private int selectedTab = 0;

    /**
     * Limits the analytics event and the automatic jump to the statistics page to the first
     * game-info result after onCreate, which resets this flag to true.
     */
    private boolean first_open = true;

    public static Bundle getBundleArgument(int game_id){
        Bundle bundle = new Bundle();
        bundle.putInt(GAME_ID, game_id);
        return bundle;
    }

    /**
     * Arguments are optional here; without them game_id stays 0.
     */
    public static GamesTabFragment getNewInstance(Bundle args) {
        GamesTabFragment fragment = new GamesTabFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    public static GamesTabFragment getNewInstance(int game_id) {
        GamesTabFragment fragment = new GamesTabFragment();
        fragment.setArguments(getBundleArgument(game_id));
        return fragment;
    }

    private int[] tabIcons = {
            R.drawable.ic_tab_second_screen,
            R.drawable.ic_stats_tab,
            R.drawable.ic_chat
    };

    private Timer timer;
    /**
     * Receives the per-second tick posted from the Timer thread. The no-argument Handler binds to
     * the Looper of the thread that creates the fragment, so handleTimer runs there and not on the
     * Timer thread.
     */
    TimerHandler mHandler = new TimerHandler(this);

    /**
     * Match start time in epoch milliseconds; handleTimer counts down to it.
     */
    private long timeStart;

    /**
     * Schedules hiding of the socket-status banner. wsStateRunnable checks nstate and the activity
     * because it may fire after the view or activity is gone.
     */
    private Handler wsStateHandler = new Handler();
    private Runnable wsStateRunnable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        if(getArguments() != null) game_id = getArguments().getInt(GAME_ID);

        // Socket setup happens once per fragment creation; onResume and onPause then start and
        // stop the socket for each visible period.
        mPresenter.initWS(game_id);

        wsStateRunnable = new Runnable() {
            @Override
            public void run() {
                if(nstate != null && getActivity() != null){
                    nstate.setVisibility(View.GONE);
                }
            }
        };

        first_open = true;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // On a repeat call the existing root view is reused instead of inflating a new one, and
        // every field below is rebound to the same views.
        if(getView() != null){
            view = getView();
        } else {
            // first create
            view = inflater.inflate(R.layout.fragment_game_tab, container, false);
        }

        toolbar = view.findViewById(R.id.toolbar);

        viewPager = view.findViewById(R.id.viewPager);

        tabLayout = view.findViewById(R.id.tabLayout);

        nstate = view.findViewById(R.id.nstate);
        txtNState = view.findViewById(R.id.txtNState);

        channel = view.findViewById(R.id.channel);

        main_info = view.findViewById(R.id.main_info);
        txtGameTime = view.findViewById(R.id.txtGameTime);
        txtChannel = view.findViewById(R.id.txtChannel);

        progress = view.findViewById(R.id.progress);

        imgLogoHome = view.findViewById(R.id.imgLogoHome);
        txtHome = view.findViewById(R.id.txtHome);
        imgLogoAway = view.findViewById(R.id.imgLogoAway);
        txtAway = view.findViewById(R.id.txtAway);

        txtGameState = view.findViewById(R.id.txtGameState);
        txtTimeBefore = view.findViewById(R.id.txtTimeBefore);

        appBarLayout = view.findViewById(R.id.appBarLayout);

        // The divider and the reply bar bound below are toggled together by showChatControls and
        // hideChatControls.
        divider = view.findViewById(R.id.divider);
        postMessageB = view.findViewById(R.id.postMessageB);
        postMessageCostB = view.findViewById(R.id.postMessageCostB);
        edMessage = view.findViewById(R.id.edMessage);
        main = view.findViewById(R.id.reply);
        quote = view.findViewById(R.id.quote);
        txtQuote = view.findViewById(R.id.txtQuote);
        txtUserQuote = view.findViewById(R.id.txtUserQuote);
        imgClose = view.findViewById(R.id.imgClose);

        btnDown = view.findViewById(R.id.btnDown);

        progress_wheel = view.findViewById(R.id.progress_wheel);
        progress_wheel1 = view.findViewById(R.id.progress_wheel1);
        postMessage = view.findViewById(R.id.postMessage);
        postMessageCost = view.findViewById(R.id.postMessageCost);
        txtCountHint = view.findViewById(R.id.txtCountHint);
        loader = view.findViewById(R.id.loader);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initControls resets and wires the views bound in onCreateView, while initTabs only
        // attaches the tab listener; the pager's adapter and custom tab views come later, from
        // initViewPager.
        initToolbar();
        initControls();
        initTabs();

        setKeyboardVisibilityListener(view);
    }

    private void initToolbar(){
        toolbar.inflateMenu(R.menu.menu_game);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Menu menu = toolbar.getMenu();
        // Menu items with an action view do not deliver taps to onMenuItemClick, so the points and
        // coins action views get their own listeners; the menu listener below handles items tapped
        // as plain items.
        menu.findItem(R.id.action_points).getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.navigateToGameRating(game_id);
            }
        });
        MenuItem menuCoins = menu.findItem(R.id.action_coins);
        // The coins item may be absent from the inflated menu, so it is checked before use.
        if(menuCoins != null){
            menuCoins.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.navigateToProductCoins();
                }
            });
        }

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.action_points) {
                    mPresenter.navigateToGameRating(game_id);
                    return true;
                } else if (itemId == R.id.action_coins) {
                    mPresenter.navigateToProductCoins();
                    return true;
                } else if (itemId == R.id.action_settings) {
                    mPresenter.navigateToGameSettings();
                    return true;
                }
                return false;
            }
        });

        // Coins come from the cached user info when it is present; points start at 0 until
        // onLoadMyRate delivers the real value.
        if(App.getUserInfo() != null){
            setToolBarCoins(App.getUserInfo().getCoins());
        }

        setToolBarPoints(0);
    }

    private void setToolBarPoints(int points){
        Menu menu = toolbar.getMenu();
        if(menu == null) return;
        MenuItem item = menu.findItem(R.id.action_points);
        if(item != null){
            // The action view must contain a VectorCompatTextView with id text; a null result from
            // this lookup would throw on setText.
            VectorCompatTextView text = item.getActionView().findViewById(R.id.text);
            text.setText(UtilsMethods.numFormat(points));
        }

    }

    private void setToolBarCoins(int coins){
        Menu menu = toolbar.getMenu();
        if(menu == null) return;
        MenuItem item = menu.findItem(R.id.action_coins);
        if(item != null){
            VectorCompatTextView text = item.getActionView().findViewById(R.id.text);
            text.setText(UtilsMethods.numFormat(coins));
        }

    }

    private void initControls(){
        // Needs an attached activity; without one no control is reset or wired.
        if(getActivity() == null) return;

        nstate.setVisibility(View.GONE);
        txtNState.setText("");

        // main_info must carry a LayoutTransition from its layout, because getLayoutTransition
        // returns null otherwise; enabling CHANGING animates its size when the channel row
        // appears.
        main_info.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        channel.setVisibility(View.GONE);

        txtHome.setText("");
        txtAway.setText("");
        txtChannel.setText("");
        txtGameTime.setText("00:00:00");

        // A max of 1 with progress 0 leaves the bar empty; each status branch in
        // onLoadGameInfoData resets it the same way.
        progress.setMaxProgress(1);
        progress.setProgress(0);


        quote.setVisibility(View.GONE);
        txtQuote.setText("");
        txtUserQuote.setText("");

        // Closing the quote clears both quote texts and notifies the chat fragment, which exists
        // only after initViewPager.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quote.setVisibility(View.GONE);
                txtQuote.setText("");
                txtUserQuote.setText("");
                gameChat.closeQuote();
            }
        });

        // The input bar starts hidden and is shown only when the pager lands on page 2.
        hideChatControls();

        btnDown.hide();

        btnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gameChat.moveDown();
            }
        });

        progress_wheel.setVisibility(View.GONE);
        progress_wheel1.setVisibility(View.GONE);

        postMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input and a post already in flight are ignored. Otherwise the button is
                // swapped for a spinner and any quote is cleared, then the text goes to the chat
                // fragment, which reports back through onEndPostMessage or onErrorPostMessage.
                if(TextUtils.isEmpty(edMessage.getText().toString())) return;
                if(post_process) return;

                postMessageB.setBackground(null);
                progress_wheel1.setVisibility(View.VISIBLE);
                postMessage.setVisibility(View.GONE);
                txtQuote.setText("");

                txtUserQuote.setText("");
                quote.setVisibility(View.GONE);

                post_process = true;

                gameChat.postChatMessage(edMessage.getText().toString());

            }
        });

        postMessageCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(edMessage.getText().toString())) return;
                if(post_process){
                    return;
                }

            }
        });

        edMessage.setFilters(new InputFilter[] {new InputFilter.LengthFilter(MAX_MESSAGE_LENGTH)});

        postMessageB.setBackgroundResource(R.drawable.gray_dot1);
        postMessageCostB.setBackgroundResource(R.drawable.gray_dot1);

        edMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
               // Non-empty text shows the count (12 characters gives 12/150) and restarts the 3000
               // ms hide. Clearing the field cancels the hide, hides the hint and greys both send
               // buttons.
               if(editable.length() > 0){
                   txtCountHint.setText(editable.length() + "/" + MAX_MESSAGE_LENGTH);
                   txtCountHint.setVisibility(View.VISIBLE);
                   hCountText.removeCallbacksAndMessages(null);
                   hCountText.postDelayed(rCountText, 3000);
                   postMessageB.setBackgroundResource(R.drawable.gray_dot2);
                   postMessageCostB.setBackgroundResource(R.drawable.green_dot1);
               } else {
                   hCountText.removeCallbacksAndMessages(null);
                   txtCountHint.setVisibility(View.GONE);
                   postMessageB.setBackgroundResource(R.drawable.gray_dot3);
                   postMessageCostB.setBackgroundResource(R.drawable.gray_dot3);
               }
            }
        });

        // The text watcher posts this runnable, so it has to be assigned before the first text
        // change reaches afterTextChanged.
        rCountText = new Runnable() {
            @Override
            public void run() {
                txtCountHint.setVisibility(View.GONE);
            }
        };

        // The loader stays visible until initViewPager has built the pager.
        loader.setVisibility(View.VISIBLE);

    }


    public void initTabs(){
        // setupWithViewPager creates tabs from the pager's adapter, so initViewPager calls this
        // again once the adapter is set.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

                // Selecting page 0 clears its new-item badge.
                if(tab.getPosition() == 0) removeBadge();


                if(tab.getCustomView() != null){
                    ImageView img = tab.getCustomView().findViewById(R.id.icon);
                    if(img != null) {
                       // The selected tab's icon is tinted gold with SRC_IN and unselected icons
                       // are tinted black, by changing the icon drawable's colour filter in place.
                       int color = ContextCompat.getColor(getActivity(), R.color.ugly_gold_color);
                       img.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    }
                }

                selectedTab = tab.getPosition();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab.getCustomView() != null){
                    ImageView img = tab.getCustomView().findViewById(R.id.icon);
                    if(img != null) {
                        int color = ContextCompat.getColor(getActivity(), R.color.colorBlack);
                        img.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Runs for each non-refresh game-info result. It creates the three child fragments for this
     * game, passing the game status to the statistics page, and registers this fragment as the
     * chat's callbacks.
     */
    public void initViewPager(String game_state) {
        adapter = new ViewPagerAdapter(getChildFragmentManager());

        game = GameFragment.getNewInstance(game_id);
        gameStat = GameStatisticsTabFragment.getNewInstance(game_id, game_state);
        gameChat = GameChatFragment.getNewInstance(game_id);
        gameChat.setCallbacks(this);

        // Positions 0, 1 and 2 are relied on elsewhere: the badge goes on 0, the automatic switch
        // and the broadcast jump go to 1, and the chat controls and down button belong to 2.
        adapter.put(0, game, "");
        adapter.put(1, gameStat, "");
        adapter.put(2, gameChat, "");

        // A limit of 3 with three pages keeps every child fragment alive while the user pages.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // Re-running initTabs after setAdapter rebuilds the three tabs from the adapter, and the
        // getTabAt calls below rely on those tabs existing.
        initTabs();

        LayoutInflater li = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One inflated layout supplies all three tab views. Each FrameLayout is handed to its tab,
        // and showBadge later adds its badge into the view for tab 0.
        View layView = li.inflate(R.layout.custom_tabs, null, false);

        FrameLayout tab1 = layView.findViewById(R.id.ll);
        FrameLayout tab2 = layView.findViewById(R.id.ll2);
        FrameLayout tab3 = layView.findViewById(R.id.ll3);

        tabLayout.getTabAt(0).setCustomView(tab1);
        tabLayout.getTabAt(1).setCustomView(tab2);
        tabLayout.getTabAt(2).setCustomView(tab3);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Any page change hides the keyboard. Reaching the chat page collapses the app bar
                // and shows the input bar; other pages hide it along with the count hint and the
                // down button.
                hideKeyboard(viewPager);
                if (position == 2) {
                    appBarLayout.setExpanded(false, true);
                    showChatControls();
                } else {
                    hideChatControls();
                }
            }
        });

        loader.setVisibility(View.GONE);
    }

    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // Each resume refetches game info and the user's rate and starts the socket. onPause stops
        // the socket and the countdown timer, cancels the banner delay, and clears the
        // keep-screen-on flag and the receiver.
        mPresenter.getGameInfo(game_id);
        mPresenter.getMyRate(game_id);
        mPresenter.startWS(game_id);
        if(getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("UGLY_NAVIGATE");
            // Registered on each resume and unregistered in onPause; as a not-exported receiver it
            // does not take broadcasts from other apps.
            ContextCompat.registerReceiver(getActivity(), uglyNavigate, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

    }

    public void onPause() {
        super.onPause();
        mPresenter.onPause();
        mPresenter.stopWS();
        stopCalculateTimer();
        wsStateHandler.removeCallbacks(wsStateRunnable);
        if(getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Must pair with the registration in onResume; both are skipped when no activity is
            // attached.
            getActivity().unregisterReceiver(uglyNavigate);
        }

    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onBackPressed() {
        // Back always counts as handled here, and the presenter decides where to navigate.
        hideKeyboard(getView());
        mPresenter.back();
        return true;
    }

    @Override
    public void onLoadGameInfoData(GameInfoResponse result, boolean refresh) {
        Log.d(TAG, "onLoadMatchInfoData");
        // The header is made visible before any checks, so a null or incomplete result still
        // leaves it shown with whatever it held before.
        main_info.setVisibility(View.VISIBLE);

        if(getActivity() == null) return;

        if (result == null || result.getResult() == null
                || result.getResult().getMatch() == null)  {
            return;
        }

        Log.d(TAG, "onLoadMatchInfoData first_open = " + first_open);

        // On the first result gameStat is still null, so the status reaches the statistics page
        // through its factory in initViewPager and through the call at the end of this method.
        if (gameStat != null)
            gameStat.setGameStatus(result.getResult().getStatus());
        // Only a non-refresh result rebuilds the pager and its child fragments; a refresh result
        // updates the header alone.
        if(!refresh) initViewPager(result.getResult().getStatus());

            // Runs once per fragment creation. It logs the open-screen event with a home-away
            // title, or with a fixed text when either team or its title is missing.
            if(first_open) {
                String title;
                if (result.getResult().getMatch().getHome_team() == null
                        || TextUtils.isEmpty(result.getResult().getMatch().getHome_team().getTitle())
                        || result.getResult().getMatch().getAway_team() == null
                        || TextUtils.isEmpty(result.getResult().getMatch().getAway_team().getTitle())) {
                    title = "Не заданы названия команд";
                } else {
                    title = result.getResult().getMatch().getHome_team().getTitle() + "-" +
                            result.getResult().getMatch().getAway_team().getTitle();
                }

                first_open =false;
                App.setEvent("open_screen", title, "Второй экран карточка игры", "view");


                // A game with status end, or with status stop on a non-refresh load, opens on the
                // statistics page. Posting runs the switch after the current message, once the new
                // adapter is in place.
                if ("end".equals(result.getResult().getStatus()) || ("stop".equals(result.getResult().getStatus()) && !refresh)) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            viewPager.setCurrentItem(1,true);

                            selectedTab = 1;
                        }
                    });
                }
            }

            // The channel row appears only when the match has a channel; tapping it opens the
            // player with that channel's id and title.
            if (result.getResult().getMatch() != null && result.getResult().getMatch().getChannel() != null) {
                channel.setVisibility(View.VISIBLE);
                txtChannel.setText(result.getResult().getMatch().getChannel().getTitle());

                channel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Channel channel = result.getResult().getMatch().getChannel();
                        mPresenter.navigateToOnAirPlayer("", channel.getId(), channel.getTitle());
                    }
                });
            }

            String whole_day_format = "dd.MM.yyyy HH:mm";
            txtGameTime.setText(DateUtilsEx.getRightSatelliteDay(whole_day_format, result.getResult().getMatch().getDate()));

            // The match status picks the header: end shows home:away goals, before_match starts a
            // countdown to the match date, and any other status shows the score and stops a
            // running countdown. Every branch empties the progress bar.
            switch (result.getResult().getMatch().getStatus()) {
                case "end":
                    txtTimeBefore.setText("Завершен");
                    txtGameState.setText(result.getResult().getMatch().getHome_goals() + ":" + result.getResult().getMatch().getAway_goals());
                    progress.setMaxProgress(1);
                    progress.setProgress(0);
                    break;
                case "before_match":
                    progress.setMaxProgress(1);
                    progress.setProgress(0);
                    txtTimeBefore.setText("До матча:");
                    txtGameState.setText("00:00:00");
                    timeStart = DateUtilsEx.getCorrectDateInMillis(result.getResult().getMatch().getDate());
                    createTimer(timeStart);
                    break;
                default:
                    txtTimeBefore.setText("");
                    txtGameState.setText(result.getResult().getMatch().getHome_goals() + ":" + result.getResult().getMatch().getAway_goals());

                    progress.setMaxProgress(1);
                    progress.setProgress(0);
                    stopCalculateTimer();
                    break;
            }

            // status_name is written after the switch, so it is the text txtTimeBefore ends up
            // showing in every branch.
            txtTimeBefore.setText(result.getResult().getMatch().getStatus_name());

            txtHome.setText(result.getResult().getMatch().getHome_team().getAbbr());
            txtAway.setText(result.getResult().getMatch().getAway_team().getAbbr());

            // A missing team or logo loads the placeholder. A failed URL load falls back to the
            // same placeholder through error, and fetched logos are disk-cached with ALL.
            if (result.getResult().getMatch().getHome_team() != null && result.getResult().getMatch().getHome_team().getLogo() != null) {
                if(getActivity() != null){
                    Glide.with(getActivity())
                            .asBitmap()
                            .load(result.getResult().getMatch().getHome_team().getLogo().getUrl())
                            .thumbnail(0.3f)
                            .apply(new RequestOptions().error(R.drawable.placeholder_flag).diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(imgLogoHome);
                }
            } else{
                if(getActivity() != null){
                    Glide.with(getActivity())
                            .asBitmap()
                            .load(R.drawable.placeholder_flag)
                            .thumbnail(0.3f)
                            .into(imgLogoHome);
                }
            }
            if (result.getResult().getMatch().getAway_team() != null && result.getResult().getMatch().getAway_team().getLogo() != null) {
                if(getActivity() != null){
                    Glide.with(getActivity())
                            .asBitmap()
                            .load(result.getResult().getMatch().getAway_team().getLogo().getUrl())
                            .apply(new RequestOptions().error(R.drawable.placeholder_flag).diskCacheStrategy(DiskCacheStrategy.ALL))
                            .thumbnail(0.3f)
                            .into(imgLogoAway);
                }
            } else{
                if(getActivity() != null){
                    Glide.with(getActivity())
                            .asBitmap()
                            .load(R.drawable.placeholder_flag)
                            .thumbnail(0.3f)
                            .into(imgLogoAway);
                }
            }

            // The vote dialog opens only on a non-refresh load, when the user has not voted, and
            // when neither the game status nor the match status is end, and the game status is not
            // stop.
            if(!refresh && !result.getResult().isVoted()
                    && !"end".equals(result.getResult().getStatus())
                    && !"stop".equals(result.getResult().getStatus())
                    && !"end".equals(result.getResult().getMatch().getStatus())){
                showVoteDialog(result);
            }


        gameStat.setGameStatus(result.getResult().getStatus());
    }

    @Override
    public void onInfoError(ErrorItem error) {

   }

    @Override
    public void onGameInfoError(ErrorItem error) {
        // A failed game-info load hides the header; the next successful result shows it again.
        main_info.setVisibility(View.GONE);
    }

    @Override
    public void onLoadInfoData(UserInfo userInfo) {
        if(userInfo != null){
            setToolBarCoins(userInfo.getCoins());
        }
    }

    @Override
    public void onLoadMyRate(MyRateResponse rate) {
        if(rate == null || rate.getResult() == null) return;
        // The points update is posted to the calling thread's Looper, so it runs after the current
        // message has finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                setToolBarPoints(rate.getResult().getPoints());
            }
        });
    }

    @Override
    public void webSocketState(int state) {
        // View changes are moved to the UI thread, and each branch checks the activity again there
        // because it may detach in between.
        if(getActivity() == null) return;
        switch (state){
            // connecting
            case 1:
                AndroidOperation.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(getActivity() != null){
                            wsStateHandler.removeCallbacks(wsStateRunnable);
                            txtNState.setText("Соединение…");
                            nstate.setBackgroundColor(getActivity().getResources().getColor(R.color.disconnect_color));
                            nstate.setVisibility(View.VISIBLE);
                        }
                    }
                });

                break;
            // connected
            case 2:
                AndroidOperation.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(getActivity() != null){
                            wsStateHandler.removeCallbacks(wsStateRunnable);
                            txtNState.setText("Соединение восстановлено");
                            nstate.setBackgroundColor(getActivity().getResources().getColor(R.color.connected_color));
                            nstate.setVisibility(View.VISIBLE);
                            // Only the connected banner hides itself, after 4000 ms. Every state
                            // first cancels a pending hide, so a later connecting or offline
                            // banner stays up.
                            wsStateHandler.postDelayed(wsStateRunnable, 4000);
                        }
                    }
                });

                break;
            // disconnected
            case 0:
                AndroidOperation.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(getActivity() != null){
                            wsStateHandler.removeCallbacks(wsStateRunnable);
                            txtNState.setText("Интернет недоступен");
                            nstate.setBackgroundColor(getActivity().getResources().getColor(R.color.disconnect_color));
                            nstate.setVisibility(View.VISIBLE);
                        }
                    }
                });

                break;
            default:
                break;
        }
    }

    @Override
    public void onStartPostMessage() {

    }

    /**
     * Alerts about a new feed item with a badge on tab 0, a sound and a 1000 ms vibration, each
     * sound and vibration gated by its preference. getSelectedTabPosition() is -1 only when no tab
     * is selected. The needNotify() branch is consulted when the feed tab or no tab is selected.
     */
    @Override
    public void onNewGameItem(String message, String type, int id) {
        if(getActivity() == null) return;
        if(game != null){
            if(tabLayout.getSelectedTabPosition() > 0){
                showBadge();
                if(preferences.playNotificationSound()) {
                    SoundUtils.playSound(getActivity(), R.raw.new_object_card);
                }
                if (preferences.vibroNotification()) {
                    Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    if(v != null){
                        v.vibrate(1000);
                    }
                }
            } else if(game.needNotify()){
                showBadge();
                if(preferences.playNotificationSound()) {
                    SoundUtils.playSound(getActivity(), R.raw.new_object_card);
                }
                if (preferences.vibroNotification()) {
                    Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    if(v != null){
                        v.vibrate(1000);
                    }
                }
            }
        }else if(tabLayout.getSelectedTabPosition() >= 0){
            showBadge();
            if(preferences.playNotificationSound()) {
                SoundUtils.playSound(getActivity(), R.raw.new_object_card);

            }
            if (preferences.vibroNotification()) {
                Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                if(v != null){
                    v.vibrate(1000);
                }
            }
        }
    }

    private void stopCalculateTimer(){
        if (timer != null) {
            // cancel stops further ticks, purge drops the cancelled task, and nulling the field
            // makes a second call a no-op.
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    private void createTimer(long timestamp){
        // Any earlier countdown is cancelled and stop is reset, so the zero-crossing refetch can
        // fire again for the new start time.
        stopCalculateTimer();
        stop = false;
        mLastTime = timestamp;
        timer = new Timer();
        TimerTask counterTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread and only posts message 1; views are
                // touched later in handleTimer on the handler's thread. The first tick comes
                // immediately, then one every 1000 ms.
                mHandler.obtainMessage(1).sendToTarget();
            }
        };
        timer.schedule(counterTask, 0, 1000);
    }

    @Override
    public void buttonDown(boolean b) {
        // The scroll-down button is shown only when requested and when page 2 is current.
        if(b && viewPager.getCurrentItem() == 2){
            btnDown.show();
        }else{
            btnDown.hide();
        }
    }

    @Override
    public void onEndPostMessage() {
        // A successful post clears the in-flight flag, restores both send buttons, hides both
        // spinners and empties the input; the emptied input also makes the text watcher grey the
        // buttons and hide the hint.
        post_process = false;
        postMessage.setVisibility(View.VISIBLE);
        postMessageCost.setVisibility(View.VISIBLE);

        progress_wheel.setVisibility(View.GONE);
        progress_wheel1.setVisibility(View.GONE);

        postMessageB.setBackgroundResource(R.drawable.gray_dot3);
        postMessageCostB.setBackgroundResource(R.drawable.gray_dot3);

        edMessage.setText("");
    }

    @Override
    public void onErrorPostMessage() {
        // On failure the typed text is kept and the send buttons get their non-empty backgrounds
        // back, so the message can be sent again.
        post_process = false;
        postMessage.setVisibility(View.VISIBLE);
        progress_wheel1.setVisibility(View.GONE);
        postMessageB.setBackgroundResource(R.drawable.gray_dot2);
        postMessageCostB.setBackgroundResource(R.drawable.green_dot1);
    }

    @Override
    public void onReply(ChatItem item) {
        // Shows the quoted message and its author above the input; the close button clears them
        // and notifies the chat fragment.
        txtUserQuote.setText(item.getUser().getUsername());
        txtQuote.setText(item.getText());
        quote.setVisibility(View.VISIBLE);
    }

    /**
     * Set once the countdown reaches zero, so the refetch is scheduled only once per createTimer
     * call.
     */
    boolean stop = false;

    private void handleTimer(Message msg) {
        long clientTime = System.currentTimeMillis();
        // Whole seconds left, truncated toward zero: a start 90500 ms away gives 90, and one 500
        // ms away gives 0, which already triggers the refetch.
        long secLeft = (timeStart - clientTime) / 1000;
    if (secLeft <= 0 && !stop){
            // At zero the timer is stopped and game info is requested again after 2000 ms, so the
            // next result can replace the countdown.
            new Handler().postDelayed(()->{
                mPresenter.getGameInfo(game_id);
            },2000L);
            stopCalculateTimer();
            stop = true;
            secLeft = 0;
        }
        // Negative remainders, as for a start time already in the past, are shown as zero.
        if(secLeft < 0) secLeft = 0;
        txtGameState.setText(DateUtilsEx.secondsToMinSecForm(secLeft, "д", "ч", "м", "с", true, new DateUtilsEx.IDayFormatCallback() {
            @Override
            public String declension(long count) {
                // count is first reduced to its last two digits and, above 20, to its last digit,
                // which picks the word form: 21 gives 1 and the first form, 3 or 23 the second,
                // and 11 or 112 (reduced to 12) the third.
                if(count > 100) count = count % 100;
                if(count > 20) count = count % 10;
                switch ((int)(count)) {
                    case 1:
                        return "день";
                    case 2:
                        return "дня";
                    case 3:
                        return "дня";
                    case 4:
                        return "дня";
                    default:
                        return "дней";
                }
            }
        }));
    }

    private void setKeyboardVisibilityListener(final View parentView) {
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final int defaultKeyboardHeightDP = 100;
            // The threshold is 100 dp, plus 48 dp on Lollipop and later for 148 dp, converted to
            // pixels on each layout; at a density of 2.0 that is 296 px.
            private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);

            private final Rect rect = new Rect();

            private boolean alreadyOpen;

            @Override
            public void onGlobalLayout() {
                int estimatedKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
                parentView.getWindowVisibleDisplayFrame(rect);
                // The gap between the root view's height and the visible frame is taken as the
                // keyboard height, and the keyboard counts as shown once the gap reaches the
                // threshold.
                int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isShown = heightDiff >= estimatedKeyboardHeight;

                // Only changes of state get past this check, so repeated layouts in the same state
                // are ignored; the new state is only logged.
                if (isShown == alreadyOpen) {
                    Log.i("Keyboard state", "Ignoring global layout change...");
                    return;
                }
                alreadyOpen = isShown;
                Log.d(TAG, "keyboard isShown = " + isShown);
            }
        });
    }

    static class TimerHandler extends Handler {
        /**
         * The weak reference lets the fragment be collected while ticks are still queued, and
         * messages that arrive after that are dropped.
         */
        private final WeakReference<GamesTabFragment> mFragment;

        TimerHandler(GamesTabFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            GamesTabFragment fragment = mFragment.get();
            if (fragment != null) {
                fragment.handleTimer(msg);
            }
        }
    }

    private void showChatControls(){
        divider.setVisibility(View.VISIBLE);
        main.setVisibility(View.VISIBLE);
    }

    private void hideChatControls(){
        divider.setVisibility(View.GONE);
        main.setVisibility(View.GONE);
        txtCountHint.setVisibility(View.GONE);
        btnDown.hide();
    }

    @Override
    public void onDestroy() {
        // Detaches the chat's callbacks and drops queued timer ticks, so neither reaches this
        // fragment after destroy; the Timer itself is stopped in onPause.
        if(gameChat != null) gameChat.setCallbacks(null);

        if(mHandler != null) mHandler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    private AlertDialog dialog = null;

    private void showVoteDialog(GameInfoResponse gameInfo){

        if(getActivity() == null) return;
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_game_select_team, null);

        // Any open vote dialog is dismissed before a new one replaces the field, so only one
        // dialog is referenced at a time.
        if(dialog != null){
            dialog.dismiss();
        }

        EditText edCode = (EditText) view.findViewById(R.id.edCode);

        ImageView imgLogoHome = (ImageView) view.findViewById(R.id.imgLogoHome);
        TextView txtHome = (TextView) view.findViewById(R.id.txtHome);
        View homeVote = view.findViewById(R.id.homeVote);
        ImageView imgBackHomeVote = (ImageView) view.findViewById(R.id.imgBackHomeVote);
        ImageView imgBtnHomeVote = (ImageView) view.findViewById(R.id.imgBtnHomeVote);

        ImageView imgLogoAway = (ImageView) view.findViewById(R.id.imgLogoAway);
        TextView txtAway= (TextView) view.findViewById(R.id.txtAway);
        View awayVote = view.findViewById(R.id.awayVote);
        ImageView imgBackAwayVote = (ImageView) view.findViewById(R.id.imgBackAwayVote);
        ImageView imgBtnAwayVote = (ImageView) view.findViewById(R.id.imgBtnAwayVote);

        ImageView imgBackButton = (ImageView) view.findViewById(R.id.imgBackButton);
        AppCompatButton button = (AppCompatButton) view.findViewById(R.id.button);

        dialog = new AlertDialog.Builder(getActivity())
                .setTitle(null)
                .setView(view)
                .create();

        txtHome.setText(gameInfo.getResult().getMatch().getHome_team().getTitle());
        txtAway.setText(gameInfo.getResult().getMatch().getAway_team().getTitle());

        if(gameInfo.getResult().getMatch().getHome_team() != null && gameInfo.getResult().getMatch().getHome_team().getLogo() != null){
            // Logos in the dialog are cropped to circles, with the placeholder shown when a load
            // fails.
            Glide.with(getActivity())
                    .asBitmap()
                    .load(gameInfo.getResult().getMatch().getHome_team().getLogo().getUrl())
                    .thumbnail(0.3f)
                    .apply(new RequestOptions().transform(new CropCircleTransformation(getActivity())).error(R.drawable.placeholder_flag)).into(imgLogoHome);
        }else{
            Glide.with(getActivity())
                    .asBitmap()
                    .load(R.drawable.placeholder_flag)
                    .thumbnail(0.3f)
                    .into(imgLogoHome);
        }

        if(gameInfo.getResult().getMatch().getAway_team() != null && gameInfo.getResult().getMatch().getAway_team().getLogo() != null){
            Glide.with(getActivity())
                    .asBitmap()
                    .load(gameInfo.getResult().getMatch().getAway_team().getLogo().getUrl())
                    .apply(new RequestOptions().transform(new CropCircleTransformation(getActivity())).error(R.drawable.placeholder_flag))
                    .thumbnail(0.3f)
                    .into(imgLogoAway);
        }else{
            Glide.with(getActivity())
                    .asBitmap()
                    .load(R.drawable.placeholder_flag)
                    .thumbnail(0.3f)
                    .into(imgLogoAway);
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The general button votes with team id 0 and the team rows vote with that team's
                // id. Each plays the welcome sound when it is enabled and dismisses the dialog.
                mPresenter.vote(game_id, 0);
                if (preferences.playNotificationWelcome())
                    SoundUtils.playSound(getActivity(), R.raw.vybor_roli);
                dialog.dismiss();
            }
        });

        homeVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.vote(game_id, gameInfo.getResult().getMatch().getHome_team().getId());
                if (preferences.playNotificationWelcome())
                    SoundUtils.playSound(getActivity(), R.raw.vybor_roli);
                dialog.dismiss();
            }
        });

        awayVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.vote(game_id, gameInfo.getResult().getMatch().getAway_team().getId());
                if (preferences.playNotificationWelcome())
                    SoundUtils.playSound(getActivity(), R.raw.vybor_roli);
                dialog.dismiss();
            }
        });


        dialog.show();


    }

    private View divider;

    private void showBadge(){

        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if(tab == null) return;

        // The custom view for tab 0 is set in initViewPager; before that it is null and no badge
        // is added.
        ViewGroup tabCustomView = (ViewGroup) tab.getCustomView();

        if(tabCustomView != null){
            // Removing an earlier badge by its id keeps at most one badge on the tab, however many
            // items arrive.
            View oldBadge = tabCustomView.findViewById(ID_VIEW_BADGE);
            if(oldBadge != null) {
                tabCustomView.removeView(oldBadge);
            }
        }

        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflating against the tab view without attaching gives the badge its layout params. They
        // are copied into FrameLayout params placed at top centre with the dimen margins.
        View badge = inflater.inflate(R.layout.badge_layout, tabCustomView, false);
        if(badge == null || badge.getLayoutParams() == null) return;
        badge.setId(ID_VIEW_BADGE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(badge.getLayoutParams());
        params.gravity = Gravity.CENTER_HORIZONTAL| Gravity.TOP;
        params.topMargin = getResources().getDimensionPixelOffset(R.dimen.badge_tab_offset_top);
        params.leftMargin = getResources().getDimensionPixelOffset(R.dimen.badge_tab_offset);

        if(tabCustomView != null){
            tabCustomView.addView(badge,params);
        }

    }

    private void removeBadge(){
        // Called when page 0 is selected, which needs tab 0 to exist.
        ViewGroup tabCustomView = (ViewGroup) tabLayout.getTabAt(0).getCustomView();
        if(tabCustomView != null){
            View oldBadge = tabCustomView.findViewById(ID_VIEW_BADGE);
            if(oldBadge != null) {
                tabCustomView.removeView(oldBadge);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Child fragment references are dropped on detach; the later null checks on game and
        // gameStat depend on this.
        game = null;
        gameStat = null;
        gameChat = null;
    }

    private final BroadcastReceiver uglyNavigate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            Log.d(TAG, "ugly nav");
            // The broadcast moves the pager to page 1, then after 300 ms selects sub-tab 2 inside
            // the statistics fragment. The sub-tab step is skipped if the activity or that
            // fragment is gone by then.
            viewPager.setCurrentItem(1,true);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(getActivity() == null || gameStat == null) return;
                        gameStat.selectTab(2);
                }
            }, 300);
        }
    };

}
