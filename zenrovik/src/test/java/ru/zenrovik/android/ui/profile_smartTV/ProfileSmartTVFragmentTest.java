package ru.zenrovik.android.ui.profile_smartTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.R;
import ru.zenrovik.android.navigation.Screens;
import ru.zenrovik.android.preferences.PreferenceHelper;

/**
 * The smart-TV screen opened from its route against the backend stand-in: a code that QRScannerActivity
 * returns is activated, and the list then shows the TV the stand-in linked for that code.
 */
@RunWith(BackendTestRunner.class)
public class ProfileSmartTVFragmentTest {

    @Test
    public void scannedCodeLinksTheTvShownInTheList() throws Exception {
        signIn();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.container);
        activity.setContentView(container);

        Fragment fragment = new Screens.PROFILE_SMART_TV(null).getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        idle(500);

        fragment.getView().findViewById(R.id.btnScan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(QRScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("code", "123456"));

        boolean shown = false;
        for (int i = 0; i < 100 && !shown; i++) {
            idle(100);
            shown = shows(fragment.getView(), "Stand-in Living-room TV");
        }
        assertTrue(shown);
    }

    /** Signs in on the stand-in and stores the token as the pincode screen does. */
    private static void signIn() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("zenrovik.backend") + "/v2/security/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write("{\"email\":\"fan@zenrovik.example\",\"password\":\"PIN\"}"
                .replace("PIN", pincode()).getBytes(StandardCharsets.UTF_8));
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        PreferenceHelper preferences = new PreferenceHelper(RuntimeEnvironment.getApplication());
        preferences.saveToken(field(body, "access_token"), false);
        preferences.saveTokenExpires(field(body, "expires_in"));
        preferences.saveTokenExpiresLong(field(body, "expires_in"));
        preferences.saveRefreshToken(field(body, "refresh_token"));
    }

    private static String field(String json, String name) {
        Matcher value = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
        assertTrue(name, value.find());
        return value.group(1);
    }

    private static String pincode() throws IOException {
        Matcher pin = Pattern.compile("\"pincode\"\\s*:\\s*\"([^\"]+)\"")
                .matcher(Files.readString(BackendTestRunner.data().resolve("users.json")));
        assertTrue(pin.find());
        return pin.group(1);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Runs the main looper with the clock moving, and lets the network threads answer. */
    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
