/*
 * Shows a shop checkout page in an embedded web view and sends the user back to native screens
 * when the page reports a result. Arguments built by getParamsBundle carry the start URL and the
 * shop pair. On a fresh start, onCreateView loads the URL with auth and device headers. It also
 * installs a WebViewClient that shows and hides a progress dialog, logs an order-success event and
 * turns custom-scheme links into presenter calls. All navigation goes through mPresenter, which
 * the framework binds.
 */
package ru.zenrovik.android.shop.ui.web;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.shop.ui.BaseShopFragment;
import ru.zenrovik.android.web.InnerWebView;

public class ShopPurchaseFragment extends BaseShopFragment implements ShopPurchaseView, BackButtonListener {
    private static final String TAG = "ShopPurchaseFragment";
    private Toolbar toolbar;
    private InnerWebView webView;
    private ProgressDialog progressDialog;

    private String back_to;
    /**
     * Passed to forwardToShop whenever the page signals success or the user confirms leaving the
     * checkout.
     */
    private String shop;
    private String shopname;

    /**
     * Package-private so the generated presenters binder can assign it directly.
     */
    @InjectPresenter
    ShopPurchasePresenter mPresenter;

    public static final String URL_PARAM = "url";
    public static final String BACK_TO = "backto";
    public static final String SHOP = "shop";
    public static final String SHOP_NAME = "shopname";

    /**
     * Package-private for the Dagger members injector; supplies the token and device id sent as
     * request headers.
     */
    @Inject
    PreferenceHelper preferences;

    /**
     * Each value is stored under its key constant, and any null argument is stored as null.
     */
    public static Bundle getParamsBundle(String url, String back_to, String shop, String shopname) {
        Bundle args = new Bundle();
        args.putString(URL_PARAM, url);
        args.putString(BACK_TO, back_to);
        args.putString(SHOP, shop);
        args.putString(SHOP_NAME, shopname);
        return args;
    }

    /**
     * Expects a bundle built by getParamsBundle. onCreateView calls getArguments() without a null
     * check, so the fragment must have arguments.
     */
    public static ShopPurchaseFragment newInstance(Bundle argums) {
        ShopPurchaseFragment fragment = new ShopPurchaseFragment();
        fragment.setArguments(argums);
        return fragment;
    }

