/*
 * Shows one match as a screen with a collapsing two-part header and a pager of match pages.
 * onCreate reads the match id and a JSON copy of the match from the arguments built by
 * getBundleArgument, and decodes the JSON into game. onCreateView then binds every view and runs
 * initControls, initTabs, initViewPager, initHeader and initToolbar in that order. The header
 * exists as a big and a small copy, and the app bar's scroll offset cross-fades between them. Back
 * navigation, from the toolbar or the back key, is passed to the presenter, and the
 * FwcGroupInfoTabView callbacks do nothing here.
 */
package ru.zenrovik.android.ui.fwc2018.groupInfo;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.Group;
import ru.zenrovik.android.models.fwc.ScheduleGame;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.fwc2018.main.adapters.FwcViewPagerAdapter;
import ru.zenrovik.android.ui.fwc2018.media.FwcMediaFragment;
import ru.zenrovik.android.ui.fwc2018.playersMatch.FwcPlayersMatchFragment;
import ru.zenrovik.android.ui.fwc2018.stat.FwcStatFragment;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.CropCircleTransformation;

public class FwcGroupInfoTabFragment extends BaseFragment implements FwcGroupInfoTabView {
    public static final String TAG = "FwcGroupInfoTabFragment";
    /**
     * Argument key for the match id that getBundleArgument writes and onCreate reads into
     * id_match.
     */
    private static final String ID_GROUP = "id_group";
    /**
     * Argument key for the match as a JSON string, which onCreate decodes with Gson into game.
     */
    private static final String JSON_DATA = "json_date";
    /**
     * Assigned through FwcGroupInfoTabFragment$$PresentersBinder, which creates the presenter and
     * writes this field directly, so the field must stay visible within the package.
     */
    @InjectPresenter
    FwcGroupInfoTabPresenter mPresenter;
    private FwcViewPagerAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Icon resources looked up by tab position in setupTabIcons.
     */
    private int[] tabIcons = {
            R.drawable.ic_groups,
            R.drawable.ic_schedule,
            R.drawable.ic_tab_news,
            R.drawable.ic_chat
    };
    private CollapsingToolbarLayout collapseToolbar;
    private AppBarLayout appbar;
    private Toolbar toolbar;
    /**
     * Two copies of the match header: bigHeader fades out and smallHeader fades in as the app bar
     * collapses, as set up in initControls.
     */
    private View bigHeader;
    private View smallHeader;

    private TextView txtGroup;
    private TextView txtArena;
    private TextView txtTime;
    private TextView txtGameStateEndHome;
    private TextView txtGameStateEndAway;

    private TextView txtAway;
    private TextView txtHome;
    private ImageView imgLogoAway;
    private ImageView imgLogoHome;

    /**
     * Views ending in 1 belong to the other header copy and receive the same values as their
     * unsuffixed twins in initHeader.
     */
    private TextView txtGameStateEndHome1;
    private TextView txtGameStateEndAway1;
    private TextView txtGameState1;
    private TextView txtGameState;

    private TextView txtAway1;
    private TextView txtHome1;
    private ImageView imgLogoAway1;
    private ImageView imgLogoHome1;
    private TextView txtState;
    /**
     * Match id from the arguments, passed to each page fragment in initViewPager; it stays 0 when
     * no arguments were set.
     */
    private int id_match;
    /**
     * Decoded match; null when there are no arguments or no JSON, in which case initHeader fills
     * the header with empty text and placeholder logos.
     */
    private ScheduleGame game;


    /**
     * Builds the arguments for getNewInstance; json_date must be a serialized ScheduleGame so that
     * Gson can read it back in onCreate.
     */
    public static Bundle getBundleArgument(int id_match, String json_date) {
        Bundle args = new Bundle();
        args.putInt(ID_GROUP, id_match);
        args.putString(JSON_DATA, json_date);
        return args;
    }

