/*
 * Hosts a five-page ViewPager for one game's statistics, with pages for results, line-ups,
 * timeline, highlights and stats, and a TabLayout bound to it. The game id and status travel in
 * the fragment arguments; onCreate reads them and onCreateView passes them to each page when it
 * builds the pager. Every resume asks the injected presenter for the user's rate for that game,
 * and back presses go to the presenter. Once the view exists, setGameStatus and selectTab let
 * outside code push a new status to the results page or switch pages.
 */
package ru.zenrovik.android.ui.game_statistics_main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.material.tabs.TabLayout;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.MyRateResponse;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.game.GameInfoResponse;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.game_statistic_highlights.GameHighlightFragment;
import ru.zenrovik.android.ui.game_statistic_result.GameResultsFragment;
import ru.zenrovik.android.ui.game_statistic_statistic.GameStatFragment;
import ru.zenrovik.android.ui.game_statistic_teams.GameTeamFragment;
import ru.zenrovik.android.ui.game_statistic_timeline.GameTimelineFragment;
import ru.zenrovik.android.ui.onair_player.adapter.ViewPagerAdapter;
import ru.zenrovik.android.widgets.DeactivatedViewPager;

public class GameStatisticsTabFragment extends BaseFragment implements BackButtonListener, GameStatisticsTabView {

    public static final String TAG = "GameStatisticsTabFragment";
    private static final String GAME_ID = "game_id";
    private static final String LIST = "list";
    private static final String GAME_STATUS = "game_status";

    private ViewPagerAdapter adapter;
    private TabLayout tabLayout;
    private DeactivatedViewPager viewPager;
    private View view;
    private GameResultsFragment gameResultsFragment;

    @InjectPresenter
    GameStatisticsTabPresenter mPresenter;
    private int game_id = 0;
    private String game_status = "";

    /**
     * Packs the two values that onCreate reads back; the int-and-string factory builds its
     * arguments here.
     */
    public static Bundle getBundleArgument(int game_id, String game_status) {
        Bundle args = new Bundle();
        args.putInt(GAME_ID, game_id);
        args.putString(GAME_STATUS, game_status);

        return args;
    }

    public static GameStatisticsTabFragment getNewInstance(Bundle bundle) {
        GameStatisticsTabFragment fragment = new GameStatisticsTabFragment();

        // A null bundle leaves the fragment without arguments, so game_id stays 0 and game_status
        // stays empty.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    public static GameStatisticsTabFragment getNewInstance(int game_id, String game_status) {
        GameStatisticsTabFragment fragment = new GameStatisticsTabFragment();
        fragment.setArguments(getBundleArgument(game_id, game_status));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // class's creation logic runs.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            game_id = getArguments().getInt(GAME_ID);
            // getString returns null when the key is absent, which replaces the empty default with
            // null.
            game_status = getArguments().getString(GAME_STATUS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_second_screen_stat_tabs, container, false);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);

        // Order matters here. The pager and tab views are looked up first because initTabs and
        // initViewPager use them. The tabs are linked to the pager before its adapter is set, and
        // TabLayout fills in its tabs once the adapter arrives.
        initControls();
        initTabs();
        initViewPager();

        return view;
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
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });
    }

    public void initViewPager() {
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Kept in a field because setGameStatus forwards to this page later. The indices 0 to 4
        // given to put are the positions selectTab can switch to.
        gameResultsFragment = GameResultsFragment.getNewInstance(game_id, game_status);
        adapter.put(0, gameResultsFragment, "Результаты");
        adapter.put(1, GameTeamFragment.getNewInstance(game_id), "Составы");
        adapter.put(2, GameTimelineFragment.getNewInstance(game_id), "Таймлайн");
        adapter.put(3, GameHighlightFragment.getNewInstance(game_id), "Хайлайты");
        adapter.put(4, GameStatFragment.getNewInstance(game_id), "Статистика");
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Hides the keyboard on every page switch, whether it comes from a swipe, a tab
                // tap or selectTab.
                hideKeyboard(viewPager);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the rate is fetched again each time the
        // screen returns; the result arrives in onLoadMyRate.
        mPresenter.getMyRate(game_id);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onBackPressed() {
        hideKeyboard(view);
        mPresenter.back();
        // Always reports the press as handled, after hiding the keyboard and letting the presenter
        // go back.
        return true;
    }

    @Override
    public void onInfoError(ErrorItem body) {

    }

    @Override
    public void onLoadInfoData(UserInfo body) {

    }

    public void setGameStatus(String game_status) {
        this.game_status = game_status;
        // Valid only after onCreateView, since gameResultsFragment is set in initViewPager and is
        // null before that.
        gameResultsFragment.setGameStatus(game_status);
    }

    public void selectTab(int position) {
        // Animated switch; position should be 0 to 4 to match the pages put in initViewPager.
        viewPager.setCurrentItem(position, true);
    }

    @Override
    public void onGameInfoError(ErrorItem error) {
    }

    @Override
    public void onLoadGameInfoData(GameInfoResponse body) {
    }

    @Override
    public void onLoadMyRate(MyRateResponse body) {
    }
}
