/*
 * Hosts the live channel player, taking the channel id from the launch intent extras. On first
 * creation, or when a new intent names a different channel, a Cicerone Replace command puts the
 * player fragment for that id into the container. The Cicerone navigator is attached only between
 * onResumeFragments and onPause. A receiver registered in onCreate closes the activity when
 * another player broadcasts "OTHER_PLAYER_OPEN". The mBackstackLost flag, set when
 * picture-in-picture ends, decides whether finish does a plain close or a task restart.
 */
package ru.zenrovik.android.ui.onair_player;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.navigation.Navigation;
import ru.zenrovik.android.navigation.Screens;
import ru.zenrovik.android.ui.main.MainActivity;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Replace;

public class OnAirPLayerActivity extends AppCompatActivity {
    /**
     * Extras key written by getBundleArgument and read in onCreate and onNewIntent.
     */
    private static final String ID_CHANNEL = "id_channel";
    private Navigation navigator;
    private int id_channel;

    private static final String TAG = "OnAirPLayerActivity";

    @Inject
    NavigatorHolder navigatorHolder;

    public static Bundle getBundleArgument(int channel_id) {
        Bundle args = new Bundle();
        args.putInt(ID_CHANNEL, channel_id);
        return args;
    }

    /**
     * Becomes true when picture-in-picture mode ends; the receiver resets it so that a close
     * caused by another player does not restart the main screen.
     */
    private boolean mBackstackLost = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UtilsMethods.isTablet(this);
        // Injects navigatorHolder, which onResumeFragments and onPause use; the navigator targets
        // R.id.container, which exists only after setContentView below.
        App.getAppComponent().inject(this);
        navigator = new Navigation(this, R.id.container);
        super.onCreate(savedInstanceState);
        UtilsMethods.applyTheme(this, R.style.AppTheme, R.style.AppTextSize);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // Without extras id_channel stays 0, and that 0 is what the player fragment receives.
            id_channel = getIntent().getExtras().getInt(ID_CHANNEL, 0);
        }

        setContentView(R.layout.activity_on_air_player);

        // After recreation the fragment manager restores the existing player fragment, so the
        // replace runs only on a fresh start.
        if (savedInstanceState == null) {
            navigator.applyCommands(new Command[]{new Replace(new Screens.ONAIR_PLAYER(this, OnAirPlayerFragmentV5.getBundleArgument("", id_channel, "")))});
        }

        // Unregistered in finish() or onDestroy(). The receiver field is nulled there so the
        // receiver is unregistered only once.
        ContextCompat.registerReceiver(this, otherPLayerOpen, new IntentFilter("OTHER_PLAYER_OPEN"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent");
        if (intent != null && intent.getExtras() != null) {
            int id = intent.getExtras().getInt(ID_CHANNEL, 0);
            // A new intent for the channel already playing changes nothing. Otherwise each
            // fragment is removed with commitNowAllowingStateLoss, which runs synchronously and is
            // allowed after state is saved, so the container is empty before the replace.
            if (id != id_channel) {
                id_channel = id;
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                }
                // Phones are held in portrait for the new player; tablets keep their orientation.
                if (!UtilsMethods.isTablet(this))
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                navigator.applyCommands(new Command[]{new Replace(new Screens.ONAIR_PLAYER(this, OnAirPlayerFragmentV5.getBundleArgument("", id, "")))});
            }
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Navigation commands reach this activity only while it is resumed, because onPause
        // removes the navigator again.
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
    protected void onDestroy() {
        // The null check and the nulling mirror finish(), so the receiver is unregistered once,
        // whichever method runs first; an exception from unregisterReceiver is only printed.
        if (otherPLayerOpen != null) {
            try{unregisterReceiver(otherPLayerOpen);}catch (Exception e){e.printStackTrace();}
            otherPLayerOpen = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // A fragment that returns true from its own onBackPressed consumes the press; otherwise
        // the default back handling runs.
        if (fragment != null && fragment instanceof BackButtonListener && ((BackButtonListener) fragment).onBackPressed()) {
            Log.d(TAG, "onBackPressed catched fragment");
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        Log.d(TAG, "onPictureInPictureModeChanged");
        // After leaving picture-in-picture the back stack is gone; finish() restarts the main screen
        if (!isInPictureInPictureMode) {
            mBackstackLost = true;
        }
    }

    @Override
    public void onUserLeaveHint() {
    }

    /**
     * isInitialStickyBroadcast filters out a sticky broadcast replayed at registration, so only a
     * live announcement closes this player. mBackstackLost is cleared first so the close is a
     * plain one.
     */
    private BroadcastReceiver otherPLayerOpen = new BroadcastReceiver() {
        private static final String TAG = "otherPLayerOpen";
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG,"broadcast = "+intent.getAction());
            if(!isInitialStickyBroadcast()) {
                mBackstackLost = false;
                // On API 21 and up, finishAndRemoveTask also drops the task from recents; older
                // versions just finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAndRemoveTask();
                } else finish();
            }
        }
    };

    @Override
    public void finish() {
        // Unregistering here, not only in onDestroy, stops the receiver as soon as closing starts.
        if(otherPLayerOpen!=null){
            try{unregisterReceiver(otherPLayerOpen);}catch (Exception e){e.printStackTrace();};
            otherPLayerOpen = null;
        }
        // When picture-in-picture has ended, the task is removed and MainActivity is started with
        // makeRestartActivityTask, which clears and recreates its task; otherwise the normal
        // finish runs.
        if (mBackstackLost) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAndRemoveTask();
            } else finish();
            startActivity(Intent.makeRestartActivityTask(new ComponentName(this, MainActivity.class)));
        } else {
            super.finish();
        }
    }
}
