/*
 * Full-screen player that loads a video page URL from its launch intent into a
 * VideoEnabledWebView. The chrome client swaps the page for a video layout when playback goes full
 * screen, and the callback toggles window flags to match. The system bars are hidden on resume and
 * hidden again 5 seconds after they reappear. A NoInternetService runs only while the activity is
 * resumed, and the same audio focus listener is used to request focus in onPause and to abandon it
 * in onDestroy.
 */
package com.allatia.tviz2x45.screens.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.no_internet.NoInternetService;

public class VideoPlayerActivity extends Activity {

    /**
     * Intent extra key under which callers pass the page URL.
     */
    public static final String EXTRAS_URL = "extras_url";
    private VideoEnabledWebView webView;
    /**
     * Does nothing on focus changes; it exists because requestAudioFocus and abandonAudioFocus
     * need the same listener object.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {

        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        webView = (VideoEnabledWebView) findViewById(R.id.webView);
        if (Build.VERSION.SDK_INT >= 17) {
            // Video must be started by a tap rather than autoplay; the setting exists only from
            // API 17.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
        }
        final View nonVideoLayout = findViewById(R.id.nonVideoLayout);
        final ViewGroup videoLayout = (ViewGroup) findViewById(R.id.videoLayout);
        final View loadingView=getLayoutInflater().inflate(R.layout.progress,null);

        // The chrome client gets both layouts, a loading view and the web view so it can switch
        // between page and full-screen video; progress updates are ignored.
        VideoEnabledWebChromeClient webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, webView){
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        };
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback()
        {
            @Override
            public void toggledFullscreen(boolean fullscreen)
            {
                if (fullscreen)
                {
                    // Entering full screen hides the status bar and keeps the screen on; the else
                    // branch clears both flags again.
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    // SYSTEM_UI_FLAG_LOW_PROFILE, which dims the system bars, exists only from API
                    // 14.
                    if (android.os.Build.VERSION.SDK_INT >= 14)
                    {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                }
                else
                {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    if (android.os.Build.VERSION.SDK_INT >= 14)
                    {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }

            }
        });
        webView.setWebChromeClient(webChromeClient);

        // getExtras must not be null here; a null or empty URL closes the activity before anything
        // loads.
        String url = getIntent().getExtras().getString(EXTRAS_URL);
        if(TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        if(!TextUtils.isEmpty(Model.get.getAdId())) {
            if(url.contains("?")){
                url = url + "&advertiser_id=" + Model.get.getAdId();
            }
            else {
                url = url + "?advertiser_id=" + Model.get.getAdId();
            }
        }
        webView.loadUrl(url);


        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener
                (new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // Note that system bars will only be "visible" if none of the
                        // LOW_PROFILE, HIDE_NAVIGATION, or FULLSCREEN flags are set.
                        if ((visibility  & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            // Each time the bars become visible, another runnable is posted to
                            // hide the navigation and status bars again after 5000 ms.
                            decorView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int uiOptions =  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                            | View.SYSTEM_UI_FLAG_FULLSCREEN;
                                    decorView.setSystemUiVisibility(uiOptions);
                                }
                            }, 5000);

                        }
                    }
                });

    }



    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the service started in onResume, so it runs only while the player is in front.
        stopService(new Intent(this, NoInternetService.class));
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        // The null check covers calls after onDestroy has cleared the field.
        if(webView != null) {
            webView.onPause();
            webView.stopLoading();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        startService(new Intent(this, NoInternetService.class));
        // Hides the navigation and status bars every time the activity comes back to the front.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(audioFocusListener);
        if (webView != null) {
            // Child views are removed before destroy; any exception or error from destroy is
            // swallowed so teardown finishes and the field is cleared.
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Exception ignored) {
            } catch (Throwable ignored) {
            }

        }
        webView = null;
    }



    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
}
