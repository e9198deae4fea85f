/*
 * Robolectric test of web sign-in started from the main screen. It sets both tutorial flags to
 * false, asks MainActivity to log in, and builds the AuthActivity that this launched. It then
 * waits for the activity's WebView to load the sign-in page, fetches that page over HTTP and hands
 * its first link to the WebView client. Last, it waits for AuthSuccessFragment and checks that the
 * stored token is listed in tokens.json.
 */
package ru.zenrovik.android.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.zenrovik.android.App;
import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.R;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.auth.auth_success.AuthSuccessFragment;
import ru.zenrovik.android.ui.main.MainActivity;

/**
 * The main screen's sign-in opens AuthActivity on the web sign-in page the stand-in names; the ticket the page
 * ends on goes (encrypted with utils.Crypt) to the stand-in, and the program keeps the token the stand-in issued.
 */
@RunWith(BackendTestRunner.class)
public class AuthActivityTest {

    /**
     * Sleeps in real time so background work such as network replies can progress, then advances
     * the paused main looper by the same span so posted callbacks run; an interrupt is flagged
     * again, not swallowed.
     */
    private static void idle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Depth-first search for the first WebView in the tree; null means none yet, which the polling
     * loop treats as not loaded.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void webSignInKeepsTheStandInsToken() throws Exception {
        PreferenceHelper preferences = new PreferenceHelper(App.applicationContext);
        preferences.setTutorialShow(false);
        preferences.setTutorialUpdateShow(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        main.login("test");
        idle(100);
        // Robolectric records started activities instead of launching them, so the Intent is read
        // from the shadow and AuthActivity is built from it by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("sign-in opens an activity", next);
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, next).setup().get();

        WebView web = null;
        String page = null;
        for (int i = 0; i < 100 && page == null; i++) {
            idle(50);
            web = webView(auth.getWindow().getDecorView());
            page = web == null ? null : shadowOf(web).getLastLoadedUrl();
        }
        assertNotNull("the sign-in page is loaded", page);
        assertTrue(page, page.endsWith("/pass-media/sign-in"));
        // Robolectric's WebView does not fetch pages, so the test reads the page itself to find
        // the link.
        String html = new String(new URL(page).openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(html, link.find());
        // The href is resolved against the page URL, so a relative link works, and it is passed to
        // the activity's WebViewClient as the navigation the page would trigger.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new URL(new URL(page), link.group(1)).toString());

        Fragment shown = null;
        for (int i = 0; i < 100 && !(shown instanceof AuthSuccessFragment); i++) {
            idle(50);
            shown = auth.getSupportFragmentManager().findFragmentById(R.id.container);
        }
        assertTrue("signed in, got " + shown, shown instanceof AuthSuccessFragment);
        // The token must be non-null and appear in quotes in tokens.json, so it has to be an
        // issued token, not just any string.
        String token = preferences.getToken();
        assertTrue("the stand-in issued " + token,
                token != null && Files.readString(BackendTestRunner.data().resolve("tokens.json")).contains("\"" + token + "\""));
    }
}