    public static FwcGroupInfoTabFragment getNewInstance(Bundle args) {
        FwcGroupInfoTabFragment fragment = new FwcGroupInfoTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, id_match stays 0 and game stays null, and initHeader handles that by
        // clearing the header.
        if (getArguments() != null) {
            id_match = getArguments().getInt(ID_GROUP);
            String json = getArguments().getString(JSON_DATA);
            Gson gson = new Gson();
            // Gson throws on malformed JSON, so a broken argument makes fragment creation fail
            // here.
            game = gson.fromJson(json, ScheduleGame.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fwc2018_grout_info_tab, container, false);

        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);

        collapseToolbar = view.findViewById(R.id.collapseToolbar);
        appbar = view.findViewById(R.id.appbar);
        toolbar = view.findViewById(R.id.toolbar);

        bigHeader = view.findViewById(R.id.bigHeader);
        smallHeader = view.findViewById(R.id.smallHeader);

        txtGroup = view.findViewById(R.id.txtGroup);
        txtArena = view.findViewById(R.id.txtArena);
        txtTime = view.findViewById(R.id.txtTime);

        txtGameState = view.findViewById(R.id.txtGameState);
        txtGameState1 = view.findViewById(R.id.txtGameState1);
        txtGameStateEndHome = view.findViewById(R.id.txtGameStateEndHome);
        txtGameStateEndAway = view.findViewById(R.id.txtGameStateEndAway);
        txtGameStateEndHome1 = view.findViewById(R.id.txtGameStateEndHome1);
        txtGameStateEndAway1 = view.findViewById(R.id.txtGameStateEndAway1);

        txtAway = view.findViewById(R.id.txtAway);
        txtHome = view.findViewById(R.id.txtHome);
        imgLogoAway = view.findViewById(R.id.imgLogoAway);
        imgLogoHome = view.findViewById(R.id.imgLogoHome);

        txtAway1 = view.findViewById(R.id.txtAway1);
        txtHome1 = view.findViewById(R.id.txtHome1);
        imgLogoAway1 = view.findViewById(R.id.imgLogoAway1);
        imgLogoHome1 = view.findViewById(R.id.imgLogoHome1);
        txtState = view.findViewById(R.id.txtState);

        // Every view field must be bound above before these run; initTabs ties the TabLayout to
        // the pager before initViewPager sets the adapter, and the tabs follow the adapter once it
        // is set.
        initControls();
        initTabs();
        initViewPager();
        initHeader();
        initToolbar();

        return view;
    }

