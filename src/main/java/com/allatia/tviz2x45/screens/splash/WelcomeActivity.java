/*
 * Pages through the welcome screens listed in Model's app info, one WelcomeFragment per entry,
 * with a circle indicator and a shared background image above the pager. Changing page swaps the
 * background to that screen's image and logs an analytics event. The close button records in
 * shared preferences that the welcome was shown, so SplashScreen skips it on later starts, and
 * then opens MainActivity. Model's app info must already be loaded, which SplashScreen does before
 * routing here.
 */
package com.allatia.tviz2x45.screens.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.analitycs.NewGA;
import com.allatia.tviz2x45.no_internet.NoInternetService;
import com.allatia.tviz2x45.rest.model.WelcomeScreen;
import com.allatia.tviz2x45.screens.MainActivity;
import com.allatia.tviz2x45.screens.base.BaseActivity;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Locale;

public class WelcomeActivity extends BaseActivity implements WelcomeFragment.OnFragmentInteractionListener {

    /**
     * Preferences file and key shared with SplashScreen.loadNext, which reads the flag to decide
     * whether to show this screen.
     */
    public static final String WELCOME_SHARED_PREFERENCES = "welcome_shared_preferences";
    public static final String IS_SHOWED_WELCOME = "is_showed_welcome";
    /**
     * Last selected page index, used only in the label of the skip analytics event.
     */
    private int currentPage = 0;

    /**
     * The {@link android.support.v4.view.PagerAdapter} that will provide
     * fragments for each of the sections. We use a
     * {@link FragmentPagerAdapter} derivative, which will keep every
     * loaded fragment in memory. If this becomes too memory intensive, it
     * may be best to switch to a
     * {@link android.support.v4.app.FragmentStatePagerAdapter}.
     */
    SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // Create the adapter that will return a fragment for each of the
        // welcome screens.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        CirclePageIndicator circleIndicator = (CirclePageIndicator)findViewById(R.id.indicator);
        circleIndicator.setViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                currentPage  = position;
                // The position indexes straight into the welcome list, which lines up because
                // getCount returns that list's size.
                WelcomeScreen item = Model.get.getAppInfo().getWelcome_screens().get(position);
                Glide.with(WelcomeActivity.this).load(item.getImage()).into((ImageView) findViewById(R.id.welcomeImg));
                NewGA.sendAction("WelcomeScreen", Model.get.getAppInfo().getWelcome_screens().get(position).getTitle(), "ShowWelcomeScreen (" + position + ")");
            }
        });

        // The initial page does not trigger onPageSelected, so the first screen's image is loaded
        // here; this expects at least one welcome screen.
        WelcomeScreen item = Model.get.getAppInfo().getWelcome_screens().get(0);
        Glide.with(this).load(item.getImage()).into((ImageView) findViewById(R.id.welcomeImg));

        TextView close = (TextView)findViewById(R.id.welcomeBtnClose);
        close.setOnClickListener(view -> {
            SharedPreferences welcomeScreen = getSharedPreferences(WELCOME_SHARED_PREFERENCES, MODE_PRIVATE);
            SharedPreferences.Editor welcomeEditor = welcomeScreen.edit();
            welcomeEditor.putBoolean(IS_SHOWED_WELCOME, true);
            // apply writes to disk asynchronously, but the in-memory value updates at once, so
            // later reads in this process see true.
            welcomeEditor.apply();
            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            NewGA.sendAction("WelcomeScreen", Model.get.getAppInfo().getWelcome_screens().get(mViewPager.getCurrentItem()).getTitle(), "SkipWelcomeScreen (" + currentPage + ")");
            startActivity(intent);
        });
        NewGA.sendScreenName("WelcomeScreen");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // As in BannerActivity, the connectivity service runs only while this screen is in the
        // foreground.
        startService(new Intent(this, NoInternetService.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopService(new Intent(this, NoInternetService.class));
    }

    @Override
    public void onFragmentInteraction(String imgUrl, int id) {
        // Replaces the shared background image with the given URL; the id argument is not used
        // here.
        Glide.with(this).load(imgUrl).into((ImageView) findViewById(R.id.welcomeImg));
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {



        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page fragment receives only its index and looks up its own texts in Model.
            return  WelcomeFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // A null welcome list yields zero pages instead of throwing.
            return Model.get.getAppInfo().getWelcome_screens() == null ? 0 : Model.get.getAppInfo().getWelcome_screens().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Locale l = Locale.getDefault();
            // Titles are 1-based page numbers, so position 0 is titled "1".
            return "" + (position + 1);
        }
    }
}
