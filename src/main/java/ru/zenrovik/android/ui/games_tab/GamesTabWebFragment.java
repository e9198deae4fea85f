/*
 * Hosts a three-page screen for one game id: a web page for the game, a rating page and a chat
 * page, switched by swipes or by tabs. The id arrives in the argument bundle and is read in
 * onCreate. onCreateView then wires the toolbar, the tab bar and the pager in a set order, and all
 * pager pages are built from that id. Back presses from the toolbar or from outside hide the
 * keyboard and leave the screen through the injected router.
 */
package ru.zenrovik.android.ui.games_tab;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.game.GameFragment;
import ru.zenrovik.android.ui.game.GameWebFragment;
import ru.zenrovik.android.ui.game_chat.GameChatFragment;
import ru.zenrovik.android.ui.game_rating.GameRatingFragment;
import ru.zenrovik.android.ui.onair_player.adapter.ViewPagerAdapter;

public class GamesTabWebFragment extends BaseFragment implements BackButtonListener {

    public static final String TAG = "GamesTabWebFragment";
    /**
     * Bundle key under which getBundleArgument stores the game id and onCreate reads it back.
     */
    private static final String GAME_ID = "game_id";
    private static final String LIST = "list";

    @Inject
    protected RouterEx router;

    private View view;

    private ViewPagerAdapter adapter;
    private GameFragment game;
    private GameRatingFragment gameStat;
    private GameChatFragment gameChat;
    private GameWebFragment gameWeb;

    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Stays 0 when the fragment has no arguments, and the pages are then built for id 0.
     */
    private int game_id = 0;
    /**
     * Icons by tab position: web page, rating, chat, matching the adapter positions set in
     * initViewPager.
     */
    private int[] tabIcons = {
            R.drawable.ic_tab_second_screen,
            R.drawable.ic_stats_tab,
            R.drawable.ic_chat,
    };

    public GamesTabWebFragment() {}

    public static Bundle getBundleArgument(int game_id) {
        Bundle bundle = new Bundle();
        bundle.putInt(GAME_ID, game_id);

        return bundle;
    }

    /**
     * A null bundle leaves the fragment without arguments, so game_id keeps its default of 0.
     */
    public static GamesTabWebFragment getNewInstance(Bundle bundle) {
        GamesTabWebFragment fragment = new GamesTabWebFragment();

        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    public static GamesTabWebFragment getNewInstance(int game_id) {
        GamesTabWebFragment fragment = new GamesTabWebFragment();
        fragment.setArguments(getBundleArgument(game_id));

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so router is already set if any base class code in
        // onCreate uses it.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            game_id = getArguments().getInt(GAME_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_second_screen_game_tab, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);

        initToolbar();
        initControls();
        // initTabs needs the views found above. setupTabIcons, called at the end of initViewPager,
        // works only after the adapter is set, because the tab bar builds its tabs from the
        // pager's adapter.
        initTabs();
        initViewPager();

        return view;
    }

    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // A click on the menu item is reported as handled but triggers no action;
                    // other items pass on.
                    case R.id.menu:
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    private void initControls() {
        if (getActivity() == null) {
            return;
        }
    }

    public void initTabs() {
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

                if (getActivity() != null) {
                    if (tab.getIcon() != null) {
                        // The selected tab's icon is tinted redCompany, and the one losing
                        // selection is set back to black below; the getActivity checks skip color
                        // lookup when the fragment has no activity.
                        int colorActive = ContextCompat.getColor(getActivity(), R.color.redCompany);
                        tab.getIcon().setColorFilter(colorActive, PorterDuff.Mode.SRC_IN);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (getActivity() != null) {
                    if (tab != null && tab.getIcon() != null) {
                        int colorNotActive = ContextCompat.getColor(getActivity(), R.color.colorBlack);
                        tab.getIcon().setColorFilter(colorNotActive, PorterDuff.Mode.SRC_IN);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });
    }

    private void setupTabIcons() {
        // Relies on the adapter having produced tabs at positions 0 to 2.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
    }

    public void initViewPager() {
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The page address places game_id between a fixed prefix and suffix, so each game loads
        // its own page.
        gameWeb = GameWebFragment.getNewInstance("https://api-v2.sportapp.example/v2/gm/game/" + game_id + "/view");
        gameStat = GameRatingFragment.getNewInstance(game_id);
        gameChat = GameChatFragment.getNewInstance(game_id);

        // These positions fix the tab order; the titles are passed empty, and the tabs rely on the
        // icons from setupTabIcons.
        adapter.put(0, gameWeb, "");
        adapter.put(1, gameStat, "");
        adapter.put(2, gameChat, "");

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (tabLayout != null && tabLayout.getSelectedTabPosition() != position) {
                    tabLayout.getTabCount();
                }

                // Any page change hides the keyboard, whether it came from a swipe or a tab tap.
                hideKeyboard(viewPager);
            }
        });

        setupTabIcons();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onBackPressed() {
        // The keyboard is hidden before router.exit leaves the screen; the method returns true in
        // every case.
        hideKeyboard(view);

        router.exit();
        return true;
    }
}
