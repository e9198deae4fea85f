/*
 * Plays one HLS stream full-screen from the URL passed as an intent extra and reports playback
 * events to the TNS counter. onCreate builds a SimpleExoPlayer whose adaptive track selector
 * shares one bandwidth meter with the data source factory, attaches it to the view, and calls
 * play(), which prepares a new HlsMediaSource. onPause stops the player, onResume prepares it
 * again and onDestroy releases it. Player callbacks turn ready/paused states, errors and position
 * jumps into TNS PLAY, PAUSE, END and SEEK events, and onStop reports STOP. The system bars stay
 * hidden because immersive flags are set again on resume and 5 seconds after the bars reappear.
 */
package com.allatia.tviz2x45.screens.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveVideoTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.trello.rxlifecycle.components.RxActivity;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.screens.tv.util.AdaptiveMediaSourceEventListener;
import com.allatia.tviz2x45.utils.Constants;

import ru.pelmeria.TNSCounter;
import ru.pelmeria.TNSVideo;
import ru.pelmeria.TNSVideoEvent;

public class VideoPlayerActivity_v2 extends RxActivity {

    /**
     * Intent extra key for the stream URL; onCreate finishes the activity when the extra is
     * missing or empty.
     */
    public static final String EXTRAS_URL = "extras_url";
    private Handler mainHandler;
    private SimpleExoPlayerView mVideoView;
    /**
     * Shared by the track selection factory and the data source factory, so the bandwidth measured
     * while segments load drives the adaptive quality choice.
     */
    private DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    private String url = null;
    private View progress;
    /**
     * TNS tracker for this screen; every event sent to it carries the player's current position.
     */
    private TNSVideo mTnsVideo;

    /**
     * Launches this screen for the given stream URL, stored under EXTRAS_URL.
     */
    public static void start(Activity context, String url) {
        Intent i = new Intent(context, VideoPlayerActivity_v2.class);
        i.putExtra(EXTRAS_URL, url);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        url = getIntent().getStringExtra(EXTRAS_URL);
        // Calling finish() inside onCreate skips onStart through onStop and leads straight to
        // onDestroy, which is why onDestroy checks mVideoView for null.
        if (TextUtils.isEmpty(url)){
            finish();
            return;
        }
        setContentView(R.layout.activity_tv_online_exo);
        mVideoView = (SimpleExoPlayerView) findViewById(R.id.videoView);
        progress = findViewById(R.id.progress);

        mTnsVideo = new TNSVideo(Constants.TNS_CONTENT_ID, Constants.TNS_VIDEO_URL, Constants.TNS_VIDEO_SOURCE);
        // Initial duration; onLoadCompleted overwrites it with the player's duration after each
        // HLS load.
        mTnsVideo.setDuration(36000000L);

        // Create a default SimpleExoPlayer
        mainHandler = new Handler();

        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            // A cleared fullscreen bit means the bars became visible; after 5000 ms the same
            // immersive flags as in onResume are applied again.
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                decorView.postDelayed(() -> {
                    int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                    uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                    uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;

                    decorView.setSystemUiVisibility(uiOptions);
                }, 5000);
            }
        });


        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveVideoTrackSelection.Factory(bandwidthMeter);

        // The selector posts its events on mainHandler, the same handler the HLS source later
        // uses.
        TrackSelector<MappingTrackSelector.MappedTrackInfo> trackSelector =
                new DefaultTrackSelector(mainHandler, videoTrackSelectionFactory);

        // 2. Create a default LoadControl
        LoadControl loadControl = new DefaultLoadControl();
        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(this,  trackSelector, loadControl);

        mVideoView.setPlayer(player);
        // The playback controller hides 2000 ms after it is shown.
        mVideoView.setControlShowDurationMs(2000);
        mVideoView.setUseController(true);

        player.addListener(new ExoPlayer.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Only STATE_READY is reported: with playWhenReady true it counts as PLAY,
                // otherwise as PAUSE, and buffering or ended states send nothing.
                if (playbackState == ExoPlayer.STATE_READY) {
                    if (mVideoView.getPlayer().getPlayWhenReady()) {
                        mTnsVideo.trackEvent(TNSVideoEvent.PLAY, mVideoView.getPlayer().getCurrentPosition());
                    } else {
                        mTnsVideo.trackEvent(TNSVideoEvent.PAUSE, mVideoView.getPlayer().getCurrentPosition());
                    }
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // A playback error is reported to TNS as the end of viewing at the current
                // position.
                mTnsVideo.trackEvent(TNSVideoEvent.END, mVideoView.getPlayer().getCurrentPosition());
            }

            @Override
            public void onPositionDiscontinuity() {
                // Position jumps, such as seeks, are sent as SEEK with the new position.
                mTnsVideo.trackEvent(TNSVideoEvent.SEEK, mVideoView.getPlayer().getCurrentPosition());
            }
        });

        // Set before play() so playback begins as soon as the prepared source is ready.
        player.setPlayWhenReady(true);

        play();
    }

    /**
     * Each call builds a new HLS source and prepares the player with it, restarting the stream; an
     * empty URL does nothing.
     */
    private void play() {
        if (!TextUtils.isEmpty(url)) {

            // Produces DataSource instances through which media data is loaded.
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(this, getString(R.string.app_name)), bandwidthMeter);

            // This is the MediaSource representing the media to be played.
            MediaSource videoSource = new HlsMediaSource(Uri.parse(url), dataSourceFactory, mainHandler,
                    new AdaptiveMediaSourceEventListener() {
                        @Override
                        public void onLoadCompleted(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
                            // Runs for every completed chunk or playlist load: the first hides the
                            // loading indicator, and each one refreshes the TNS duration from the
                            // player.
                            progress.setVisibility(View.GONE);

                            // set duration for tns video
                            mTnsVideo.setDuration(mVideoView.getPlayer().getDuration());
                        }
                    });
            // Prepare the player with the source.
            mVideoView.getPlayer().prepare(videoSource);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stopping drops the prepared source, so onResume has to call play() again to get the
        // stream back.
        mVideoView.getPlayer().stop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        final View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        // onResume also follows onCreate, so on first launch the player is prepared a second time
        // here.
        if(mVideoView.getPlayer() != null) {
            play();
        }
    }

    @Override
    protected void onDestroy() {
        if (mVideoView != null && mVideoView.getPlayer() != null) {
            mVideoView.getPlayer().release();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with TNSCounter.onStop in onStop.
        TNSCounter.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sends STOP with the position at the moment of stopping, then notifies the counter.
        mTnsVideo.trackEvent(TNSVideoEvent.STOP, mVideoView.getPlayer().getCurrentPosition());
        TNSCounter.getInstance().onStop(this);
    }
}
