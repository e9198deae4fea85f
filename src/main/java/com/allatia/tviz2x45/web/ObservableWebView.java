/*
 * A WebView that hosts the app's web pages with a Java object exposed to their script, and routes
 * links, pop-up windows and confirm dialogs into the app. setActivity(View, FullCard) does the
 * setup: it registers the view on the EventBus, turns on JavaScript and storage, attaches
 * TvizJavaScriptInterface and installs the chrome and view clients, and isInited records that this
 * ran. Login and cookie events then reload the current page or change its address. onPause
 * detaches the interface and the event registration, onResume restores both, and scroll changes go
 * to an optional callback.
 */
package com.allatia.tviz2x45.web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.allatia.tviz2x45.BuildConfig;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.events.CookiesReadyEvent;
import com.allatia.tviz2x45.events.LoginTokenEvent;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.screens.base.ParentActivity;
import com.allatia.tviz2x45.screens.second_screen.WebViewActivity;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.allatia.tviz2x45.utils.emoji.views.EmojiconTextView;
import com.allatia.tviz2x45.web.model.CoinsRequest;

import de.greenrobot.event.EventBus;

public class ObservableWebView extends WebView {

    /**
     * Loading the javascript: url runs application.externalEvent inside the current page; the
     * interface name is the global by which page script reaches TvizJavaScriptInterface.
     */
    private static final String SHARE_CARD_FUNCTION = "javascript: (application.externalEvent({ event: \"sharecard\" }))",
            JS_INTERFACE_NAME = "_JsInterface";

    /**
     * The app's own pages that this view shows: the card widget, the video list and the shop. Only
     * pages on their hosts stay in the view, which carries the app's JavaScript interface.
     */
    private static final String[] OWN_PAGES = {
            BuildConfig.local("https://widget.appsite.example"),
            BuildConfig.local("https://widget.video-service.example"),
            BuildConfig.local("https://www.shop.example")};

    private OnScrollChangedCallback mOnScrollChangedCallback;

    /**
     * Set only by setActivity(View, FullCard); onResume uses it to decide whether to register for
     * events again.
     */
    private boolean isInited = false;

    /**
     * Kept so that onResume can build a fresh interface with the same button and card.
     */
    private View newTvizButton;
    private FullCard mFullcard;