    /**
     * Fills both header copies from game, using empty text wherever game, a club or the stadium is
     * missing. The penalty-winner marks appear only on the side whose club id matches the
     * winner's, and they are left untouched when there is no penalty winner or when it matches
     * neither club.
     */
    private void initHeader() {
        if (game != null) {
            txtGroup.setText(game.getGroup_name());
            txtHome.setText(game.getHome_club() != null ? game.getHome_club().getAbbr() : "");
            txtAway.setText(game.getAway_club() != null ? game.getAway_club().getAbbr() : "");

            txtHome1.setText(game.getHome_club() != null ? game.getHome_club().getAbbr() : "");
            txtAway1.setText(game.getAway_club() != null ? game.getAway_club().getAbbr() : "");
            txtArena.setText(game.getStadium() != null ? game.getStadium().getTitle() : "");
            txtState.setText(game.getStatus_name());

            if (game.getPenalty_winner() != null) {
                if (game.getPenalty_winner().getId() == game.getHome_club().getId()) {
                    txtGameStateEndHome.setVisibility(View.VISIBLE);
                    txtGameStateEndHome1.setVisibility(View.VISIBLE);
                    txtGameStateEndAway.setVisibility(View.INVISIBLE);
                    txtGameStateEndAway1.setVisibility(View.INVISIBLE);
                } else if (game.getPenalty_winner().getId() == game.getAway_club().getId()) {
                    txtGameStateEndHome.setVisibility(View.INVISIBLE);
                    txtGameStateEndHome1.setVisibility(View.INVISIBLE);
                    txtGameStateEndAway.setVisibility(View.VISIBLE);
                    txtGameStateEndAway1.setVisibility(View.VISIBLE);
                }
            }
        } else {
            txtGroup.setText("");
            txtHome.setText("");
            txtAway.setText("");

            txtHome1.setText("");
            txtAway1.setText("");
            txtArena.setText("");
            txtState.setText("");
        }

        // The status picks the score text. Finished, stopped or moved statuses and any unknown
        // status show home:away goals, so 2 and 1 give "2:1", while before_match shows dashes;
        // nothing is set when game is null.
        if (game != null) switch (game.getStatus()) {
            case "cancel":
            case "end":
            case "stop":
            case "failure_to_appear":
            case "transfer":
                if (game != null) {
                    txtGameState.setText(String.format("%d:%d", game.getHome_goals(), game.getAway_goals()));
                    txtGameState1.setText(String.format("%d:%d", game.getHome_goals(), game.getAway_goals()));
                }
                break;

            case "before_match":
                txtGameState.setText("--:--");
                txtGameState1.setText("--:--");
                break;

            default:
                txtGameState.setText(
                        String.format("%d:%d", game.getHome_goals(), game.getAway_goals())
                );
                txtGameState1.setText(
                        String.format("%d:%d", game.getHome_goals(), game.getAway_goals())
                );
                break;
        }

        // getRightSatelliteDay formats the match date with the given pattern; with no game, the
        // time stays empty.
        txtTime.setText(game != null ? DateUtilsEx.getRightSatelliteDay("dd MMMM, HH:mm", game.getDate()) : "");

        // Each of the four logo views loads its club's logo URL cropped to a circle, showing
        // placeholder_flag if loading fails. It loads the placeholder directly when the game, the
        // club or the logo is missing, and thumbnail(0.3f) first shows a copy at 30% size.
        if (game != null &&
                game.getHome_club() != null &&
                game.getHome_club().getLogo() != null) {
            Glide.with(getActivity())
                    .asBitmap()
                    .load(game.getHome_club().getLogo().getUrl())
                    .apply(
                            new RequestOptions()
                                    .transform(new CropCircleTransformation(getActivity()))
                                    .error(R.drawable.placeholder_flag)
                    )
                    .thumbnail(0.3f)
                    .into(imgLogoHome);

        } else {
            Glide.with(getActivity())
                    .asBitmap()
                    .load(R.drawable.placeholder_flag)
                    .thumbnail(0.3f)
                    .into(imgLogoHome);
        }

        // imgLogoHome1 gets the same home logo for the small header, under the same rules.
        if (game != null &&
                game.getHome_club() != null &&
                game.getHome_club().getLogo() != null) {
            Glide.with(getActivity())
                    .asBitmap()
                    .load(game.getHome_club().getLogo().getUrl())
                    .apply(
                            new RequestOptions()
                                    .transform(new CropCircleTransformation(getActivity()))
                                    .error(R.drawable.placeholder_flag)
                    )
                    .thumbnail(0.3f)
                    .into(imgLogoHome1);

        } else {
            Glide.with(getActivity())
                    .asBitmap()
                    .load(R.drawable.placeholder_flag)
                    .thumbnail(0.3f)
                    .into(imgLogoHome1);
        }

        // Away logo for the big header, under the same rules as the home logo.
        if (game != null && game.getAway_club() != null &&
                game.getAway_club().getLogo() != null) {
            Glide.with(getActivity())
                    .asBitmap()
                    .load(game.getAway_club().getLogo().getUrl())
                    .apply(
                            new RequestOptions()
                                    .transform(new CropCircleTransformation(getActivity()))
                                    .error(R.drawable.placeholder_flag)
                    )
                    .thumbnail(0.3f)
                    .into(imgLogoAway);

        } else {
            Glide.with(getActivity())
                    .asBitmap()
                    .load(R.drawable.placeholder_flag)
                    .thumbnail(0.3f)
                    .into(imgLogoAway);
        }

        // imgLogoAway1 gets the same away logo for the small header.
        if (game != null && game.getAway_club() != null &&
                game.getAway_club().getLogo() != null) {
            Glide.with(getActivity())
                    .asBitmap()
                    .load(game.getAway_club().getLogo().getUrl())
                    .apply(
                            new RequestOptions()
                                    .transform(new CropCircleTransformation(getActivity()))
                                    .error(R.drawable.placeholder_flag)
                    )
                    .thumbnail(0.3f)
                    .into(imgLogoAway1);

        } else {
            Glide.with(getActivity())
                    .asBitmap()
                    .load(R.drawable.placeholder_flag)
                    .thumbnail(0.3f)
                    .into(imgLogoAway1);
        }

    }

