/*
 * A WebView subclass that sets up its settings and clients through one of two methods, init or
 * setActivity, and reports page events to an optional OnLoad listener and scroll changes to an
 * optional OnScrollChangedCallback. Both setup methods install a WebViewClient that loads every
 * followed link inside this same view and calls OnLoad.onLoad, then OnLoad.onFinish when a page
 * ends. They differ in viewport, zoom and chrome client. A caller must run one of them before
 * loading content so the listener hooks are in place. On pause and on resume the view removes its
 * named JavaScript interface.
 */
package ru.zenrovik.android.web;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.zenrovik.android.shop.ui.web.SampleWebChromeClient;

public class InnerWebView extends WebView{

    /**
     * Set only by setActivity; init leaves it false, so isInited tells which setup path has run.
     */
    private boolean isInited = false;

    /**
     * May be null, and each callback checks for null before calling it; it is read when an event
     * fires, so setting it after setup still takes effect.
     */
    private OnLoad onLoad;
    public InnerWebView(Context context) {
        super(context);
    }

    public InnerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private static final String TAG = "InnerWebView";

    private OnScrollChangedCallback mOnScrollChangedCallback;

    private static final String SHARE_CARD_FUNCTION = "javascript: (application.externalEvent({ event: \"sharecard\" }))";
    /**
     * Name of the JavaScript interface that onPause and onResume remove.
     */
    private static final String JS_INTERFACE_NAME = "_JsInterface";

    public void init(){
        getSettings().setJavaScriptEnabled(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setSaveFormData(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setAllowContentAccess(true);
        getSettings().setSupportMultipleWindows(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(false);
        getSettings().setSupportZoom(true);
        // Mixed-content mode exists only from API 21 (Lollipop), so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                if(onLoad!=null){
                    onLoad.onFinish();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "shouldOverrideUrlLoading url = " + url);
                view.loadUrl(url);
                if(onLoad!=null){
                    onLoad.onLoad();
                }
                return true;
            }
        });
        setWebChromeClient(new SampleWebChromeClient());
    }


    public void setActivity(){
        getSettings().setJavaScriptEnabled(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setSaveFormData(true);
        // Unlike init, the wide viewport stays off here and zoom settings are left at their
        // defaults.
        getSettings().setUseWideViewPort(false);
        getSettings().setDomStorageEnabled(true);
        getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setAllowContentAccess(true);
        getSettings().setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        isInited = true;
        setWebChromeClient(new WebChromeClient()
        {
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                result.cancel();
                return true;
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView.HitTestResult result = view.getHitTestResult();
                String data = result.getExtra();
                return true;
            }

        });
        setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                if(onLoad!=null){
                    onLoad.onFinish();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "shouldOverrideUrlLoading url = " + url);
                view.loadUrl(url);
                if(onLoad!=null){
                    onLoad.onLoad();
                }
                return true;
            }

        });
    }

    /**
     * After the base class updates, forwards every scroll change, with new and old positions in
     * pixels, to the callback if one is set.
     */
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (mOnScrollChangedCallback != null)
            mOnScrollChangedCallback.onScroll(l, t, oldl, oldt);
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    public void setOnScrollChangedCallback(
            final OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    public static interface OnScrollChangedCallback {
        public void onScroll(int l, int t, int oldl, int oldt);
    }

    /**
     * Called when the WebView is paused due to the application or Activity
     * being paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.removeJavascriptInterface(JS_INTERFACE_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from removing the interface is printed instead of breaking resume.
        try {
            this.removeJavascriptInterface(JS_INTERFACE_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isInited() {
        return isInited;
    }

    public OnLoad getOnLoad() {
        return onLoad;
    }

    public void setOnLoad(OnLoad onLoad) {
        this.onLoad = onLoad;
    }

    public interface OnLoad{
        void onFinish();
        void onLoad();
    }

}
