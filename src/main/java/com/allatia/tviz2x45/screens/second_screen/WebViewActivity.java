/*
 * Puts a JavaScript-enabled WebView on screen and feeds it the intent's data, either as a URL or
 * as HTML, by its prefix. An optional title extra replaces the default title. Up acts as back.
 * When the banner flag is set, back also brings up MainActivity before this screen finishes.
 */
package com.allatia.tviz2x45.screens.second_screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.allatia.tviz2x45.screens.MainActivity;
import com.allatia.tviz2x45.screens.base.BaseActivity;

/**
 * Shows a page in the app: the extra "webview_msg_extra" holds either a URL or the HTML itself.
 * A page opened from the splash banner ("banner_web_view") goes on to the main screen when closed.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Holds either a URL or the HTML markup itself; load decides which by its prefix.
     */
    public static final String EXTRAS_DATA = "webview_msg_extra";
    public static final String EXTRAS_TITLE = "webview_title_extra";
    /**
     * A boolean flag, false when absent; only then does leaving this screen skip starting
     * MainActivity.
     */
    public static final String EXTRAS_BANNER = "banner_web_view";

    /**
     * Without a title, the screen keeps its default title.
     */
    public static void start(Context context, String url) {
        start(context, url, null);
    }

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRAS_DATA, url);
        intent.putExtra(EXTRAS_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRAS_TITLE);
        // A missing or empty title leaves the default one in place.
        if (!TextUtils.isEmpty(title)) setTitle(title);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        WebView webView = new WebView(this);
        // A plain WebViewClient makes links open inside this view instead of going to an outside
        // browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        load(webView, getIntent().getStringExtra(EXTRAS_DATA));
        setContentView(webView);
    }

    /**
     * Static and package-private, so other classes in this package can reuse it with any WebView.
     */
    static void load(WebView webView, String data) {
        // Null data leaves the view empty.
        if (data == null) return;
        if (data.startsWith("http://") || data.startsWith("https://") || data.startsWith("file:")) {
            webView.loadUrl(data);
        } else {
            // With a null base URL, relative links and images in the markup have nothing to
            // resolve against.
            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Only for the splash banner: CLEAR_TOP brings an existing MainActivity in the task
        // forward by clearing the screens above it, or starts a new one if there is none.
        if (getIntent().getBooleanExtra(EXTRAS_BANNER, false)) {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        // Runs in both cases, so this screen always finishes.
        super.onBackPressed();
    }
}
