/*
 * Shows a web page inside an InnerWebView, loading the URL from the fragment arguments with the
 * stored auth token attached, with caching off and pinch zoom on. Callers build it through
 * getNewInstance, either from a ready Bundle or from a bare URL that getParamsBundle wraps.
 * onCreate injects dependencies and reads the endpoint arguments. onCreateView configures the
 * WebView, starts the load, then installs a WebViewClient that hands links with a custom scheme to
 * other apps.
 */
package ru.zenrovik.android.ui.game;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.shop.ui.web.SampleWebChromeClient;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.web.InnerWebView;

public class GameWebFragment extends BaseFragment implements BackButtonListener {
    private InnerWebView webView;
    private String name;
    public static final String URL_PARAM = "url";
    public static final String NAME = "name";
    public static final String BACK_TO = "backto";
    public static final String DATA = "date";
    public static final String USE_TOKEN = "use_token";
    public static final String USE_ENDPOINT = "use_endpoint";
    public static final String ENDPOINT_BACK_TO = "endpoint_back_to";
    public static final String ENDPOINT_URL = "endpoint_url";

    private boolean use_token = false;
    private boolean use_endpoint = false;

    private String end_point_back;
    private String endpoint_url;

    @Inject
    PreferenceHelper preferences;
    @Inject
    protected RouterEx router;

    private static final String TAG = "SecondScreenGameWebFragment";

    private boolean check = false;

    public GameWebFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so preferences and router are already set when the
        // base class's onCreate runs.
        App.getAppComponent().inject(this);

        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is made with the no-arg constructor alone. In
        // that case use_endpoint stays false and the two endpoint strings stay null.
        if (getArguments() != null) {
            use_endpoint = getArguments().getBoolean(USE_ENDPOINT, false);
            end_point_back = getArguments().getString(ENDPOINT_BACK_TO, "");
            endpoint_url = getArguments().getString(ENDPOINT_URL, "");
        }
    }

    /**
     * Only the URL key is set, so NAME, USE_TOKEN and the endpoint keys read later fall back to
     * their defaults (null or false).
     */
    public static Bundle getParamsBundle(String url) {
        Bundle b = new Bundle();
        b.putString(URL_PARAM, url);

        return b;
    }

    /**
     * Takes a Bundle the caller built, so the caller can also pass NAME, USE_TOKEN and the
     * endpoint keys alongside URL_PARAM.
     */
    public static GameWebFragment getNewInstance(Bundle b) {
        GameWebFragment f = new GameWebFragment();
        f.setArguments(b);
        return f;
    }

    public static GameWebFragment getNewInstance(String url) {
        GameWebFragment f = new GameWebFragment();
        Bundle b = getParamsBundle(url);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Every WebView setting below is applied before loadUrl, so the first page load already
        // uses them.
        View view = inflater.inflate(R.layout.fragment_second_screen_web, container, false);
        webView = (InnerWebView) view.findViewById(R.id.webView);
        webView.init();
        webView.setWebChromeClient(new SampleWebChromeClient());
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.NORMAL);
        // Clearing the cache and using LOAD_NO_CACHE makes each visit fetch the page from the
        // network instead of from a stored copy.
        webView.clearCache(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode( WebSettings.LOAD_NO_CACHE );

        String url = getArguments().getString(URL_PARAM);
        name = getArguments().getString(NAME);
        use_token = getArguments().getBoolean(USE_TOKEN, false);

        Log.d(TAG, "url = " + url);

        // The token is always sent, both as a header and as a query parameter
        Map<String, String> extraHeaders = new HashMap<>();
        use_token = true;
        extraHeaders.put("X-AUTH-TOKEN", preferences.getToken());
        String separator = (url != null && url.contains("?")) ? "&" : "?";
        webView.loadUrl(url + separator + "token=" + preferences.getToken(), extraHeaders);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "shouldOverrideUrlLoading url = " + url);

                // A URL containing the custom scheme prefix is opened with an ACTION_VIEW intent,
                // and returning true stops the WebView from loading it itself. Any other URL
                // returns false, so the WebView navigates to it as usual.
                if(url.contains("matchtvclub://")){
                    Intent intent =  new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        return view;
    }


}
