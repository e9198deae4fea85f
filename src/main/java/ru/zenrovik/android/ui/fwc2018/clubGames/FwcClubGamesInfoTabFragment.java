/*
 * Club detail screen: a toolbar that shows the club's title and flag, and a ViewPager with two
 * tabs, a match schedule and a squad list. The club id comes from the arguments in onCreate and
 * goes both to the two page fragments and to the presenter's request. onCreateView wires the views
 * and then asks the presenter to load club info; the presenter answers through the view callbacks,
 * and onLoadData fills the toolbar. Back navigation, from the toolbar arrow or the system, is
 * handed to the presenter.
 */
package ru.zenrovik.android.ui.fwc2018.clubGames;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.tabs.TabLayout;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.ClubInfoResponse;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleFragment;
import ru.zenrovik.android.ui.fwc2018.main.adapters.FwcViewPagerAdapter;
import ru.zenrovik.android.ui.fwc2018.playersClub.FwcPlayersClubFragment;

public class FwcClubGamesInfoTabFragment extends BaseFragment implements FwcClubGamesInfoTabView{

    /**
     * Key under which getBundleArgument stores the club id and onCreate reads it back.
     */
    private static final String ID_CLUB = "id_club";

    public static final String TAG = "FwcClubGamesInfoTabFragment";

    /**
     * Filled by the Moxy binder, which assigns it directly, so it must not be private.
     */
    @InjectPresenter
    FwcClubGamesInfoTabPresenter mPresenter;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private FwcViewPagerAdapter adapter;
    private Toolbar toolbar;
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int id_club;

    private ImageView imgFlag;

    public static Bundle getBundleArgument(int id_club) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID_CLUB, id_club);
        return bundle;
    }

    public static FwcClubGamesInfoTabFragment getNewInstance(Bundle bundle) {
        FwcClubGamesInfoTabFragment dialog = new FwcClubGamesInfoTabFragment();
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read here so the id is ready before onCreateView builds the pages and sends the
            // request.
            id_club = getArguments().getInt(ID_CLUB);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fwc2018_club_games_info, container, false);
        //region findViewById

        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);
        toolbar = view.findViewById(R.id.toolbar);
        imgFlag = view.findViewById(R.id.imgFlag);

        //endregion
        initControls();
        // setupWithViewPager runs before the adapter is set; TabLayout listens for adapter changes
        // and builds its tabs from the adapter's titles once initViewPager calls setAdapter.
        initTabs();
        initViewPager();
        initToolbar();
        // Sent each time the view is created, so coming back to this screen from the back stack
        // loads the club info again.
        mPresenter.getClubInfo(this.id_club);
        return view;
    }


    private void initControls() {
        if (getActivity() == null)
            return;


    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initTabs() {
        tabLayout.setupWithViewPager(viewPager);

        // Both selected and unselected tab icons are tinted white, so every tab icon ends up the
        // same colour.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step when a tab is tapped.
                viewPager.setCurrentItem(tab.getPosition());
                if (getActivity() != null && tab.getIcon() != null){
                    int color = ContextCompat.getColor(getActivity(), R.color.colorWhite);
                    tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Checks that the activity and the icon exist before tinting, because a tab may
                // have no icon.
                if (getActivity() != null && tab != null && tab.getIcon() != null){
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
     * Depends on TabLayout's inner layout: its first child must be the strip that holds the tab
     * views, and each text view's parent must use LinearLayout.LayoutParams. It also needs an
     * attached activity, since getActivity() is dereferenced without a check.
     */
    private void setupTabIcons() {
        ViewGroup vg = (ViewGroup)tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        int margin = getActivity().getResources().getDimensionPixelOffset( R.dimen.padding_16dp);

        for (int j = 0; j < tabsCount; j++) {
            View tabViewChild = vg.getChildAt(j);
            tabViewChild.setPadding(0, 0, 0, 0);

            View tabTextView= tabViewChild.findViewById(android.R.id.text1);
            if (tabTextView != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabTextView.getLayoutParams();
                params.gravity = Gravity.CENTER_VERTICAL;
                // Gives each tab label an 8dp left margin and a 16dp right margin, with no
                // vertical margin.
                params.setMargins(getResources().getDimensionPixelOffset(R.dimen.padding_8dp), 0, margin, 0);
                tabTextView.setLayoutParams(params);
            }

        }
    }

    public void initViewPager() {
        // Uses the child fragment manager so the page fragments belong to this fragment and live
        // and die with it.
        adapter = new FwcViewPagerAdapter(getChildFragmentManager());
        // Positions 0 and 1 fix the tab order, and the strings are the tab labels.
        adapter.put(0, FwcClubScheduleFragment.getNewInstance(this.id_club), "Матчи");
        adapter.put(1, FwcPlayersClubFragment.getNewInstance(this.id_club), "Состав");
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (tabLayout !=null && tabLayout.getSelectedTabPosition() != position){
                    tabLayout.getTabCount();
                }
                // Hides the keyboard on every page change.
                hideKeyboard(viewPager);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initToolbar() {
        // The title stays blank until onLoadData puts in the club name.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toolbar arrow through the same path as the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        mPresenter.back();
        // Returns true to report the back event as handled, and leaves the navigation to the
        // presenter.
        return true;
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

    @Override
    public void onLoadData(ClubInfoResponse clubInfoResponse) {
        // A null response or a null result leaves the toolbar as it is.
        if (clubInfoResponse != null && clubInfoResponse.getResult() != null){
            toolbar.setTitle(clubInfoResponse.getResult().getTitle());
            // SIZE_ORIGINAL asks Glide for the image at its source size, and thumbnail(0.3f) shows
            // a 30% size version until the full image is ready.
            Glide.with(getActivity())
                    .load(clubInfoResponse.getResult().getImage().getUrl())
                    .apply(new RequestOptions().override(Target.SIZE_ORIGINAL))
                    .thumbnail(0.3f)
                    .into(imgFlag);
        }
    }

    @Override
    public void onError(ErrorItem errorItem) {

    }

    @Override
    public void onStartLoad() {
    }

    @Override
    public void onStopLoadLoad() {
    }
}
