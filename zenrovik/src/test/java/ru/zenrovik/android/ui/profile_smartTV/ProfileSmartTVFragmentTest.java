/*
 * Checks the smart-TV screen as a signed-in user. signIn posts the email and the pincode from
 * users.json to /v2/security/login and stores the returned tokens through PreferenceHelper, so the
 * fragment hosted next makes its requests with that session. The test clicks the scan button,
 * checks that the activity started for a result is QRScannerActivity, returns RESULT_OK with a
 * code extra as the scanner would, and waits for the linked TV's name to show in the list.
 */
package ru.zenrovik.android.ui.profile_smartTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.R;
import ru.zenrovik.android.Screen;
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
        Fragment fragment = new Screens.PROFILE_SMART_TV(null).getFragment();
        AppCompatActivity activity = Screen.host(fragment);
        // Lets the fragment's first load settle before the scan button is clicked.
        Screen.idle(500);

        fragment.getView().findViewById(R.id.btnScan).performClick();
        // Null if the click started no activity for a result, so the next line would fail with a
        // NullPointerException.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(QRScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Delivers the answer for that same intent, with the code in the "code" extra.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("code", "123456"));

        assertTrue(Screen.showsSoon(fragment.getView(), "Stand-in Living-room TV"));
    }

    /** Signs in on the stand-in and stores the token as the pincode screen does. */
    private static void signIn() throws Exception {
        // The backend's base URL comes from the zenrovik.backend system property.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("zenrovik.backend") + "/v2/security/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The PIN placeholder is replaced by the pincode read from users.json, so the request
        // always uses the user's current credentials.
        c.getOutputStream().write("{\"email\":\"fan@zenrovik.example\",\"password\":\"PIN\"}"
                .replace("PIN", pincode()).getBytes(StandardCharsets.UTF_8));
        // getInputStream throws an IOException on an error status, so a refused login ends the
        // test here.
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        PreferenceHelper preferences = new PreferenceHelper(RuntimeEnvironment.getApplication());
        preferences.saveToken(field(body, "access_token"), false);
        // expires_in is stored through two setters, as the pincode screen does; field accepts only
        // quoted values, so a numeric expires_in would fail its assertion.
        preferences.saveTokenExpires(field(body, "expires_in"));
        preferences.saveTokenExpiresLong(field(body, "expires_in"));
        preferences.saveRefreshToken(field(body, "refresh_token"));
    }

    private static String field(String json, String name) {
        // Takes the first quoted string value of the key, for example "abc" from {"access_token":
        // "abc"}; a value with an escaped quote would be cut short.
        Matcher value = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
        assertTrue(name, value.find());
        return value.group(1);
    }

    private static String pincode() throws IOException {
        // The first pincode entry in users.json is the one used, whatever user it belongs to.
        Matcher pin = Pattern.compile("\"pincode\"\\s*:\\s*\"([^\"]+)\"")
                .matcher(Files.readString(BackendTestRunner.data().resolve("users.json")));
        assertTrue(pin.find());
        return pin.group(1);
    }

}
