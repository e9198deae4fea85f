/*
 * Starts the web view activity from the intent the ACTIVITY_WEB route builds. It checks that both
 * route arguments arrive: the title on the toolbar and the URL as the web view's last load.
 */
package ru.zenrovik.android.ui.web_view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.zenrovik.android.R;
import ru.zenrovik.android.navigation.Screens;

/** A web page opened from its route: the toolbar carries the page's title and the web view loads the page's URL. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsThePageUnderItsTitle() {
        String url = "https://v2.sportfans.example/rules";
        // setup() takes the activity through create, start and resume, so the title is set and the
        // load requested before the asserts run.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Screens.ACTIVITY_WEB(url, "Rules").getActivityIntent(RuntimeEnvironment.getApplication())).setup().get();

        assertEquals("Rules", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // Robolectric's WebView shadow loads nothing and only records the last URL it was asked to
        // load.
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
