/*
 * Hosts a single web screen. On a fresh start it places a WebFragment for the URL from the intent
 * into R.id.container. On every creation it asks the presenter for the user profile, which comes
 * back through onLoadData and is stored in preferences and on App. The Cicerone navigator is
 * attached only between onResumeFragments and onPause. Back presses go first to a fragment in
 * R.id.videoContainer, then to the main fragment, and only then to the default handling.
 */
package ru.zenrovik.android.web.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.navigation.Screens;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.web.WebFragment;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.android.support.SupportAppNavigator;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Replace;

@SuppressLint("NonConstantResourceId")
public class WebActivity extends MvpAppCompatActivity implements WebActivityView {

    static {
        // Lets vector drawables referenced from resources be used through AppCompat on older
        // platforms; it is set once, when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Intent extra keys; onCreate in this class reads only URL_PARAM.
     */
    public static final String USE_TOKEN = "use_token";
    public static final String USE_ENDPOINT = "use_endpoint";
    public static final String BACK_TO = "backto";
    public static final String ENDPOINT_BACK_TO = "endpoint_back_to";
    public static final String URL_PARAM = "url";
    public static final String DATA = "date";
    public static final String ENDPOINT_URL = "endpoint_url";
    public static final String NAME = "name";
    private static final String TAG = "WebActivity";

    @InjectPresenter
    WebActivityPresenter mPresenter;

    private String url;
    private View container, containerVideo;
    private String back_to, end_point_back, name, endpoint_url;
    private Bundle dat;
    private boolean use_token, use_endpoint;

    @Inject
    PreferenceHelper preferences;

    @Inject
    NavigatorHolder navigatorHolder;

    /**
     * After the superclass applies the commands, pending fragment transactions run at once, so the
     * new fragment is already in the fragment manager when applyCommands returns.
     */
    private Navigator navigator = new SupportAppNavigator(this, R.id.container) {
        @Override
        public void applyCommands(Command[] commands) {
            super.applyCommands(commands);
            getSupportFragmentManager().executePendingTransactions();
        }
    };

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        if (!UtilsMethods.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Injection and the theme come before super.onCreate and setContentView, so the fields are
        // set and the layout inflates with the chosen theme.
        App.getAppComponent().inject(this);
        UtilsMethods.applyTheme(this, R.style.AppTheme, R.style.AppTextSize);

        url = getIntent().getStringExtra(URL_PARAM);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        container = findViewById(R.id.container);
        containerVideo = findViewById(R.id.videoContainer);

        if (savedInstanceState == null) {
            // Only on a fresh start; after recreation the fragment manager restores the existing
            // fragment, and a second Replace would put a new one in its place.
            navigator.applyCommands(new Command[]{
                    new Replace(new Screens.WEB(WebFragment.getParamsBundle(url, "", "", false, false, "", "", null)))
            });
        }

        // Runs after super.onCreate, where Moxy binds mPresenter; the request is made on every
        // creation, including after a configuration change.
        mPresenter.getProfile();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // While no navigator is set, NavigatorHolder keeps commands pending and applies them once
        // this one is attached.
        navigatorHolder.setNavigator(navigator);
    }

    @Override
    protected void onPause() {
        navigatorHolder.removeNavigator();
        super.onPause();
    }

    @Override
    public void onBackPressed() {

        Log.d(TAG, "onBackPressed");

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        Fragment fragmentVideo = getSupportFragmentManager().findFragmentById(R.id.videoContainer);

        Log.d(TAG, "fragment = " + fragment);
        Log.d(TAG, "fragmentVideo = " + fragmentVideo);

        // A video fragment that returns false is removed and the press ends there; if it returns
        // true, the press still goes on to the main fragment below.
        if (fragmentVideo != null && fragmentVideo instanceof BackButtonListener)
            if (!((BackButtonListener) fragmentVideo).onBackPressed()) {

                Log.d(TAG, "onBackPressed catch fragmentVideo");

                getSupportFragmentManager().beginTransaction()
                        .remove(fragmentVideo)
                        .commitAllowingStateLoss();
                return;
            }

        if (fragment != null && fragment instanceof BackButtonListener) {
            if (((BackButtonListener) fragment).onBackPressed()) {
                Log.d(TAG, "onBackPressed catch fragment");
                return;
            }
        }
        // Reached only when neither fragment consumed the press.
        super.onBackPressed();
    }

    @Override
    public void onLoadData(UserInfo data) {
        preferences.saveUserName(data.getUsername());
        App.setUserInfo(data);
    }
}
