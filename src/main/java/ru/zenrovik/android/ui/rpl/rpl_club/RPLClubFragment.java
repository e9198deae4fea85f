/*
 * Shows one football club's screen: a themed header with toolbar, logo and four tabs (matches,
 * news, players, video) in a ViewPager. The fragment reads club, tournament, theme and alias from
 * its arguments, asks RPLClubPresenter for club info, and draws the reply in onLoadData. It keeps
 * its instance across recreation, so the last result, the pager adapter and its child fragments
 * are reused rather than rebuilt. While resumed, a connectivity receiver tries the load again when
 * the network returns and no result has arrived yet.
 */
package ru.zenrovik.android.ui.rpl.rpl_club;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tournament.TeamInfoResponse;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.fwc2018.main.adapters.FwcViewPagerAdapter;
import ru.zenrovik.android.ui.rpl.rpl_club_matches.RPLClubMatchesFragment;
import ru.zenrovik.android.ui.rpl.rpl_club_news.RPLClubNewsFragment;
import ru.zenrovik.android.ui.rpl.rpl_club_players.RPLClubPlayersFragment;

public class RPLClubFragment extends BaseFragment implements RPLClubView {

    public static final String TAG = "RPLClubFragment";

    /**
     * Keys for the argument Bundle; getBundleArgument writes them and onCreate reads them back.
     */
    private static final String ID_CLUB = "club_id";
    private int club_id = 0;
    private static final String ID_TOURNAMENT = "id_tournament";
    private int tournament_id = 0;
    private static final String THEME = "theme";
    private int theme = 0;
    private static final String ALIAS = "alias";
    private String alias;


    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView imgLogo;
    private TextView txtMatch;

    private FwcViewPagerAdapter adapter;
    private DrawableCrossFadeFactory factory;

    @InjectPresenter
    RPLClubPresenter mPresenter;

    @Inject
    PreferenceHelper preferences;

    /**
     * Last club info received; null means nothing has loaded yet, which both onActivityCreated and
     * the network receiver check before requesting data.
     */
    private TeamInfoResponse result = null;

    /**
     * Packs the four screen parameters under their keys; note that idTournament comes first while
     * the fragment reads the club id under ID_CLUB.
     */
    public static Bundle getBundleArgument(int idTournament, int idTeam, int theme, String alias) {
        Bundle args = new Bundle();
        args.putInt(ID_CLUB, idTeam);
        args.putInt(ID_TOURNAMENT, idTournament);
        args.putInt(THEME, theme);
        args.putString(ALIAS, alias);
        return args;
    }

