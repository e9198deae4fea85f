/*
 * Hosts the news video player as a single screen. onCreate reads playback parameters from the
 * launch intent extras, which getBundleArgument packs, and on first creation shows the player
 * fragment built from them in R.id.container. Navigation commands from the shared NavigatorHolder
 * reach this activity's Navigation only while it is attached, from onResumeFragments until
 * onPause. Back presses go to the shown fragment first, and finishing also removes the task on API
 * 21 and above.
 */
package ru.zenrovik.android.ui.news_video_player;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.navigation.Navigation;
import ru.zenrovik.android.navigation.Screens;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Replace;

public class NewsPlayerActivity extends AppCompatActivity {

    private static final String TAG = "NewsPlayerActivity";


    private static final String PARAM_URL = "url";
    private static final String ID_MEDIA = "id_media";
    private static final String ID_PPV = "id_ppv";
    private static final String TITLE = "title";
    private static final String TYPE = "type";
    private static final String TIME_START = "time_start";

    private Navigation navigator;
    @Inject
    NavigatorHolder navigatorHolder;
    private String id_media = "";
    private int type = 0;
    private String stream_url;
    private String title;
    private long id_ppv = 0;
    private long timeStart = 0;

    /**
     * Keys match those onCreate reads back, so the returned bundle is meant to be set as the
     * launching intent's extras.
     */
    public static Bundle getBundleArgument(String url, String id_media, long id_ppv, String title, int type, long timeStart) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_URL, url);
        bundle.putString(ID_MEDIA, id_media);
        bundle.putString(TITLE, title);
        bundle.putInt(TYPE, type);
        bundle.putLong(ID_PPV, id_ppv);
        bundle.putLong(TIME_START, timeStart);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Log.d(TAG, "onCreate");
        UtilsMethods.isTablet(this);

        // Fills navigatorHolder, which onResumeFragments and onPause use; without this call those
        // methods would dereference null.
        App.getAppComponent().inject(this);

        navigator = new Navigation(this, R.id.container);
        super.onCreate(savedInstanceState);
        UtilsMethods.applyTheme(this, R.style.AppTheme, R.style.AppTextSize);
        // Without extras the fields keep their initial values: id_media is empty, type, id_ppv and
        // timeStart are 0, and stream_url and title stay null. Absent single keys fall back to
        // empty strings or 0 instead.
        if (getIntent() != null && getIntent().getExtras() != null) {
            id_media = getIntent().getExtras().getString(ID_MEDIA, "");
            stream_url = getIntent().getExtras().getString(PARAM_URL, "");
            title = getIntent().getExtras().getString(TITLE, "");
            type = getIntent().getExtras().getInt(TYPE, 0);
            id_ppv = getIntent().getExtras().getLong(ID_PPV, 0);
            timeStart = getIntent().getExtras().getLong(TIME_START, 0);
        }
        setContentView(R.layout.activity_on_air_player);
        // After recreation, for example a rotation, the fragment manager restores the existing
        // fragment, so replacing it again would discard that restored state.
        if (savedInstanceState == null) {
            navigator.applyCommands(new Command[]{new Replace(new Screens.NEWS_VIDEO_PLAYER(NewsVideoPlayerFragmentV1.getBundleArgument(stream_url, id_media, id_ppv, title, type, timeStart)))});
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Log.d(TAG, "onNewIntent");
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Attaching here and detaching in onPause means Cicerone holds commands issued while the
        // activity is paused until a navigator is set again.
        navigatorHolder.setNavigator(navigator);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause");
        navigatorHolder.removeNavigator();
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");
        // The fragment consumes the press only if it implements BackButtonListener and returns
        // true. Otherwise the default handling runs, which closes this single-screen activity.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null
                && fragment instanceof BackButtonListener
                && ((BackButtonListener) fragment).onBackPressed()) {
            Log.d(TAG, "onBackPressed catched fragment");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        Log.d(TAG, "onPictureInPictureModeChanged " + isInPictureInPictureMode);
    }

    @Override
    public void finish() {
        // finishAndRemoveTask exists from API 21 and also drops the task from the recent apps
        // list. Older versions fall back to a plain finish.
        if (Build.VERSION.SDK_INT >= 21) finishAndRemoveTask();
        else super.finish();
    }
}