    /**
     * Starts with the big header fully shown and the small one present but transparent, then ties
     * both alphas to the app bar's offset; it does nothing when the fragment has no activity.
     */
    private void initControls() {
        if (getActivity() == null) return;

        bigHeader.setAlpha(1f);
        smallHeader.setVisibility(View.VISIBLE);
        smallHeader.setAlpha(0f);

        appbar.addOnOffsetChangedListener(
                new AppBarLayout.OnOffsetChangedListener() {
                    // Records whether the bar is fully collapsed, as set at the end of each
                    // update.
                    private boolean hide = false;

                    @Override
                    public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                        // The alpha changes are queued on the app bar's message queue, so they run
                        // after the current offset callback returns rather than inside it.
                        appbar.post(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "total = " + appBarLayout.getTotalScrollRange());
                                Log.d(TAG, "verticalOffset = " + verticalOffset);//Если шапка развернута - 0

                                // With offsets between 0 and minus the total scroll range, range
                                // runs from -total up to 0.
                                float range = Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange();
                                Log.d(TAG, "range = " + range);

                                // percent measures how far the bar is expanded: with a total of
                                // 300, an offset of -150 gives range -150 and percent 0.5, and an
                                // offset of -300 gives 0.
                                float percent = Math.abs(range / appBarLayout.getTotalScrollRange());
                                Log.d(TAG, "percent = " + percent);

                                // Cross-fade the big and small headers as the app bar collapses
                                bigHeader.setAlpha(percent);
                                // The toolbar fades together with the big header, so at full
                                // collapse both are transparent and the small header is fully
                                // opaque.
                                toolbar.setAlpha(percent);
                                smallHeader.setAlpha(1 - percent);

                                // A difference of exactly 0 means the bar is fully collapsed.
                                if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                                    if (!hide) {
                                        hide = true;
                                    }
                                } else if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() != 0) {
                                    if (hide) {
                                        hide = false;
                                    }
                                }
                            }
                        });
                    }
                }
        );
    }

    /**
     * Clears the title so only the headers show text; the back arrow goes through onBackPressed to
     * the presenter.
     */
    private void initToolbar() {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the back press as handled, leaving navigation to the presenter's back().
        mPresenter.back();
        return true;
    }

    /**
     * setupWithViewPager makes the TabLayout create one tab per adapter page and keep the
     * selection in step with the pager. The listener tints an icon white both on select and on
     * unselect, so every icon keeps one colour; tabs without an icon are skipped.
     */
    public void initTabs() {
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab also moves the pager to that page.
                viewPager.setCurrentItem(tab.getPosition());
                if (getActivity() != null) {
                    if (tab.getIcon() != null) {
                        int color = ContextCompat.getColor(getActivity(), R.color.colorWhite);
                        tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (getActivity() != null && tab != null)
                    if (tab.getIcon() != null) {
                        int color = ContextCompat.getColor(getActivity(), R.color.colorWhite);
                        tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The tab strip is taken to be the TabLayout's first child. Each tab view in it loses its
        // padding, and its text1 label is centred vertically, with margins from padding_8dp on the
        // left and padding_16dp on the right.
        ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);

        int tabsCount = slidingTabStrip.getChildCount();
        int marginLeft = getActivity().getResources().getDimensionPixelOffset(R.dimen.padding_16dp);
        for (int i = 0; i < tabsCount; i++) {
            View tabView = slidingTabStrip.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);

            View v = tabView.findViewById(android.R.id.text1);
            if (v != null) {
                // The cast assumes each label sits inside a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
                params.gravity = Gravity.CENTER_VERTICAL;
                params.setMargins(getResources().getDimensionPixelOffset(R.dimen.padding_8dp), 0, marginLeft, 0);
                v.setLayoutParams(params);
            }
        }
    }

    /**
     * Sets icons on the first three tabs, then tints every tab icon white; mutate gives each
     * drawable its own state, so the tint does not spread to other users of the same resource.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                int color = ContextCompat.getColor(getActivity(), R.color.colorWhite);
                tab.getIcon().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Registers the page fragments, each built for id_match: two FwcMediaFragment pages in
     * translation and highlight mode, then the players page and the statistics page, each with its
     * tab title. The child fragment manager ties the pages' lifecycle to this fragment.
     */
    public void initViewPager() {
        adapter = new FwcViewPagerAdapter(getChildFragmentManager());
        adapter.put(0, FwcMediaFragment.getNewInstance(id_match, "translation"), "Онлайн");
        adapter.put(1, FwcMediaFragment.getNewInstance(id_match, "highlight"), "Хайлайты");
        adapter.put(3, FwcPlayersMatchFragment.getNewInstance(id_match), "Составы");
        adapter.put(4, FwcStatFragment.getNewInstance(id_match), "Статистика");
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                if (tabLayout != null) {
                    if (tabLayout.getSelectedTabPosition() != position) {
                        tabLayout.getTabCount();
                    }
                }
                // hideKeyboard is called on every page change, so a keyboard opened on one page
                // does not stay open on the next.
                hideKeyboard(viewPager);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The view callbacks are empty: the screen shows the match passed in the arguments and does
     * not react to presenter loading or errors.
     */
    @Override
    public void onStartLoad() {

    }

    @Override
    public void onLoadData(ArrayList<Group> result) {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onError(ErrorItem error) {

    }
}
