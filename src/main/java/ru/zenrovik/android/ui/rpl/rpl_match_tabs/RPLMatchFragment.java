/*
 * Shows one match: a header with teams, logos, score or kick-off time, state and a watch/purchase
 * button, above a tabbed ViewPager of tournament table, form, line-ups, timeline, highlights and
 * statistics fragments. Arguments built by getBundleArgument are read in onCreate, including the
 * match serialized as JSON, so onActivityCreated can draw the header from that copy before it asks
 * the presenter for fresh data. The presenter answers through the RPLMatchView callbacks, mainly
 * onLoadMatchInfoData. These overwrite the shared match field, which the click handlers, the
 * notification toggle and the purchase flow read later. A connectivity receiver, registered from
 * onResume to onPause, asks for the match again when the device is online after a connectivity
 * change.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_tabs;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.job.MatchScheduleJob;
import ru.zenrovik.android.models.OnAirItem;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ProductSubscribe;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.billing.TransactionFinishResponse;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.models.tournament.Tournament;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.dialogs.ShowStatDialogFragment;
import ru.zenrovik.android.ui.fwc2018.main.adapters.FwcViewPagerAdapter;
import ru.zenrovik.android.ui.rpl.rpl_match_form.RPLMatchFormFragment;
import ru.zenrovik.android.ui.rpl.rpl_match_hightlights.RPLMatchHighlightFragment;
import ru.zenrovik.android.ui.rpl.rpl_match_statistic.RPLMatchStatFragment;
import ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamFragment;
import ru.zenrovik.android.ui.rpl.rpl_match_timeline.RPLMatchTimelineFragment;
import ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableFragment;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.CheckableImageView;
import ru.zenrovik.android.widgets.matchStat.MatchStatView;

public class RPLMatchFragment extends BaseFragment implements RPLMatchView {

    public static final String TAG = "RPLMatchFragment";

    /**
     * Keys for the argument Bundle; getBundleArgument writes them and onCreate reads them back.
     */
    private final static String MATCH_ID = "match_id";
    private final static String TOURNAMENT_ID = "tournament_id";
    private final static String THEME = "theme";
    private final static String MATCH = "match";
    private final static String ALIAS = "alias";

    /**
     * Packs the launch parameters into a Bundle for getNewInstance. The match is stored as a Gson
     * JSON string, and only when it is non-null, so onCreate treats a missing key as no preloaded
     * match. theme is used as a style resource id when the inflater is wrapped.
     */
    public static Bundle getBundleArgument(String match_id, int tournament_id, SecondScreenGame match, int theme, String alias) {
        Bundle bundle = new Bundle();
        bundle.putString(MATCH_ID, match_id);
        bundle.putInt(TOURNAMENT_ID, tournament_id);
        bundle.putInt(THEME, theme);
        bundle.putString(ALIAS, alias);
        if (match != null)
            bundle.putString(MATCH, new Gson().toJson(match));
        return bundle;
    }

    /**
     * Creates the fragment and attaches the bundle if one is given; with a null bundle onCreate
     * reads no arguments, leaving match_id and alias null and theme at 0.
     */
    public static RPLMatchFragment getNewInstance(Bundle bundle) {
        RPLMatchFragment fragment = new RPLMatchFragment();
        if (bundle != null)
            fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * match_id is passed to the presenter, the reminder job and every child tab; alias decides
     * whether the league logo is shown and is forwarded on navigation.
     */
    private String match_id, alias;

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Home and away club ids handed to the tournament table fragment; they stay -1 when no match
     * with both teams is known at the time the pager is built.
     */
    private int club1 = -1, club2 = -1;

    private ImageView imgLogoHome;
    private TextView txtHome;
    private ImageView imgLogoAway;
    private TextView txtAway;
    private MatchStatView txtGameScore;
    private TextView txtState;
    private TextView txtPenalty;
    private ImageView rplLogo;
    private TextView txtDate;
    private TextView tour_Name;
    private LinearLayout linearLayout;
    private LinearLayout linearLayout2;
    private FwcViewPagerAdapter adapter;
    private RPLTourTableFragment tabl;
    private View rtitle;
    private ImageView background;
    private LinearLayout innerL;

    private AppBarLayout app_bar;
    private CoordinatorLayout coordinator;

    private AppCompatButton btnPurchase;

    private TextView info;

    private ProgressWheel progress_wheel;

    private MenuItem mitem;

    /**
     * Starts as the copy from the arguments and is replaced by each presenter callback; click
     * handlers read it at click time, so they act on the latest data.
     */
    private SecondScreenGame match = null;
    private Tournament tournament;
    private int tournament_id;

    @Inject
    PreferenceHelper preferences;

    private boolean create = false;
    /**
     * Set once a finished status has been drawn and passed to the purchase screen.
     */
    private boolean match_end = false;

    @InjectPresenter
    RPLMatchPresenter mPresenter;

    /**
     * Style resource id used for this fragment's inflater and passed to every child tab and
     * navigation call; it stays 0 when there are no arguments.
     */
    private int theme = 0;

    /**
     * Reads the launch arguments into fields and decodes the preloaded match, before any view
     * exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dagger fills preferences here, before super.onCreate runs.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        create = true;
        // A retained instance survives configuration changes, so adapter, match and the argument
        // fields persist while onCreateView binds views again around them.
        setRetainInstance(true);
        if (getArguments() != null) {
            // Missing keys fall back to an empty id and alias and tournament id 0.
            match_id = getArguments().getString(MATCH_ID, "");
            tournament_id = getArguments().getInt(TOURNAMENT_ID, 0);
            // Without a THEME entry the default app theme is used.
            theme = getArguments().getInt(THEME, R.style.AppTheme);
            alias = getArguments().getString(ALIAS, "");
        }
        // One cross-fade factory, shared by every logo load in both onLoadMatchInfoData overloads.
        factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // Missing or empty JSON leaves match null; the header then stays blank until the presenter
        // answers.
        String m = getArguments() != null ? getArguments().getString(MATCH) : null;
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(m))
            match = gson.fromJson(m, SecondScreenGame.class);
        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);
    }

    /**
     * Inflates the layout in the fragment's own theme, binds every view field, then builds
     * controls, tabs, pager and toolbar in that order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        // A themed context lets each match screen use the theme from its arguments without
        // touching the activity theme.
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), theme));

        // Reuses the current view if one still exists, otherwise inflates the layout; the view
        // fields below are bound again in both cases.
        View root = getView() != null ? getView() : localInflater.inflate(R.layout.fragment_rpl_match_info_tab, container, false);

        toolbar = root.findViewById(R.id.toolbar);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewpager);
        imgLogoHome = root.findViewById(R.id.imgLogoHome);
        txtHome = root.findViewById(R.id.txtHome);
        imgLogoAway = root.findViewById(R.id.imgLogoAway);
        txtAway = root.findViewById(R.id.txtAway);
        txtGameScore = root.findViewById(R.id.txtGameScore);
        txtState = root.findViewById(R.id.txtState);
        txtPenalty = root.findViewById(R.id.txtPenalty);
        rplLogo = root.findViewById(R.id.rplLogo);
        txtDate = root.findViewById(R.id.txtDate);
        tour_Name = root.findViewById(R.id.tour_Name);
        linearLayout = root.findViewById(R.id.linearLayout);
        linearLayout2 = root.findViewById(R.id.linearLayout2);
        rtitle = root.findViewById(R.id.rtitle);
        background = root.findViewById(R.id.background);
        innerL = root.findViewById(R.id.innerL);
        app_bar = root.findViewById(R.id.app_bar);
        coordinator = root.findViewById(R.id.coordinator);
        btnPurchase = root.findViewById(R.id.btnPurchase);
        info = root.findViewById(R.id.info);
        progress_wheel = root.findViewById(R.id.progress_wheel);

        // Purchase button and info text stay hidden until onLoadMatchInfoData finds a visible PPV
        // entry that can be bought.
        btnPurchase.setVisibility(View.GONE);
        info.setVisibility(View.GONE);
        // hiddenStat has to be bound before initControls, which configures it and sets its
        // listener.
        hiddenStat = root.findViewById(R.id.hiddenStat);

        // initTabs links the TabLayout to the pager before initViewPager sets the adapter;
        // initToolbar reads match_id for the reminder toggle state.
        initControls();
        initTabs();
        initViewPager();
        initToolbar();

        return root;
    }

    /**
     * Runs the two-step load: first the cached match, then a request for fresh data.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        Log.d(TAG, "onActivityCreated match = " + match);

        // Passing false lets this call hide the progress wheel, so the wheel is shown again on the
        // next line for the network request.
        onLoadMatchInfoData(match, false);//Загружаем данные по умолчанию
        progress_wheel.setVisibility(View.VISIBLE);
        // The answer arrives through the RPLMatchView callbacks further down.
        mPresenter.getGameInfo(match_id);//Загружаем актуальные данные

        create = false;
    }

    /**
     * Clears the header texts and wires the click listeners; nothing is done while the fragment is
     * detached from an activity.
     */
    private void initControls() {
        if (getActivity() == null)
            return;

        txtDate.setText("");
        txtHome.setText("");
        txtAway.setText("");
        txtGameScore.setHome("");
        txtGameScore.setAway("");
        txtState.setText("");
        tour_Name.setText("");
        txtPenalty.setVisibility(View.GONE);

        // Title block stays invisible until a match has been drawn.
        rtitle.setVisibility(View.INVISIBLE);

        linearLayout.setClickable(true);
        linearLayout2.setClickable(true);

        // Tapping either team opens that club's page; the null check covers the time before any
        // match is loaded.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (match != null)
                    mPresenter.navigateToRPLClub(tournament_id, match.getHome_team().getId(), theme, alias);
            }
        });
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (match != null)
                    mPresenter.navigateToRPLClub(tournament_id, match.getAway_team().getId(), theme, alias);
            }
        });

        // Picks what the button does from login state, access and PPV data. For logged-in users:
        // no access with a paid PPV opens purchase; access other than ppv with a paid PPV opens
        // the channel player; access ppv or a free PPV opens the PPV video. Guests only get the
        // player.
        btnPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (progress_wheel.getVisibility() == View.VISIBLE) return;//Пока идёт загрузка, нажатие игнорируется
                if (preferences.isLogin()) {
                    // Without PPV data there is nothing to buy or play, so the tap does nothing.
                    if (match == null || match.getPpv() == null) {
                        return;
                    }
                    // No access granted yet and the PPV is not free: go to the purchase screen.
                    if (TextUtils.isEmpty(match.getAccess()) && match.getPpv() != null && !match.getPpv().isFree()) {
                        Log.d(TAG, "1");
                        if (match.getPpv().getProduct() != null) {
                            // A single product is wrapped in a one-element list.
                            mPresenter.navigateToPurchaseVariants(new ArrayList<>(Collections.singletonList(match.getPpv().getProduct().getId())),
                                    0, match_end, match.getPpv(), null, theme);
                        } else if (match.getPpv().getProducts() != null) {
                            // Collects every product id; each list element is cast to
                            // ProductSubscribe.
                            ArrayList<Integer> ids = new ArrayList<>();
                            for (int i = 0; i < match.getPpv().getProducts().size(); i++)
                                ids.add(((ProductSubscribe) match.getPpv().getProducts().get(i)).getId());
                            mPresenter.navigateToPurchaseVariants(ids, 0, match_end, match.getPpv(), null, theme);
                        } else {
                            Log.d(TAG, "2");
                            Toast.makeText(getActivity(), "Не удалось удалось инициировать покупку.", Toast.LENGTH_LONG).show();
                        }
                    } else if (!"ppv".equals(match.getAccess())
                            && (match.getPpv() == null || !match.getPpv().isFree())) {
                        //Открываем плеер
                        if (match.getChannel() != null)
                            mPresenter.navigateToOnAirPlayer("", match.getChannel().getId(), match.getChannel().getTitle());
                        else {
                            Log.d(TAG, "3");
                            Toast.makeText(getActivity(), "Не удалось открыть видео, попробуйте позже...", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Reached when access is ppv or the PPV is free; the video opens only once
                        // the broadcast start time has passed.
                        if (match.getPpv() != null) {
                            long ms = DateUtilsEx.getCorrectDateInMillis(match.getPpv().getDt_start());
                            long current = Calendar.getInstance().getTimeInMillis();
                            // Example: start at 19:00 and a tap at 18:30 gives current < ms, so a
                            // toast shows the formatted start time instead of opening the video.
                            if (current < ms) {
                                String ms_str = DateUtilsEx.getCorrectedDate("dd MMMM yyyy, HH:mm", ms);
                                Toast.makeText(getActivity(), "Трансляция еще не началась\n" + "Дата начала трансляции: " + ms_str, Toast.LENGTH_LONG).show();
                            } else {
                                if (match.getPpv() != null) {
                                    long dt1 = DateUtilsEx.getCorrectDateInMillis(match.getPpv().getDt_start());
                                    long dt2 = DateUtilsEx.getCorrectDateInMillis(match.getPpv().getDt_finish());
                                    long cu = Calendar.getInstance().getTimeInMillis();
                                    // isLive is 1 only while now lies within start and finish
                                    // inclusive: start 19:00, finish 21:00, a tap at 20:00 gives
                                    // 1, at 21:30 gives 0.
                                    long isLive = cu >= dt1 && cu <= dt2 ? 1 : 0;
                                    mPresenter.navigateToVideo("",
                                            String.valueOf(match.getPpv().getId()),
                                            match.getPpv().getId(),
                                            match.getPpv().getTitle(), 3, isLive);
                                } else
                                    Toast.makeText(getActivity(), "Не удалось открыть видео, попробуйте позже...", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else {
                    // Guests may watch only when access is translation, which onPurchase also sets
                    // for non-PPV products.
                    if (match != null && !TextUtils.isEmpty(match.getAccess()) && match.getAccess().equals("translation")) {
                        //Открываем плеер без авторизации
                        if (match.getChannel() != null)
                            mPresenter.navigateToOnAirPlayer("", match.getChannel().getId(), match.getChannel().getTitle());
                        else
                            Toast.makeText(getActivity(), "Не удалось открыть видео, попробуйте позже...", Toast.LENGTH_LONG).show();
                    } else {
                        // Any other case for a guest asks for login.
                        mPresenter.needLogin(null, "match");
                    }
                }
            }
        });

        // Header starts fully expanded.
        app_bar.setExpanded(true);

        // League logo shows only when alias is non-empty and contains rpl.
        if(!TextUtils.isEmpty(alias) && alias.contains("rpl"))
            rplLogo.setVisibility(View.VISIBLE);
        else rplLogo.setVisibility(View.GONE);

        // hiddenStat covers the score when the user prefers results hidden; tapping it shows the
        // score and makes the cover invisible.
        hiddenStat.setVisibility(View.GONE);
        hiddenStat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hiddenStat.getVisibility() == View.VISIBLE) {
                    txtGameScore.setVisibility(View.VISIBLE);
                    hiddenStat.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Builds the toolbar with back navigation and a reminder toggle. The toggle starts checked
     * when a scheduled job exists for match_id, and the menu item stays hidden until
     * onLoadMatchInfoData finds the match date still ahead.
     */
    private void initToolbar() {
        toolbar.inflateMenu(R.menu.menu_rpl_match);
        toolbar.setTitle("Трансляция");
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        tintMenuIcons(toolbar.getMenu());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The reminder item uses a custom action view that contains the checkable icon.
        mitem = toolbar.getMenu().findItem(R.id.notification);
        View v = mitem.getActionView();
        ViewGroup v1 = (ViewGroup) v;
        final CheckableImageView btnNotify = v1.findViewById(R.id.btnNotify);
        // The toggle starts checked when any scheduled job id equals match_id.
        ArrayList<String> jobs = MatchScheduleJob.retJobs();
        boolean is_shedule = false;
        for (int i = 0; i < jobs.size(); i++) {
            if (TextUtils.equals(match_id, jobs.get(i))) {
                is_shedule = true;
                break;
            }
        }
        btnNotify.setChecked(is_shedule);
        mitem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "click");
                // The icon flips before any scheduling, and is unchecked again when scheduleJob
                // fails, so it matches the real job state; with no match loaded only the icon
                // changes.
                btnNotify.toggle();
                if (match != null) {
                    if (btnNotify.isChecked()) {
                        if (!MatchScheduleJob.scheduleJob(match, tournament_id, match_id, alias)) {
                            btnNotify.setChecked(false);
                        }
                    } else {
                        MatchScheduleJob.cancelJobByMatch(match_id);
                    }
                }
            }
        });
        // Hidden until the match date is known to be in the future.
        mitem.setVisible(false);
    }

    /**
     * Binds the tabs to the pager; selecting a tab moves the pager, and selected and unselected
     * icons are both tinted white.
     */
    public void initTabs() {
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // The colour lookup needs a context, so tinting is skipped while detached.
                if (getActivity() == null)
                    return;
                if (tab.getIcon() != null) {
                    int color = ContextCompat.getColor(getActivity(), R.color.colorWhite);
                    tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (getActivity() == null)
                    return;
                if (tab != null && tab.getIcon() != null) {
                    int color = ContextCompat.getColor(getActivity(), R.color.colorWhite);
                    tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds the tab adapter only once per retained instance; later view rebuilds reuse it, so the
     * tabs keep the club ids and match from that first build.
     */
    public void initViewPager() {
        // Club ids come from the preloaded match only when both teams are present; otherwise the
        // table gets -1 for each.
        if (match != null && match.getHome_team() != null && match.getAway_team() != null) {
            club1 = match.getHome_team().getId();
            club2 = match.getAway_team().getId();
        }
        if (adapter == null) {
            adapter = new FwcViewPagerAdapter(getChildFragmentManager());
            tabl = RPLTourTableFragment.getNewInstance(tournament_id, false, club1, club2, theme, alias, true);
            adapter.put(0, tabl, "Турнирная таблица");
            // The form tab is left out only for a preloaded match with status end; without a
            // preloaded match it is always added.
            if (match != null) {
                if (!"end".equals(match.getStatus()))
                    adapter.put(1, RPLMatchFormFragment.getNewInstance(match_id, theme), "Форма");
            } else
                adapter.put(1, RPLMatchFormFragment.getNewInstance(match_id, theme), "Форма");
            // Line-ups are the only tab that also receives the match object; it may be null here.
            adapter.put(2, RPLMatchTeamFragment.getNewInstance(match_id, match, theme), "Составы");
            adapter.put(3, RPLMatchTimelineFragment.getNewInstance(match_id, theme), "Таймлайн");
            adapter.put(4, RPLMatchHighlightFragment.getNewInstance(match_id, theme), "Хайлайты");
            adapter.put(5, RPLMatchStatFragment.getNewInstance(match_id, theme), "Статистика");
        }
        // Pager adapter and page listener are set on every call, because the ViewPager is a new
        // view after each onCreateView.
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {//Скрываем клавиатуру при смене страницы
                hideKeyboard(viewPager);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void stopLoad() {
    }

    private DrawableCrossFadeFactory factory;

    /**
     * Hides the wheel through a Handler on the calling thread's looper, and only while still
     * attached to an activity.
     */
    @Override
    public void onError(ErrorItem e) {
        Log.d(TAG, "onError");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null)
                    return;
                progress_wheel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same handling as onError: the wheel is hidden and the header keeps what it last drew.
     */
    @Override
    public void onNetworkError() {
        Log.d(TAG, "onNetworkError");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null)
                    return;
                progress_wheel.setVisibility(View.GONE);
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
    public void onLoadData(ArrayList<OnAirItem> items, BannerItem banner) {

    }

    @Override
    public void onLoadInfoData(UserInfo info) {

    }

    /**
     * Draws the header from a match. The field is assigned even when detached or when m is null,
     * and the method returns early in those cases. Both teams and a non-null status are expected,
     * since ids, titles and the switch read them; not_end true keeps the progress wheel visible.
     */
    @Override
    public void onLoadMatchInfoData(SecondScreenGame m, boolean not_end) {
        Log.d(TAG, "onLoadMatchInfoData 1");
        this.match = m;
        if (getActivity() == null)
            return;
        if (m == null)
            return;
        Log.d(TAG, "onLoadMatchInfoData");
        if (m != null) {
            tour_Name.setText(m.getFull_group_name());
            club1 = m.getHome_team().getId();
            club2 = m.getAway_team().getId();
            if (!TextUtils.isEmpty(m.getPenalty_comment())) {
                txtPenalty.setText(m.getPenalty_comment());
                txtPenalty.setVisibility(View.VISIBLE);
            } else
                txtPenalty.setVisibility(View.GONE);
        }
        if (((m != null && "end".equals(m.getStatus())) || ("stop".equals(m.getStatus())) && !not_end))
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                }
            });
        // can_purchase becomes false for cancelled or moved matches, so the purchase button is not
        // revealed.
        boolean can_purchase = true;
        // stop, failure_to_appear and end show the final score; before_match, cancel and transfer
        // show the kick-off time; any other status counts as live and shows the running score.
        switch (m.getStatus()) {
            case "stop":
            case "failure_to_appear":
            case "end":
                txtState.setText("ЗАВЕРШЕН");
                // With the hide preference on, the score is invisible and hiddenStat covers it
                // until tapped.
                txtGameScore.setVisibility(preferences.isHideMatchStat() ? View.INVISIBLE : View.VISIBLE);
                hiddenStat.setVisibility(preferences.isHideMatchStat() ? View.VISIBLE : View.INVISIBLE);
                txtGameScore.setHome(String.valueOf(m.getHome_goals()));
                txtGameScore.setAway(String.valueOf(m.getAway_goals()));
                // Example: 2-1 sets home win true and draw false; 1-1 sets home win false and draw
                // true.
                txtGameScore.setHomeWin(m.getHome_goals() > m.getAway_goals());
                txtGameScore.setDraw(m.getHome_goals() == m.getAway_goals());
                txtGameScore.setDiffStatColor(true);
                match_end = true;
                break;
            case "before_match":
                txtState.setText("НЕ НАЧАЛСЯ");
                txtGameScore.setVisibility(View.VISIBLE);
                hiddenStat.setVisibility(View.INVISIBLE);
                // Date-only matches have no reliable time, so TBA is shown instead of HH:mm.
                if (!m.isDate_only())
                    txtGameScore.setTime(DateUtilsEx.getRightSatelliteDay("HH:mm", m.getDate()));
                else
                    txtGameScore.setTime("TBA");
                txtGameScore.setTime(true);
                break;
            case "cancel":
                txtState.setText("ОТМЕНЕН");
                txtGameScore.setVisibility(View.VISIBLE);
                hiddenStat.setVisibility(View.INVISIBLE);
                if (!m.isDate_only())
                    txtGameScore.setTime(DateUtilsEx.getRightSatelliteDay("HH:mm", m.getDate()));
                else
                    txtGameScore.setTime("TBA");
                txtGameScore.setTime(true);
                can_purchase = false;
                break;
            case "transfer":
                txtState.setText("ПЕРЕНЕСЕН");
                txtGameScore.setVisibility(View.VISIBLE);
                hiddenStat.setVisibility(View.INVISIBLE);
                if (!m.isDate_only())
                    txtGameScore.setTime(DateUtilsEx.getRightSatelliteDay("HH:mm", m.getDate()));
                else
                    txtGameScore.setTime("TBA");
                txtGameScore.setTime(true);
                can_purchase = false;
                break;
            default:
                txtState.setText("ИДЕТ");
                txtGameScore.setVisibility(preferences.isHideMatchStat() ? View.INVISIBLE : View.VISIBLE);
                hiddenStat.setVisibility(preferences.isHideMatchStat() ? View.VISIBLE : View.INVISIBLE);
                txtGameScore.setHome(String.valueOf(m.getHome_goals()));
                txtGameScore.setAway(String.valueOf(m.getAway_goals()));
                txtGameScore.setHomeWin(m.getHome_goals() > m.getAway_goals());
                txtGameScore.setDraw(m.getHome_goals() == m.getAway_goals());
                txtGameScore.setDiffStatColor(true);
        }
        // Date is shown as day and month name, e.g. 14 March style.
        txtDate.setText(DateUtilsEx.getRightSatelliteDay("dd MMMM", m.getDate()));
        txtHome.setText(m.getHome_team().getTitle());
        txtAway.setText(m.getAway_team().getTitle());
        // A missing logo loads the placeholder directly; a failed URL load also falls back to it.
        // thumbnail 0.3f first shows a version at 30% of the full size, and DiskCacheStrategy.ALL
        // caches both source and transformed images.
        if (m.getHome_team() != null && m.getHome_team().getLogo() != null)
            Glide.with(getActivity())
                    .load(m.getHome_team().getLogo().getUrl())
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .thumbnail(0.3f)
                    .apply(new RequestOptions()
                            .error(R.drawable.ic_fc_logo_holder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imgLogoHome);
        else
            Glide.with(getActivity())
                    .load(R.drawable.ic_fc_logo_holder)
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .thumbnail(0.3f)
                    .into(imgLogoHome);

        if (m.getAway_team() != null && m.getAway_team().getLogo() != null)
            Glide.with(getActivity())
                    .load(m.getAway_team().getLogo().getUrl())
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .apply(new RequestOptions()
                            .error(R.drawable.ic_fc_logo_holder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .thumbnail(0.3f)
                    .into(imgLogoAway);
        else
            Glide.with(getActivity())
                    .load(R.drawable.ic_fc_logo_holder)
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .thumbnail(0.3f)
                    .into(imgLogoAway);

        //Инициализация кнопки покупки или просмотра
        if (m.getPpv() != null && !m.getPpv().isHidden() && can_purchase) {
            // This only reveals the button; nothing in this method hides it again.
            btnPurchase.setVisibility(View.VISIBLE);
            info.setVisibility(View.VISIBLE);
        }
        // The label becomes the watch label when any access is granted or the PPV is free; the
        // other overload checks access only.
        if (!TextUtils.isEmpty(m.getAccess()) || (m.getPpv() != null && m.getPpv().isFree()))
            btnPurchase.setText("Смотреть");

        // The reminder item appears only when the match date is still ahead, e.g. a date one hour
        // from now gives now < l and shows it.
        long l = DateUtilsEx.getCorrectDateInMillis(m.getDate());
        long now = Calendar.getInstance().getTimeInMillis();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "now < l1 = " + (now < l));
                mitem.setVisible(now < l);
            }
        });
        rtitle.setVisibility(View.VISIBLE);

        this.match = m;
        // Callers pass true to keep the wheel visible while more data is expected.
        if (!not_end)
            progress_wheel.setVisibility(View.GONE);
    }

    /**
     * Receiver that asks for the match again when connectivity returns; registered in onResume and
     * removed in onPause.
     */
    protected BroadcastReceiver mNetworkReceiver = new NetworkChangeReceiver();

    /**
     * Same header drawing as the other overload, but only when both match and tournament are
     * non-null. It also stores the tournament and always hides the wheel. A free PPV alone does
     * not switch the button label.
     */
    @Override
    public void onLoadMatchInfoData(SecondScreenGame m, Tournament t) {
        Log.d(TAG, "onLoadMatchInfoData 2");
        if (getActivity() == null)
            return;
        if (m != null && t != null) {
            this.match = m;
            if (m != null) {
                this.tournament = t;
                tour_Name.setText(m.getFull_group_name());
                club1 = m.getHome_team().getId();
                club2 = m.getAway_team().getId();
                if (!TextUtils.isEmpty(m.getPenalty_comment())) {
                    txtPenalty.setText(m.getPenalty_comment());
                    txtPenalty.setVisibility(View.VISIBLE);
                } else
                    txtPenalty.setVisibility(View.GONE);
            }
            // Same rule: cancelled or moved matches never reveal the purchase button.
            boolean can_purchase = true;
            switch (m.getStatus()) {
                case "stop":
                case "failure_to_appear":
                case "end":
                    txtState.setText("ЗАВЕРШЕН");
                    txtGameScore.setVisibility(preferences.isHideMatchStat() ? View.INVISIBLE : View.VISIBLE);
                    hiddenStat.setVisibility(preferences.isHideMatchStat() ? View.VISIBLE : View.INVISIBLE);
                    txtGameScore.setHome(String.valueOf(m.getHome_goals()));
                    txtGameScore.setAway(String.valueOf(m.getAway_goals()));
                    txtGameScore.setHomeWin(m.getHome_goals() > m.getAway_goals());
                    txtGameScore.setDraw(m.getHome_goals() == m.getAway_goals());
                    txtGameScore.setDiffStatColor(true);
                    match_end = true;
                    break;
                case "before_match":
                    txtState.setText("НЕ НАЧАЛСЯ");
                    txtGameScore.setVisibility(View.VISIBLE);
                    hiddenStat.setVisibility(View.INVISIBLE);
                    if (!m.isDate_only())
                        txtGameScore.setTime(DateUtilsEx.getRightSatelliteDay("HH:mm", m.getDate()));
                    else
                        txtGameScore.setTime("TBA");
                    txtGameScore.setTime(true);
                    break;
                case "cancel":
                    txtState.setText("ОТМЕНЕН");
                    txtGameScore.setVisibility(View.VISIBLE);
                    hiddenStat.setVisibility(View.INVISIBLE);
                    if (!m.isDate_only())
                        txtGameScore.setTime(DateUtilsEx.getRightSatelliteDay("HH:mm", m.getDate()));
                    else
                        txtGameScore.setTime("TBA");
                    txtGameScore.setTime(true);
                    can_purchase = false;
                    break;
                case "transfer":
                    txtState.setText("ПЕРЕНЕСЕН");
                    txtGameScore.setVisibility(View.VISIBLE);
                    hiddenStat.setVisibility(View.INVISIBLE);
                    if (!m.isDate_only())
                        txtGameScore.setTime(DateUtilsEx.getRightSatelliteDay("HH:mm", m.getDate()));
                    else
                        txtGameScore.setTime("TBA");
                    txtGameScore.setTime(true);
                    can_purchase = false;
                    break;
                default:
                    txtGameScore.setVisibility(preferences.isHideMatchStat() ? View.INVISIBLE : View.VISIBLE);
                    hiddenStat.setVisibility(preferences.isHideMatchStat() ? View.VISIBLE : View.INVISIBLE);
                    txtState.setText("ИДЕТ");
                    txtGameScore.setHome(String.valueOf(m.getHome_goals()));
                    txtGameScore.setAway(String.valueOf(m.getAway_goals()));
                    txtGameScore.setHomeWin(m.getHome_goals() > m.getAway_goals());
                    txtGameScore.setDraw(m.getHome_goals() == m.getAway_goals());
                    txtGameScore.setDiffStatColor(true);
            }
            txtDate.setText(DateUtilsEx.getRightSatelliteDay("dd MMMM", m.getDate()));
            txtHome.setText(m.getHome_team().getTitle());
            txtAway.setText(m.getAway_team().getTitle());
            if (m.getHome_team() != null && m.getHome_team().getLogo() != null)
                Glide.with(getActivity())
                        .load(m.getHome_team().getLogo().getUrl())
                        .transition(DrawableTransitionOptions.withCrossFade(factory))
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_fc_logo_holder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(imgLogoHome);
            else
                Glide.with(getActivity())
                        .load(R.drawable.ic_fc_logo_holder)
                        .transition(DrawableTransitionOptions.withCrossFade(factory))
                        .thumbnail(0.3f)
                        .into(imgLogoHome);
            if (m.getAway_team() != null && m.getAway_team().getLogo() != null)
                Glide.with(getActivity())
                        .load(m.getAway_team().getLogo().getUrl())
                        .transition(DrawableTransitionOptions.withCrossFade(factory))
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_fc_logo_holder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .thumbnail(0.3f)
                        .into(imgLogoAway);
            else
                Glide.with(getActivity())
                        .load(R.drawable.ic_fc_logo_holder)
                        .transition(DrawableTransitionOptions.withCrossFade(factory))
                        .thumbnail(0.3f)
                        .into(imgLogoAway);

            //Инициализация кнопки покупки или просмотра
            if (m.getPpv() != null && !m.getPpv().isHidden() && can_purchase) {
                btnPurchase.setVisibility(View.VISIBLE);
                info.setVisibility(View.VISIBLE);
            }
            // Unlike the first overload, only a non-empty access switches the label.
            if (!TextUtils.isEmpty(m.getAccess()))
                btnPurchase.setText("Смотреть");

            long l = DateUtilsEx.getCorrectDateInMillis(m.getDate());
            long now = Calendar.getInstance().getTimeInMillis();
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "now < l1 = " + (now < l));
                    mitem.setVisible(now < l);
                }
            });
            rtitle.setVisibility(View.VISIBLE);

            this.match = m;
            progress_wheel.setVisibility(View.GONE);
        }
    }

    /**
     * Right after a purchase, records local access so the button logic treats the match as
     * watchable: ppv products give access ppv, anything else translation. result, its inner result
     * and match have to be non-null.
     */
    @Override
    public void onPurchase(TransactionFinishResponse result) {
        Log.d(TAG, "onPurchase = " + result);
        if (result.getResult().getProduct_type().equals("ppv")) {
            match.setAccess("ppv");
        } else {
            match.setAccess("translation");
        }
        // While the wheel is visible, the button ignores taps, which holds off a second purchase
        // during the wait.
        progress_wheel.setVisibility(View.VISIBLE);
        // After 5000 ms the label switches to watch and the match is requested again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                btnPurchase.setText("Смотреть");
                mPresenter.getGameInfo(match_id);
            }
        }, 5000);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The receiver is active only between onResume and onPause, so retries happen only while
        // the screen is in the foreground.
        getActivity().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        App.setEvent("tournament_match");
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws if the receiver is not registered; the catch stops that from
        // crashing onPause.
        try {
            getActivity().unregisterReceiver(mNetworkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the table fragment and match references when the retained instance is finally
     * destroyed.
     */
    @Override
    public void onDestroy() {
        tabl = null;
        match = null;
        super.onDestroy();
    }

    /**
     * Always consumes the back press and leaves navigation to the presenter.
     */
    @Override
    public boolean onBackPressed() {
        mPresenter.back();
        return true;
    }

    /**
     * On each connectivity broadcast, waits six seconds and then requests the match again, showing
     * the wheel, when isInitialStickyBroadcast reports false and the device is online.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            try {
                new Handler().postDelayed(new Runnable() {

                    @SuppressWarnings("deprecation")
                    @Override
                    public void run() {
                        // progress_wheel and mPresenter belong to the outer fragment, so this
                        // reload goes through the same callbacks as the first load.
                        if (!isInitialStickyBroadcast() && isOnline(context)) {
                            progress_wheel.setVisibility(View.VISIBLE);
                            mPresenter.getGameInfo(match_id);//Пробуем снова загрузить
                        }
                    }
                }, 6000);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        /**
         * Online means an active network exists and reports connected; a null pointer anywhere on
         * the way counts as offline.
         */
        private boolean isOnline(Context cx) {
            try {
                ConnectivityManager cm =
                        (ConnectivityManager) cx.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                return netInfo != null && netInfo.isConnected();
            } catch (NullPointerException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Tints each menu icon with the toolbar icon colour from the dark app theme, whatever the
     * fragment's own theme is; mutate keeps the tint off other users of the same drawable.
     */
    private void tintMenuIcons(Menu menu) {
        if (menu == null) return;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppThemeDark);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            int color = UtilsMethods.getThemedColor(contextThemeWrapper, R.attr.themed_toolbar_iconColor);
            if (item.getIcon() != null)
                DrawableCompat.setTint(item.getIcon().mutate(), color);
        }
    }

    /**
     * Request code that links the stat dialog's result to onActivityResult.
     */
    private static final int DIALOG_SELECT = 20;
    private ImageView hiddenStat;

    /**
     * Shows the stat dialog with this fragment as its target, so its result comes back through
     * onActivityResult with DIALOG_SELECT.
     */
    private void showStatDialog(int stat_id) {
        ShowStatDialogFragment statDialogFragment = ShowStatDialogFragment.newInstance(stat_id);
        statDialogFragment.setTargetFragment(RPLMatchFragment.this, DIALOG_SELECT);
        statDialogFragment.show(getFragmentManager(), "codeFragment");
    }

    /**
     * An OK result from the stat dialog shows the score and makes the hiddenStat cover invisible;
     * other result or request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case DIALOG_SELECT:
                        txtGameScore.setVisibility(View.VISIBLE);
                        hiddenStat.setVisibility(View.INVISIBLE);
                        break;
                }
                break;
        }
    }
}
