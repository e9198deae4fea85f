/*
 * Configures a WebView for scripted pages and forwards page start, finish, error and URL-override
 * events to replaceable lambdas. The client set in init reads the listener fields at each event,
 * so setters take effect whenever they are called. After an error, the next page-finished event is
 * swallowed once instead of reported. installWebViewClient swaps in a client that adds no
 * overrides, after which none of these listeners is called.
 */
package com.allatia.tviz2x45.presentation.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

@SuppressLint("SetJavaScriptEnabled")
class MatchTvWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Each listener defaults to a no-op. The URL override default of false lets the WebView load
     * every URL itself.
     */
    private var errorReceivedListener: (WebView, WebResourceRequest, WebResourceError) -> Unit =
        { _, _, _ -> }

    private var pageFinishedListener: (WebView?, String?) -> Unit = { _, _ -> }

    private var pageStartedListener: (WebView?, String?, Bitmap?) -> Unit = { _, _, _ -> }

    /**
     * Returning true from this listener stops the WebView from loading that URL.
     */
    private var shouldOverrideUrlLoadingListener: (WebView, Uri) -> Boolean = { _, _ -> false }

    init {
        // Focus in touch mode lets page content such as text fields take keyboard input.
        this.isFocusable = true
        this.isFocusableInTouchMode = true

        this.settings.apply {
            javaScriptEnabled = true

            useWideViewPort = true
            // enabling loading zoom out page
            loadWithOverviewMode = true

            builtInZoomControls = false
            setJavaScriptCanOpenWindowsAutomatically(true)
            allowFileAccess = true

            domStorageEnabled = true
        }

        // Clearing the cache, including disk files, and the history makes each new instance start
        // without earlier pages.
        clearCache(true)
        clearHistory()

        setWebViewClient(object : WebViewClient() {
            private var errorOccurred = false

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // onReceivedError sets the flag, so the following finish is skipped and the flag
                // is reset, letting the next load report normally.
                if (!errorOccurred) {
                    pageFinishedListener(view, url)
                } else {
                    errorOccurred = false
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pageStartedListener(view, url, favicon)
            }

            override fun onReceivedError(
                view: WebView, request: WebResourceRequest, error: WebResourceError
            ) {
                errorOccurred = true
                errorReceivedListener(view, request, error)
            }

            @Suppress("deprecation", "OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Older platform versions call this overload with a string. Parsing it to a Uri
                // lets both overloads share one listener.
                return shouldOverrideUrlLoadingListener(view, Uri.parse(url))
            }

            override fun shouldOverrideUrlLoading(
                view: WebView, request: WebResourceRequest
            ): Boolean {
                return shouldOverrideUrlLoadingListener(view, request.url)
            }
        })
    }

    fun installWebViewClient() {
        setWebViewClient(WebClient())
    }

    fun setOnErrorReceivedListener(listener: (WebView, WebResourceRequest, WebResourceError) -> Unit) {
        errorReceivedListener = listener
    }

    fun setOnPageFinishedListener(listener: (WebView?, String?) -> Unit) {
        pageFinishedListener = listener
    }

    fun setOnPageStartedListener(listener: (WebView?, String?, Bitmap?) -> Unit) {
        pageStartedListener = listener
    }

    fun setShouldOverrideUrlLoadingListener(listener: (WebView, Uri) -> Boolean) {
        shouldOverrideUrlLoadingListener = listener
    }

    private class WebClient : WebViewClient()
}
