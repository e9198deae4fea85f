/*
 * Swaps between a page and the full-screen video view that WebView hands over. onShowCustomView
 * keeps the view and its callback, hides the non-video layout and puts the video into the video
 * layout. onHideCustomView undoes those steps and tells WebView the view is gone.
 * isVideoFullscreen, videoView and videoViewCallback are the state the two calls share, and the
 * optional callback hears each switch after the views have changed.
 */
package com.allatia.tviz2x45.screens.video;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Shows a page's full-screen video: the video view goes into the activity's video layout while
 * the rest of the activity is hidden, and comes back out when the page or back ends it. The
 * callback hears of each switch.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private final View activityNonVideoView;
    private final ViewGroup activityVideoView;
    private final View loadingView;
    private final VideoEnabledWebView webView;
    private ToggledFullscreenCallback toggledFullscreenCallback;
    /**
     * True from onShowCustomView until onHideCustomView. It guards the hide so that a call with no
     * video shown does nothing.
     */
    private boolean isVideoFullscreen;
    private View videoView;
    private CustomViewCallback videoViewCallback;

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView, VideoEnabledWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        isVideoFullscreen = true;
        videoView = view;
        videoViewCallback = callback;
        activityNonVideoView.setVisibility(View.INVISIBLE);
        // MATCH_PARENT makes the video fill the whole video layout.
        activityVideoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activityVideoView.setVisibility(View.VISIBLE);
        if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(true);
    }

    @Override
    public void onHideCustomView() {
        // Returning early means removeView and both callbacks run once per show, even if WebView
        // asks to hide again.
        if (!isVideoFullscreen) return;
        isVideoFullscreen = false;
        activityVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.removeView(videoView);
        activityNonVideoView.setVisibility(View.VISIBLE);
        // onCustomViewHidden tells WebView its view was taken down. Both references are then
        // dropped so the next show starts clear.
        if (videoViewCallback != null) videoViewCallback.onCustomViewHidden();
        videoView = null;
        videoViewCallback = null;
        if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(false);
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Without a loading view, WebChromeClient's default is used. The given view is made
        // visible each time WebView asks for it, and this class never hides it again.
        if (loadingView == null) return super.getVideoLoadingProgressView();
        loadingView.setVisibility(View.VISIBLE);
        return loadingView;
    }
}
