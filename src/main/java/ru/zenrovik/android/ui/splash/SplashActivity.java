/*
 * Shows a splash screen for a fixed delay, then replaces the task with the main screen. It reads a
 * logout flag from the launching intent and logs an app_start event only when that flag is absent.
 */
package ru.zenrovik.android.ui.splash;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.main.MainActivity;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.PercentageCropImageView;

/**
 * Заставка
 */
public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";

    //region Constructor and Lifecycle
    private PreferenceHelper prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays false when there is no intent or no "logout" extra, so a normal launch counts as a
        // fresh start.
        boolean after_logout = false;
        Intent intent = getIntent();
        if (intent != null)
            after_logout = getIntent().getBooleanExtra("logout", false);

        Log.d(TAG, "SplashActivity on create");
        // Phones are locked to portrait; tablets keep whatever orientation the system chooses.
        if (!UtilsMethods.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The theme is applied before setContentView so the inflated layout picks up its styles.
        UtilsMethods.applyTheme(this, R.style.AppTheme, R.style.AppTextSize);

        setContentView(R.layout.activity_splash);

        imgBack = findViewById(R.id.imgBack);
        imgBack.setCropYCenterOffsetPct(0);

        prefs = new PreferenceHelper(this);

        // After 3000 ms this finishes the splash and starts MainActivity with NEW_TASK plus
        // CLEAR_TASK. Those flags clear the existing task, so back from the main screen does not
        // return here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "p = " + prefs.getAuthComplete());
                finish();
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }, 3000);

        // Returning here after a logout skips the app_start event, so only real launches are
        // counted.
        if (!after_logout)
            Ad.event(getApplicationContext(), "app_start", App.CUID(), "");
    }

    /**
     * The body is empty, so back presses are swallowed and the user waits out the delay.
     */
    @Override
    public void onBackPressed() {

    }

    public PercentageCropImageView imgBack;

    //endregion
}