    public static ShopPurchaseFragment newInstance(String url, String back_to, String shop, String shopname) {
        ShopPurchaseFragment fragment = new ShopPurchaseFragment();
        fragment.setArguments(getParamsBundle(url, back_to, shop, shopname));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection runs before super.onCreate, so preferences is already set for any setup in the
        // base onCreate and for onCreateView.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate");
        // The fragment instance survives configuration changes, so fields such as shop and
        // mPresenter persist while the view hierarchy is rebuilt.
        setRetainInstance(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView savedInstanceState = " + savedInstanceState);
        View rootView;

        // Reuses the existing root view when one is already attached instead of inflating a second
        // copy.
        if (getView() != null) {

            rootView = getView();
        } else {

            rootView = inflater.inflate(R.layout.fragment_market_layout, container, false);
        }

        webView = (InnerWebView) rootView.findViewById(R.id.webView);
        webView.init();

        progressDialog = new ProgressDialog(getActivity());
        String url = getArguments().getString(URL_PARAM);
        back_to = getArguments().getString(BACK_TO);
        shop = getArguments().getString(SHOP);
        shopname = getArguments().getString(SHOP_NAME);

        // A null bundle means a first creation, so the page is loaded here. Otherwise the history
        // saved in onSaveInstanceState is restored further down instead.
        if (savedInstanceState == null) {

            Log.d(TAG, "url = " + url);
            Map<String, String> extraHeaders = new HashMap<String, String>();
            // WebView sends these headers only with this first request; later navigations inside
            // the page do not carry them.
            extraHeaders.put("X-AUTH-TOKEN", preferences.getToken());
            extraHeaders.put("X-DEVICE-ID", preferences.id());

            extraHeaders.put("X-AUTH-APP", "mobile");
            extraHeaders.put("X-Device-Type", "Android");
            extraHeaders.put("X-App-Version", "21.3.2");
            webView.loadUrl(url, extraHeaders);
            progressDialog.setMessage(getActivity().getString(R.string.loading));
            progressDialog.show();

        }


        webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs for every page start, including redirects; onPageFinished hides the dialog
                // again.
                progressDialog.show();

                // For example, a URL ending "order_success.php?ORDER_ID=123" gives orderID "123".
                // The event label is the fixed text, one backslash (the Java literal "\\") and the
                // id.
                if (url.startsWith("https://www.store.example/personal/order/order_success.php?ORDER_ID=")) {
                    Uri uri = Uri.parse(url);
                    String orderID = uri.getQueryParameter("ORDER_ID");
                    App.setEvent("zenit_order_success", "Номер заказа\\" + orderID, orderID, url);
                }

            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d(TAG, "url = " + url);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Uses contains rather than startsWith, so the marker can appear anywhere in the
                // URL. On a match, forwardToShop runs first, then navigateToProfileOrders.
                if (url.contains("zenrovik://profile/orders?status=success")) {
                    mPresenter.forwardToShop(ShopPurchaseFragment.this.shop, ShopPurchaseFragment.this.shopname);
                    mPresenter.navigateToProfileOrders();
                }
                if (url.contains("matchtvclub://profile/orders?status=success")) {
                    mPresenter.forwardToShop(ShopPurchaseFragment.this.shop, ShopPurchaseFragment.this.shopname);
                    mPresenter.navigateToProfileOrders();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.startsWith("matchtv")) {
                    Log.d(TAG, "url = " + url);
                    Uri uri = Uri.parse(url);
                    String deepLink = uri.getHost();
                    String action = uri.getQueryParameter("type");
                    String externalUrl = uri.getQueryParameter("url");

                    if ("screens".equals(deepLink) && action != null) {
                        switch (action) {
                            case "webview":
                                if (externalUrl != null) {
                                    mPresenter.navigateToWebAdd(externalUrl.replace(" ", "%20"));
                                }
                                break;
                            default:
                                // Any type other than "webview" hands the whole URL to the system
                                // as an ACTION_VIEW intent.
                                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                break;

                        }
                    } else if (url.contains("matchtvclub://profile/orders?status=success")) {
                        mPresenter.forwardToShop(ShopPurchaseFragment.this.shop, ShopPurchaseFragment.this.shopname);
                        mPresenter.navigateToProfileOrders();
                    }

                    return true;
                }
                return false;
            }

        });

        if (savedInstanceState != null) {
            // Reads back the history that onSaveInstanceState wrote with saveState.
            webView.restoreState(savedInstanceState);
        }
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);

        // The toolbar is optional in the layout, so its setup is skipped when it is absent.
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.fragment_market));
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);


            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toolbar arrow goes through the same confirmation logic as the system
                    // back button.
                    onBackPressed();
                }
            });
        }


        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears every item already in the menu before the base class adds its own.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onCreateView");
    }

    /**
     * The presenter's loading command has no visible effect on this screen.
     */
    @Override
    public void onStartLoading() {

    }

    @Override
    public boolean onBackPressed() {

        // With web history, back does not step back inside the page. It asks for confirmation
        // instead: yes calls forwardToShop, no leaves the page as it is. Both branches return
        // true, so the host treats the press as handled.
        if (webView.canGoBack()) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(getActivity(), R.style.DatePickerDialogTheme);
            dlgAlert.setTitle("");
            dlgAlert.setMessage(getString(R.string.fragment_web_shop_return_shop));
            dlgAlert.setCancelable(true);
            dlgAlert.setPositiveButton(getString(android.R.string.yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            mPresenter.forwardToShop(ShopPurchaseFragment.this.shop, ShopPurchaseFragment.this.shopname);
                        }
                    });

            dlgAlert.setNegativeButton(android.R.string.no,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            dlgAlert.show();
            return true;
        }
        mPresenter.back();
        return true;
    }

    @Override
    public void onDestroyView() {
        // Dismisses a dialog that is still showing before its window's view is torn down.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");
        // Writes the WebView history into the bundle that onCreateView passes to restoreState.
        webView.saveState(outState);
        super.onSaveInstanceState(outState);

    }
}
