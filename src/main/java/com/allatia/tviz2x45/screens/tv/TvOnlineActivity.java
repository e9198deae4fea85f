/*
 * Plays one live HLS channel stream full-screen with ExoPlayer, once the user is authorised.
 * start() either launches the screen with a channel id or runs login first and retries. onCreate
 * checks the id, requests the stream answer from Api on a background thread and builds the player
 * at once. initVideoView then shows an error dialog or stores the url and calls play(), which
 * prepares an HlsMediaSource. The stored url and the view's player are shared with the lifecycle
 * callbacks: onPause stops, onResume prepares again, onDestroy releases, and player and lifecycle
 * events are reported to mTnsVideo.
 */
package com.allatia.tviz2x45.screens.tv;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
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
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.api.social.ControllerCallback;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.screens.tv.model.ServerAnswer;
import com.allatia.tviz2x45.screens.tv.util.AdaptiveMediaSourceEventListener;
import com.allatia.tviz2x45.utils.Constants;

import ru.pelmeria.TNSCounter;
import ru.pelmeria.TNSVideo;
import ru.pelmeria.TNSVideoEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TvOnlineActivity extends RxActivity {

  public static final String EXT_CHANNEL_ID = "ext_channel_id";

  /**
   * An unauthorised user goes through login first, and on success start runs again with the same
   * arguments, now taking the authorised branch; a login error does nothing, so the screen is not
   * opened.
   */
  public static void start(final Activity context, int channelId) {
    if (TvizApplication.socialController.isAuthorised()) {
      Intent intent = new Intent(context, TvOnlineActivity.class);
      intent.putExtra(EXT_CHANNEL_ID, channelId);
      context.startActivity(intent);
    } else {
      TvizApplication.socialController.login(context, new ControllerCallback() {
        @Override
        public void onSuccess(String access_token) {
          start(context, channelId);
        }

        @Override
        public void onError(String message) {

        }
      });
    }
  }

  private SimpleExoPlayerView mVideoView;

  private Handler mainHandler;
  /**
   * Shared by the adaptive track selection factory and the data source factory in play(), so
   * bandwidth measured while loading segments drives which video track is chosen.
   */
  private DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

  private View progress;

  private TNSVideo mTnsVideo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A missing extra yields 0, which, like any negative id, closes the activity before a layout
    // is set.
    int channelId = getIntent().getIntExtra(EXT_CHANNEL_ID, 0);
    if (channelId <= 0) {
      finish();
    } else {

      setContentView(R.layout.activity_tv_online_exo);
      mVideoView = (SimpleExoPlayerView) findViewById(R.id.videoView);
      progress = findViewById(R.id.progress);

      mTnsVideo = new TNSVideo("MatchTV", Constants.TNS_VIDEO_URL, "NST");
      // 1000*60*60*10 = 36,000,000 ms, ten hours; onLoadCompleted in play() overwrites it with the
      // player's reported duration.
      mTnsVideo.setDuration(1000*60*60*10);

      Observable<ServerAnswer> observable = Api.get.getChannelStream(channelId);
      if (observable == null) {
        finish();
      } else {

        // Created on the main thread, so it posts to the main looper; the track selector and the
        // media source deliver their events through it.
        mainHandler = new Handler();


        // bindToLifecycle ties the subscription to this activity's lifecycle. The request runs on
        // a new thread and the answer is delivered on the main thread because initVideoView
        // touches views and the player. Since that delivery is posted to the main thread, it
        // cannot run before onCreate returns, so the player built below already exists when play()
        // is reached.
        observable
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::initVideoView
            );


        // Hide the system bars again 5 seconds after they become visible
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
          // Runs when the bars reappear (fullscreen flag cleared) and applies the same flags as
          // onResume after 5000 ms.
          if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            decorView.postDelayed(() -> {
              int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                  | View.SYSTEM_UI_FLAG_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

              decorView.setSystemUiVisibility(uiOptions);
            }, 5000);
          }
        });


        // Create the player
        TrackSelection.Factory videoTrackSelectionFactory =
            new AdaptiveVideoTrackSelection.Factory(bandwidthMeter);
        TrackSelector<MappingTrackSelector.MappedTrackInfo> trackSelector =
            new DefaultTrackSelector(mainHandler, videoTrackSelectionFactory);
        LoadControl loadControl = new DefaultLoadControl();
        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
        mVideoView.setPlayer(player);
        mVideoView.setControlShowDurationMs(2000);
        // The view shows no playback controls; the user only watches.
        mVideoView.setUseController(false);
        player.addListener(new ExoPlayer.EventListener() {
          @Override
          public void onTimelineChanged(Timeline timeline, Object manifest) {

          }

          @Override
          public void onLoadingChanged(boolean isLoading) {

          }

          @Override
          public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Only the READY state is reported: PLAY when playWhenReady is true, PAUSE otherwise.
            // Buffering and ended states send nothing.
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
            // A playback error is reported as the END of the video.
            mTnsVideo.trackEvent(TNSVideoEvent.END, mVideoView.getPlayer().getCurrentPosition());
          }

          @Override
          public void onPositionDiscontinuity() {
            mTnsVideo.trackEvent(TNSVideoEvent.SEEK, mVideoView.getPlayer().getCurrentPosition());
          }
        });
        // Playback begins as soon as play() prepares a source.
        player.setPlayWhenReady(true);
      }
    }
  }

  /**
   * A null answer closes the screen; an answer with an error shows a dialog whose positive button
   * closes it; an empty url closes it; otherwise the url is kept and played.
   */
  private void initVideoView(ServerAnswer serverAnswer) {
    if (serverAnswer == null) {
      finish();
    } else {
      if (serverAnswer.error != null) {
        new MaterialDialog.Builder(this)
            .theme(Theme.LIGHT)
            .title("Внимание")
            .content(serverAnswer.error.error.getMessage())
            .positiveText("Ок")
            .callback(new MaterialDialog.ButtonCallback() {
              @Override
              public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                finish();
              }
            })
            .build().show();
        return;
      }
      if (TextUtils.isEmpty(serverAnswer.url)) {
        finish();
      } else {
        // Kept in a field so onResume can prepare the stream again after onPause stopped it.
        url = serverAnswer.url;
        play();
      }
    }
  }

  private String url = null;

  /**
   * Builds a new data source and HLS source on each call; does nothing until a url has arrived.
   * The user agent is made from the app name.
   */
  private void play() {
    if (!TextUtils.isEmpty(url)) {
      DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)), bandwidthMeter);
      MediaSource videoSource = new HlsMediaSource(Uri.parse(url), dataSourceFactory, mainHandler, new AdaptiveMediaSourceEventListener() {
        @Override
        public void onLoadCompleted(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
          // Runs after every completed load, not only the first, so the spinner is hidden and the
          // duration refreshed each time.
          progress.setVisibility(View.GONE);

          mTnsVideo.setDuration(mVideoView.getPlayer().getDuration());
        }
      });
      // Preparing with a new source replaces whatever the player held before.
      mVideoView.getPlayer().prepare(videoSource);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Stopping drops the loaded stream; onResume prepares it again from the stored url.
    mVideoView.getPlayer().stop();
  }

  @Override
  protected void onResume() {
    super.onResume();
    final View decorView = getWindow().getDecorView();
    int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        | View.SYSTEM_UI_FLAG_FULLSCREEN
        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    decorView.setSystemUiVisibility(uiOptions);

    // On the first resume the url is usually still null, so play() does nothing and initVideoView
    // starts playback later; after a pause it reloads the same url.
    if (mVideoView.getPlayer() != null)
      play();
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Both checks are needed because onCreate can finish early with neither the view nor the
    // player set.
    if (mVideoView != null && mVideoView.getPlayer() != null) {
      mVideoView.getPlayer().release();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();

    // Paired with the onStop call to TNSCounter below.
    TNSCounter.getInstance().onStart(this);
  }

  @Override
  protected void onStop() {
    super.onStop();

    // Reports STOP with the current position before the counter is told the activity stopped.
    mTnsVideo.trackEvent(TNSVideoEvent.STOP, mVideoView.getPlayer().getCurrentPosition());

    TNSCounter.getInstance().onStop(this);
  }
}