    /**
     * A null bundle leaves the fragment without arguments, so onCreate keeps every field at its
     * default, including a theme of 0.
     */
    public static RPLClubFragment getNewInstance(Bundle args) {
        RPLClubFragment fragment = new RPLClubFragment();
        if (args != null) fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so preferences is set before the base class's
        // onCreate work starts.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps result, adapter and rplClubPlayersFragment across
        // configuration changes, which lets onActivityCreated redraw without a new request.
        setRetainInstance(true);
        if (getArguments() != null) {
            club_id = getArguments().getInt(ID_CLUB, 0);
            tournament_id = getArguments().getInt(ID_TOURNAMENT, 0);
            // If the bundle has no theme key, this falls back to R.style.AppTheme; a missing
            // bundle skips this line and leaves theme at 0.
            theme = getArguments().getInt(THEME, R.style.AppTheme);
            alias = getArguments().getString(ALIAS);
        }
        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);
        // The cross-fade factory is built once here and reused by both logo loads in onLoadData.
        factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        Log.d(TAG, "onCreateView create");
        View view;
        // An existing view is returned again instead of inflating a second copy.
        if (getView() != null) {
            view = getView();
        } else {
            // Inflating through a ContextThemeWrapper makes the layout resolve its style
            // attributes from the club theme instead of the activity theme.
            Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), theme);
            LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
            view = localInflater.inflate(R.layout.fragment_rpl_club_info_tab_v1, container, false);
        }
        // The view references are looked up again on every call, so they always point into the
        // view being returned.
        toolbar = view.findViewById(R.id.toolbar);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewpager);
        imgLogo = view.findViewById(R.id.imgLogo);
        txtMatch = view.findViewById(R.id.txtMatch);

        // Runs after the lookups above, because the toolbar, tab and pager setup all use those
        // fields.
        initControls();
        initToolbar();
        initTabs();
        initViewPager();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        // First creation has no result and starts a request; after recreation the retained result
        // is replayed with cache true, so the players tab is not updated again.
        if (result == null) {
            Log.d(TAG, "onActivityCreated load data");
            mPresenter.getClubInfo(club_id);
        } else {
            onLoadData(result, true);
        }
    }

    private void initControls() {

        if (getActivity() == null)
            return;
    }

    private void initToolbar() {
        // The title is cleared until onLoadData sets it from the club info.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon goes through the same path as the system back button, which
                // hands it to the presenter.
                onBackPressed();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // This branch starts navigation but leaves the switch with break, so the
                    // method returns false for it; only the menu branch returns true.
                    case R.id.ppv:
                        mPresenter.navigateToTvPrograms(-1);
                        break;
                    case R.id.menu:
                        mPresenter.navigateToMenu();
                        return true;
                }
                return false;
            }
        });


    }

    public void initTabs() {
        // Binding the tabs to the pager gives them the pager's page titles and keeps the two in
        // sync.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the chosen tab before the guard below, so switching pages
                // still works when there is no activity or icon.
                viewPager.setCurrentItem(tab.getPosition());
                if (getActivity() == null || tab.getIcon() == null) return;
                int tabIconColor = ContextCompat.getColor(getActivity(), R.color.colorWhite);
                // Both selected and unselected tabs are tinted with the same white, so every tab
                // icon stays white whichever tab is active.
                tab.getIcon().setColorFilter(tabIconColor, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The extra null check on tab here is not in onTabSelected.
                if (getActivity() == null || tab == null || tab.getIcon() == null) return;
                int tabIconColor = ContextCompat.getColor(getActivity(), R.color.colorWhite);
                tab.getIcon().setColorFilter(tabIconColor, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private RPLClubPlayersFragment rplClubPlayersFragment;

    public void initViewPager() {
        // The adapter and its child fragments are created only once; after view recreation the
        // retained adapter is attached to the new pager as it is.
        if (adapter == null) {
            // The players fragment is kept in a field so onLoadData can later give it the club
            // title; it starts with an empty string in that place.
            rplClubPlayersFragment = RPLClubPlayersFragment.getNewInstance(club_id, "", tournament_id, theme);
            adapter = new FwcViewPagerAdapter(getChildFragmentManager());
            // Tabs are added under keys 1 to 4 with the titles shown on the tabs; the news and
            // video tabs use the same fragment class, told apart by their first argument.
            adapter.put(1, RPLClubMatchesFragment.getNewInstance(tournament_id, club_id, theme, alias), "Матчи");
            adapter.put(2, RPLClubNewsFragment.getNewInstance("news", tournament_id, club_id, theme), "Новости");
            adapter.put(3, rplClubPlayersFragment, "Игроки");
            adapter.put(4, RPLClubNewsFragment.getNewInstance("video", tournament_id, club_id, theme), "Видео");
        }
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Changing page hides the soft keyboard so it does not carry over from one tab to
                // the next.
                hideKeyboard(viewPager);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onLoadData(TeamInfoResponse result, boolean cache) {
        Log.d(TAG, "onLoadData");
        // The result is stored first, so it is kept for later replay even if the method stops
        // early below.
        this.result = result;
        if (result.getResult() != null) toolbar.setTitle(result.getResult().getTitle());
        // Only fresh data (cache false) is passed on to the players tab; a replay from
        // onActivityCreated skips this step.
        if (!cache && result.getResult() != null) rplClubPlayersFragment.setClub(result.getResult().getTitle());
        // The toolbar and players tab are updated above this check, but the logo loads only while
        // the fragment is attached, because Glide is started from the activity.
        if (getActivity() == null) return;
        if (result.getResult() != null) {
            // Loads the club logo, showing a 30% size thumbnail first, fading in with the shared
            // factory, caching in every disk cache form, and showing the placeholder logo on
            // error.
            Glide.with(getActivity())
                    .load(result.getResult().getLogo().getUrl())
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .thumbnail(0.3f)
                    .apply(new RequestOptions()
                            .error(R.drawable.ic_fc_logo_holder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imgLogo);
        } else {
            // With no club info the placeholder logo is shown, using the same fade.
            Glide.with(getActivity())
                    .load(R.drawable.ic_fc_logo_holder)
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .thumbnail(0.3f)
                    .into(imgLogo);
        }
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {
    }

    @Override
    public void onError(ErrorItem error) {

    }

    @Override
    public void onNetworkError() {

    }

    private void stopLoad() {
    }

    private boolean connected = true;
    /**
     * Created once with the fragment and registered and unregistered in pairs in onResume and
     * onPause, so it listens only while the fragment is resumed.
     */
    protected BroadcastReceiver mNetworkReceiver = new NetworkChangeReceiver();

    @Override
    public void onResume() {
        super.onResume();
        getActivity().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Unregistering a receiver that is not registered throws, so the exception is caught
            // and printed instead of ending onPause.
            getActivity().unregisterReceiver(mNetworkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            try {
                // A retry happens only when the device is online and no result has arrived, so a
                // loaded screen ignores later network changes.
                if (isOnline(context) && result == null) {
                    mPresenter.getClubInfo(club_id);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }


        /**
         * Returns true only when an active network exists and reports it is connected; a missing
         * service or network info counts as offline.
         */
        private boolean isOnline(Context context) {
            try {
                ConnectivityManager cm =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnected()) {
                    return true;
                } else {
                    return false;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is always handled here: the presenter decides where to go and true tells the caller
        // the press was consumed.
        mPresenter.back();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }
}
