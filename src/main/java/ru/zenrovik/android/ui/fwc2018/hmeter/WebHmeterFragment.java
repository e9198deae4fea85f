/*
 * Shows a web page inside an InnerWebView, taking the address and options from the fragment's
 * argument Bundle. The static factories build that Bundle and attach it, and onCreate injects
 * dependencies and reads the endpoint options. onCreateView then applies zoom and rendering
 * settings and loads the page. When the use_token flag is set, it adds an X-AUTH-TOKEN header
 * taken from PreferenceHelper. Because onCreateView reads the arguments without a null check, the
 * fragment has to be created through one of the factories.
 */
package ru.zenrovik.android.ui.fwc2018.hmeter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.web.InnerWebView;

public class WebHmeterFragment extends BaseFragment implements BackButtonListener {

    private static final String TAG = "WebTicketFragment";
    public static final String URL_PARAM = "url";
    public static final String USE_TOKEN = "use_token";
    public static final String NAME = "name";
    public static final String DATA = "date";
    public static final String USE_ENDPOINT = "use_endpoint";
    public static final String ENDPOINT_BACK_TO = "endpoint_back_to";
    public static final String ENDPOINT_URL = "endpoint_url";
    public static final String BACK_TO = "backto";
    private boolean use_token = false;
    private boolean use_endpoint = false;
    private String end_point_back;
    private String endpoint_url;
    private boolean check = false;
    private String name;
    private InnerWebView webView;
    @Inject
    PreferenceHelper preferences;

    @Inject
    protected RouterEx router;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Fields are injected before the base onCreate runs. preferences must be filled by the
        // time onCreateView reads the token.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys fall back to false and empty strings. A Bundle from getParamsBundle,
            // which holds only the URL, therefore leaves endpoint handling off.
            use_endpoint = getArguments().getBoolean(USE_ENDPOINT, false);
            end_point_back = getArguments().getString(ENDPOINT_BACK_TO, "");
            endpoint_url = getArguments().getString(ENDPOINT_URL, "");
        }
    }

    /**
     * Builds a Bundle carrying only the URL. Without USE_TOKEN, the page later loads with no auth
     * header.
     */
    public static Bundle getParamsBundle(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(URL_PARAM, url);
        return bundle;
    }

    public static WebHmeterFragment getNewInstance(@NonNull Bundle arguments) {
        WebHmeterFragment instance = new WebHmeterFragment();
        instance.setArguments(arguments);
        return instance;
    }

    public static WebHmeterFragment getNewInstance(String url) {
        WebHmeterFragment instance = new WebHmeterFragment();
        instance.setArguments(getParamsBundle(url));
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fwc2018_hmeter, container, false);
        webView = (InnerWebView) rootView.findViewById(R.id.webView);
        webView.init();
        webView.setWebChromeClient(null);

        webView.getSettings().setUseWideViewPort(true);
        // Включаем поддержку жестов масштабирования

        webView.getSettings().setBuiltInZoomControls(true);
        // Pinch gestures stay active while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.NORMAL);
        // getArguments() is not null-checked here, so a fragment built without a Bundle fails at
        // this point.
        String url = getArguments().getString(URL_PARAM);
        name = getArguments().getString(NAME);
        use_token = getArguments().getBoolean(USE_TOKEN, false);
        Log.d(TAG, "url = " + url);
        // The header map only matters on the token path. loadUrl(url, headers) sends these headers
        // with this one request, not with pages reached later by navigation.
        Map<String, String> headers = new HashMap<>();
        if (use_token) {
            headers.put("X-AUTH-TOKEN", preferences.getToken());
            webView.loadUrl(url, headers);
        } else {
            webView.loadUrl(url);
        }

        return rootView;
    }
}
