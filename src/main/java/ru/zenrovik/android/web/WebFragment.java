/*
 * Shows a web page in an InnerWebView under a toolbar, configured by a Bundle built with
 * getParamsBundle and passed through newInstance. onCreate reads the endpoint options.
 * onCreateView reads the URL, title and token flag, shows a blocking progress dialog, and starts
 * the load, with an X-AUTH-TOKEN header when asked. It then replaces the view's WebViewClient with
 * one that tracks the endpoint, reports order completion events and dismisses the dialog. Back
 * presses from the toolbar or the host go through onBackPressed, which leaves via the router.
 */
package ru.zenrovik.android.web;

import android.app.ProgressDialog;
import android.net.Uri;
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

public class WebFragment extends BaseShopFragment implements BackButtonListener {
    private static final String TAG = "WebFragment";

    public static final String URL_PARAM = "url";
    public static final String BACK_TO = "backto";
    public static final String NAME = "name";
    public static final String USE_TOKEN = "use_token";
    public static final String DATA = "date";
    public static final String ENDPOINT_BACK_TO = "endpoint_back_to";
    public static final String ENDPOINT_URL = "endpoint_url";
    public static final String USE_ENDPOINT = "use_endpoint";
    @Inject
    PreferenceHelper preferences;

    @Inject
    protected RouterEx router;

    private boolean use_token = false;
    private boolean use_endpoint = false;
    private String back_to;
    private String end_point_back;
    private String endpoint_url;
    /**
     * Becomes true once a finished page URL contains endpoint_url and is never cleared;
     * onBackPressed reads it together with use_endpoint.
     */
    private boolean check = false;
    private String name;

    /**
     * Non-cancelable dialog shown while the first page loads; it is dismissed on page finish or in
     * onDestroyView, which also nulls it.
     */
    private ProgressDialog progressDialog;

    private InnerWebView webView;
    private Toolbar toolbar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so preferences and router are ready for every later
        // lifecycle call, including onCreateView's token lookup.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Without arguments endpoint mode stays off; missing keys fall back to false or empty
        // strings.
        if(getArguments()!=null){
            use_endpoint = getArguments().getBoolean(USE_ENDPOINT, false);
            end_point_back = getArguments().getString(ENDPOINT_BACK_TO, "");
            endpoint_url = getArguments().getString(ENDPOINT_URL, "");
        }
    }

    /**
     * Packs every screen option into one Bundle under the key constants above; onCreate and
     * onCreateView read them back by the same keys.
     */
    public static Bundle getParamsBundle(String url, String backTo, String name, boolean use_token, boolean use_endpoint, String endpoint_url, String endpoint_back_url, Bundle date){
        Bundle b = new Bundle();
        b.putString(URL_PARAM, url);
        b.putString(BACK_TO, backTo);
        b.putString(NAME, name);
        b.putBoolean(USE_TOKEN, use_token);
        b.putBoolean(USE_ENDPOINT, use_endpoint);
        b.putString(ENDPOINT_URL, endpoint_url);
        b.putString(ENDPOINT_BACK_TO, endpoint_back_url);
        b.putBundle(DATA, date);
        return b;
    }

    public static WebFragment newInstance(Bundle b){
        WebFragment fragment = new WebFragment();
        fragment.setArguments(b);
        return fragment;
    }

    public static WebFragment newInstance(String url, String backTo, String name, boolean use_token, boolean use_endpoint, String endpoint_url, String endpoint_back_to, Bundle date){
        WebFragment fragment = new WebFragment();
        fragment.setArguments(getParamsBundle(url, backTo, name, use_token, use_endpoint, endpoint_url, endpoint_back_to, date));
        return fragment;
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_market_layout, container, false);
        webView = (InnerWebView)view.findViewById(R.id.webView);
        // init applies the settings and chrome client; the WebViewClient set further down replaces
        // the one init installed.
        webView.init();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getActivity().getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Arguments must already be set, as both newInstance methods do; this read has no null
        // check.
        String url = getArguments().getString(URL_PARAM);
        back_to = getArguments().getString(BACK_TO);
        name = getArguments().getString(NAME);
        use_token = getArguments().getBoolean(USE_TOKEN, false);
        Log.d(TAG, "url = " + url);
        Map<String, String> extraHeaders = new HashMap<>();
        // The token header goes only with this first request; links followed later are loaded by
        // shouldOverrideUrlLoading without extra headers.
        if(use_token){
            extraHeaders.put("X-AUTH-TOKEN", preferences.getToken());
            webView.loadUrl(url, extraHeaders);
        } else {
            webView.loadUrl(url);
        }

        toolbar = (Toolbar)view.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(name);
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toolbar arrow takes the same path as the system back button.
                    onBackPressed();
                }
            });
        }
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d(TAG, "onPageFinished url = " + url);
                // Endpoint matching is a substring test on each finished URL; once matched, later
                // pages do not reset check.
                if(url!=null && url.contains(endpoint_url)){
                    if(!check){
                        check = true;
                    }
                }

                // For a URL ending in ORDER_ID=123, order_id is "123" and is reported through
                // App.setEvent together with the full URL.
                if(url!=null && url.startsWith("https://www.shop.clubstore.example/personal/order/order_success.php?ORDER_ID=")){
                    Uri uri = Uri.parse(url);
                    String order_id = uri.getQueryParameter("ORDER_ID");
                    App.setEvent("zenit_order_success", "Номер заказа\\" + order_id, order_id, url);
                }

                // Any URL holding both markers has its oid value reported the same way; for
                // "?oid=77&x=1" order_id is "77".
                if(url!=null && url.contains("footballstore") && url.contains("?oid=")){
                    Uri uri = Uri.parse(url);
                    String order_id = uri.getQueryParameter("oid");
                    App.setEvent("footballstore_order_success", "Номер заказа\\" + order_id, order_id, url);
                }

                // Runs on every finished page, including redirects; only the first call finds the
                // dialog showing and dismisses it.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "shouldOverrideUrlLoading url = " + url);
                // Every link loads in this same view; the ticket order check below runs after the
                // load is requested, so the router moves back to the TICKETS_ARENA screen while
                // that load proceeds.
                view.loadUrl(url);
                if(url.contains("ticketapp.example/?Order_ID=")){
                    router.backTo(new Screens.TICKETS_ARENA(null));
                }
                return true;
            }
        });

        return view;

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the host's menu items before the base call, so this screen shows none of them.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving its window; nulling it lets a late
        // onPageFinished skip it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        Log.d(TAG, "use_endpoint = " + use_endpoint);
        Log.d(TAG, "check = " + check);
        Log.d(TAG, "end_point_back = " + end_point_back);
        Log.d(TAG, "back_to = " + back_to);
        // Every path calls router.exit and returns true, so each back press is consumed and leaves
        // this screen.
        if(use_endpoint && check){
            router.exit();
            return true;
        }
        if(!TextUtils.isEmpty(back_to)){
            router.exit();
            return true;
        }
        else {
            router.exit();
        }
        return true;
    }
}
