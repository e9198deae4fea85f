/*
 * Shows a page in an embedded web view under a toolbar and leaves the screen through the injected
 * router, either on back or when a followed link is an order URL. Arguments built by
 * getParamsBundle are read in two stages: endpoint settings in onCreate, and URL, title, back
 * target and token flag in onCreateView. A blocking progress dialog covers the first load. The web
 * view client latches the check flag that onBackPressed reads together with use_endpoint.
 */
package ru.zenrovik.android.tickets.ui.web;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.navigation.Screens;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.shop.ui.BaseShopFragment;
import ru.zenrovik.android.web.InnerWebView;

public class WebTicketFragment extends BaseShopFragment implements BackButtonListener {

    private static final String TAG = "WebTicketFragment";
    public static final String URL_PARAM = "url";
    public static final String BACK_TO = "backto";
    public static final String NAME = "name";
    public static final String USE_TOKEN = "use_token";
    public static final String USE_ENDPOINT = "use_endpoint";
    public static final String ENDPOINT_URL = "endpoint_url";
    public static final String ENDPOINT_BACK_TO = "endpoint_back_to";
    public static final String DATA = "date";

    private InnerWebView webView;
    private Toolbar toolbar;
    private String back_to;
    private String name;
    private boolean use_token = false;
    private boolean use_endpoint = false;
    private String endpoint_url;
    private String end_point_back;
    /**
     * Set to true by onPageFinished the first time a finished URL contains endpoint_url; nothing
     * resets it, so it stays true for the fragment's lifetime.
     */
    private boolean check = false;
    private ProgressDialog progressDialog;

    @Inject PreferenceHelper preferences;
    @Inject protected RouterEx router;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so preferences and router are already set when the
        // lifecycle code that follows runs.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Only the endpoint settings are read here; missing keys fall back to false and to empty
        // strings.
        if (getArguments() != null) {
            use_endpoint = getArguments().getBoolean(USE_ENDPOINT, false);
            end_point_back = getArguments().getString(ENDPOINT_BACK_TO, "");
            endpoint_url = getArguments().getString(ENDPOINT_URL, "");

        }
    }

    /**
     * The keys written here are the ones onCreate and onCreateView read back; the nested data
     * bundle goes under the DATA key.
     */
    public static Bundle getParamsBundle(String url, String backTo, String name, boolean useToken, boolean useEndpoint, String endpointUrl, String endpointBackTo, Bundle data) {
        Bundle bundle = new Bundle();
        bundle.putString(URL_PARAM, url);
        bundle.putString(BACK_TO, backTo);
        bundle.putString(NAME, name);
        bundle.putBoolean(USE_TOKEN, useToken);
        bundle.putBoolean(USE_ENDPOINT, useEndpoint);
        bundle.putString(ENDPOINT_URL, endpointUrl);
        bundle.putString(ENDPOINT_BACK_TO, endpointBackTo);
        bundle.putBundle(DATA, data);
        return bundle;
    }

    public static WebTicketFragment newInstance(Bundle data) {
        WebTicketFragment featuredFragment = new WebTicketFragment();
        featuredFragment.setArguments(data);
        return featuredFragment;
    }

    public static WebTicketFragment newInstance(String url, String backTo, String name, boolean useToken, boolean useEndpoint, String endpointUrl, String endpointBackTo, Bundle data) {
        WebTicketFragment fragment = new WebTicketFragment();
        fragment.setArguments(getParamsBundle(url, backTo, name, useToken, useEndpoint, endpointUrl, endpointBackTo, data));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_layout, container, false);

        webView = (InnerWebView) view.findViewById(R.id.webView);

        webView.init();

        // The dialog is not cancelable, so the user cannot dismiss it; it closes on the first
        // onPageFinished or in onDestroyView.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getActivity().getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();


        // Arguments are read here without a null check, so the fragment must be created through
        // one of the newInstance methods.
        String url = getArguments().getString(URL_PARAM);
        back_to = getArguments().getString(BACK_TO);
        name = getArguments().getString(NAME);
        use_token = getArguments().getBoolean(USE_TOKEN, false);

        Log.d(TAG, "url = " +url);

        Map<String, String> extraHeaders = new HashMap<>();
        // The X-AUTH-TOKEN header goes only with this first request; links followed later in
        // shouldOverrideUrlLoading are loaded with loadUrl(url) and no extra headers.
        if (use_token) {
            extraHeaders.put("X-AUTH-TOKEN", preferences.getToken());
            webView.loadUrl(url, extraHeaders);

        } else {
            webView.loadUrl(url);
        }


        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // The layout may lack a toolbar; when it has one, its back arrow runs the same exit path
        // as the system back button.
        if (toolbar != null) {
            toolbar.setTitle(name);
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, final String url) {
                Log.d(TAG, "onPageFinished url = " +url);
                // After the first finished page the dialog is no longer showing, so later pages
                // skip the dismiss.
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();

                if (url != null && url.contains(endpoint_url) && !check) {
                    check = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "shouldOverrideUrlLoading url = " +url);
                // Every link is loaded in this same web view, and returning true tells the WebView
                // the navigation was handled; a URL containing the order marker also sends the
                // router back to the TICKETS_ARENA screen.
                view.loadUrl(url);
                if (url.contains("sportfans.example/?Order_ID=")) {
                    router.backTo(new Screens.TICKETS_ARENA(null));

                }

                return true;
            }
        });

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any items already in the menu before the superclass handles it.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The dialog is bound to the activity window, so it is closed here and the reference is
        // dropped before the view goes away.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        progressDialog = null;
        super.onDestroyView();
    }

    /**
     * Every branch ends in router.exit(); the numbered log lines only record which combination of
     * use_endpoint, check, end_point_back and back_to was seen. Returning true tells the caller
     * the back press was consumed.
     */
    @Override
    public boolean onBackPressed() {
        Log.d(TAG, "use_endpoint = " +use_endpoint);
        Log.d(TAG, "check = " +check);
        Log.d(TAG, "end_point_back = " +end_point_back);
        Log.d(TAG, "back_to = " +back_to);
        if (use_endpoint && check) {
            Log.d(TAG, "1");
            if (!TextUtils.isEmpty(end_point_back)) {
                Log.d(TAG, "2");
                router.exit();

            } else {
                Log.d(TAG, "3");
                router.exit();
            }
        } else if (!TextUtils.isEmpty(back_to)) {
            Log.d(TAG, "4");
            router.exit();

        } else {
            Log.d(TAG, "5");
            router.exit();
        }

        return true;
    }
}
