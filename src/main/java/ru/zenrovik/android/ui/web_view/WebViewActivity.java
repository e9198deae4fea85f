/*
 * Callers build the launch intent with getIntent or start, which put the page address and toolbar
 * title in as extras. onCreate reads both back, applies the theme, sets the toolbar title and
 * loads the address into the web view. onBackPressed then checks that web view's history before
 * the activity itself is closed.
 */
package ru.zenrovik.android.ui.web_view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ru.zenrovik.android.R;
import ru.zenrovik.android.utils.UtilsMethods;

/**
 * Shows one web page (rules, terms, information) under a toolbar with its title. Links open inside
 * the same view; the toolbar's back arrow and the back key leave the page history first.
 */
public class WebViewActivity extends AppCompatActivity {

    /**
     * These extra keys are shared by getIntent and onCreate; if only one side changes,
     * getStringExtra finds nothing and returns null.
     */
    private static final String URL = "url";
    private static final String TITLE = "title";

    private WebView webView;

    public static Intent getIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        return intent;
    }

    public static void start(Context context, String url, String title) {
        context.startActivity(getIntent(context, url, title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so the inflated views
        // take its styles.
        UtilsMethods.applyTheme(this, R.style.AppTheme, R.style.AppTextSize);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra(TITLE));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The arrow goes through onBackPressed, so it steps back through page history just as the
        // back key does.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webView = findViewById(R.id.webView);
        // With a plain WebViewClient set, clicked links load in this view instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra(URL));
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when there is no earlier page to return to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
