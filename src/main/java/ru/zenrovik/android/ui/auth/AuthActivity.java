/*
 * Hosts the sign-in flow in one container view. On a fresh start it reads a stored progress number
 * from PreferenceHelper and replaces the container with the PassMediaFragment screen, or with the
 * AuthUserNameFragment screen when that number is 3. Navigation goes through a Cicerone
 * NavigatorHolder that Dagger injects. The activity attaches its own navigator in
 * onResumeFragments and detaches it in onPause, so router commands reach it only while it is in
 * the foreground. Back presses are offered first to the fragment in the container.
 */
package ru.zenrovik.android.ui.auth;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.navigation.Screens;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.auth.nick.AuthUserNameFragment;
import ru.zenrovik.android.ui.auth.pass_media_web.PassMediaFragment;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.android.support.SupportAppNavigator;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Replace;

public class AuthActivity extends AppCompatActivity {
    private static final String TAG = "AuthActivity";
    /**
     * Pending fragment transactions run right after each batch of commands. A fragment placed by a
     * Replace is then already in the container when applyCommands returns, so findFragmentById in
     * onBackPressed can see it.
     */
    private Navigator navigator = new SupportAppNavigator(this, getSupportFragmentManager(), R.id.container) {
        @Override
        public void applyCommands(Command[] commands) {
            super.applyCommands(commands);
            getSupportFragmentManager().executePendingTransactions();
        }
    };

    private PreferenceHelper prefs;
    private String screen;

    @Inject
    NavigatorHolder navigatorHolder;

    /**
     * Builds the extras this activity expects; onCreate reads only the "screen" value back.
     */
    public static Bundle getBundleArgument(boolean update, String screen) {
        Bundle args = new Bundle();
        args.putBoolean("update", update);
        args.putString("screen", screen);
        return args;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Phones are locked to portrait, while tablets keep the orientation they are given.
        if (!UtilsMethods.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Injection runs before super.onCreate, which restores fragments, so navigatorHolder is
        // already set when they come back.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        // screen stays null when the activity starts without extras. It becomes an empty string
        // when extras exist but have no "screen" key. Either value is passed on to
        // PassMediaFragment.
        if (getIntent() != null && getIntent().getExtras() != null)
            screen = (getIntent().getExtras().getString("screen", ""));
        setContentView(R.layout.activity_main);
        prefs = new PreferenceHelper(this);
        int authComplete = prefs.getAuthComplete();
        // Runs only on a fresh start; after recreation the fragment manager restores the current
        // screen, and a Replace here would discard it.
        if (savedInstanceState == null) {
            // 0, 1, 2 and any unlisted value lead to the pass-media screen with update false. Only
            // 3 opens the nickname screen, with an empty name and no extra bundle.
            switch (authComplete) {
                case 0:
                    navigator.applyCommands(new Command[]{new Replace(new Screens.AUTH_PASS_MEDIA_WEB(PassMediaFragment.getBundleArgument(false, screen, null)))});
                    break;
                case 1:
                    navigator.applyCommands(new Command[]{new Replace(new Screens.AUTH_PASS_MEDIA_WEB(PassMediaFragment.getBundleArgument(false, screen, null)))});
                    break;
                case 2:
                    navigator.applyCommands(new Command[]{new Replace(new Screens.AUTH_PASS_MEDIA_WEB(PassMediaFragment.getBundleArgument(false, screen, null)))});
                    break;
                case 3:
                    navigator.applyCommands(new Command[]{new Replace(new Screens.AUTH_NICK_FRAGMENT(AuthUserNameFragment.getBundleArgument("",false, null)))});
                    break;
                default:
                    navigator.applyCommands(new Command[]{new Replace(new Screens.AUTH_PASS_MEDIA_WEB(PassMediaFragment.getBundleArgument(false, screen, null)))});
                    break;
            }
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The navigator is attached after fragments resume; commands sent while none is attached
        // wait in the holder until this call.
        navigatorHolder.setNavigator(navigator);
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause");
        // The navigator is detached before super.onPause, so no command is applied to the activity
        // while it is leaving the foreground.
        navigatorHolder.removeNavigator();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // When the fragment returns true it has handled the press, and the activity does nothing
        // more. Otherwise the default back handling runs.
        if (fragment != null && fragment instanceof BackButtonListener && ((BackButtonListener) fragment).onBackPressed()) {
            Log.d(TAG, "onBackPressed catched fragment");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("AuthActivity", "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }
}