    /**
     * When null, the view's own Context is cast to ParentActivity instead, so that Context must be
     * one.
     */
    private ParentActivity mActivity = null;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must be called before setActivity(View, FullCard) or onResume for the given activity to
     * reach the JavaScript interface.
     */
    public void setActivity(ParentActivity activity) {
        mActivity = activity;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setActivity(View newTvizButton, FullCard fullcard) {
        this.newTvizButton = newTvizButton;
        mFullcard = fullcard;
        // Registers without checking, unlike onResume, which checks isRegistered first.
        EventBus.getDefault().register(this);

        getSettings().setJavaScriptEnabled(true);

        getSettings().setLoadWithOverviewMode(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setSaveFormData(true);
        getSettings().setUseWideViewPort(false);

        getSettings().setDomStorageEnabled(true);
        getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        getSettings().setAllowContentAccess(true);
        getSettings().setSupportMultipleWindows(true);

        // setMixedContentMode exists only from API 21, hence the version guard.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (mActivity == null) {
            addJavascriptInterface(new TvizJavaScriptInterface((ParentActivity) getContext(), newTvizButton, fullcard), JS_INTERFACE_NAME);
        } else {
            addJavascriptInterface(new TvizJavaScriptInterface(mActivity, newTvizButton, fullcard), JS_INTERFACE_NAME);
        }

        isInited = true;

        // Requests for a new window open the link under the last touch in WebViewActivity and are
        // reported as handled.
        setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, android.os.Message resultMsg) {
                WebView.HitTestResult result = view.getHitTestResult();
                String data = result.getExtra();
                Intent browserIntent = new Intent(getContext(), WebViewActivity.class);
                browserIntent.putExtra("webview_msg_extra", data);
                getContext().startActivity(browserIntent);

                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // A confirm() whose message is not a CoinsRequest in JSON falls back to the
                // default dialog; Gson also yields null for an empty message.
                CoinsRequest request;
                try {
                    request = new Gson().fromJson(message, CoinsRequest.class);
                } catch (JsonSyntaxException e) {
                    request = null;
                }
                if (request == null) {
                    return super.onJsConfirm(view, url, message, result);
                }

                EmojiconTextView confirmText = (EmojiconTextView) LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_emoji_text_layout, null);
                confirmText.setText(request.getMessage());

                // Every way out of the dialog (OK, Cancel or dismissal) settles the JsResult,
                // which the waiting page script needs.
                new MaterialDialog.Builder(getContext())
                        .title(request.title)
                        .customView(confirmText, false)
                        .negativeText(android.R.string.cancel)
                        .positiveText(android.R.string.ok)
                        .onNegative((dialog, which) -> result.cancel())
                        .onPositive((dialog, which) -> result.confirm())
                        .cancelListener(dialog -> result.cancel())
                        .show();

                // Returning true tells the WebView that this dialog settles the result.
                return true;
            }
        });

        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // mailto links become an email intent; without an email app a toast explains the
                // failure.
                if (url.startsWith("mailto:")) {
                    MailTo mt = MailTo.parse(url);
                    Intent i = UtilsMethods.getEmailIntent(view.getContext(), mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
                    try {
                        getContext().startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), R.string.no_email_activity_error_title, Toast.LENGTH_SHORT).show();
                    }
                } else if (Integer.valueOf(android.os.Build.VERSION.SDK) < 19) {
                    // older WebViews: open the link in a separate screen
                    WebView.HitTestResult result = view.getHitTestResult();
                    if (result != null) {
                        // The hit-test extra is the link under the touch, passed on to
                        // WebViewActivity.
                        String data = result.getExtra();
                        Intent browserIntent = new Intent(getContext(), WebViewActivity.class);
                        browserIntent.putExtra("webview_msg_extra", data);
                        getContext().startActivity(browserIntent);
                    }
                } else if (isOwnPage(url)) {
                    // The WebView itself never navigates, since the method always returns true;
                    // own pages are loaded again explicitly here.
                    view.loadUrl(url);
                } else {
                    // Other sites open outside this view and its JavaScript interface.
                    try {
                        // Without an app that handles the url, the link is dropped after logging.
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // True for every url, so each case above fully decides what happens.
                return true;
            }
        });
    }

    public void shareCard() {
        loadUrl(SHARE_CARD_FUNCTION);
    }

    /**
     * Reloads the page once cookies are ready so that it is requested with them.
     */
    public void onEvent(CookiesReadyEvent event) {
        reload();
    }

    /**
     * With a token, the signed user's token is appended as a further query parameter; without one,
     * everything from the first '&' is cut, so "p?id=5&token=abc" becomes "p?id=5", dropping any
     * later parameters too.
     */
    public void onEvent(LoginTokenEvent event) {
        if (event.getToken() != null) {
            // The token goes only to the app's own pages.
            if (isOwnPage(getUrl()))
                loadUrl(getUrl() + "&token=" + TvizApplication.socialController.getSignedUser().getToken());
        } else
            loadUrl(getUrl().contains("&") ? getUrl().substring(0, getUrl().indexOf("&")) : getUrl());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The callback is optional and receives the new and old scroll offsets unchanged.
        if (mOnScrollChangedCallback != null)
            mOnScrollChangedCallback.onScroll(l, t, oldl, oldt);
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching while paused stops page script from reaching the activity until onResume
        // attaches a new interface.
        removeJavascriptInterface(JS_INTERFACE_NAME);
        EventBus.getDefault().unregister(this);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onResume() {
        super.onResume();
        // Only a view that setActivity(View, FullCard) prepared is registered again, and only if
        // it is not registered already.
        if (isInited && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The old interface is removed first so that only the fresh one, built from the stored
        // button and card, stays bound to the name.
        try {
            removeJavascriptInterface(JS_INTERFACE_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mActivity == null) {
            addJavascriptInterface(new TvizJavaScriptInterface((ParentActivity) getContext(), newTvizButton, mFullcard), JS_INTERFACE_NAME);
        } else {
            addJavascriptInterface(new TvizJavaScriptInterface(mActivity, newTvizButton, mFullcard), JS_INTERFACE_NAME);
        }
    }

    public boolean isInited() {
        return isInited;
    }

    /** Whether the url is on the host of one of the app's own pages (OWN_PAGES). */
    private static boolean isOwnPage(String url) {
        // A null url, or one with no host, matches nothing and gives false.
        String host = url == null ? null : Uri.parse(url).getHost();
        for (String page : OWN_PAGES) {
            // Hosts must be equal, so a subdomain of an own page's host does not count as an own
            // page.
            if (host != null && host.equals(Uri.parse(page).getHost())) return true;
        }
        return false;
    }

    /**
     * Receives each scroll change as new left and top offsets followed by the old ones.
     */
    public interface OnScrollChangedCallback {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
