/*
 * Extends VideoView so that playback control calls and player callbacks are also recorded as video
 * statistics events through one TNSVideo. Control methods track events around their base calls.
 * The listeners installed in the constructor track first and then forward to caller listeners
 * stored by the overridden setters. The seek-complete handler is attached to the MediaPlayer when
 * it is prepared. suspend saves the position so that a later stopPlayback can still report where
 * playback was.
 */
package ru.pelmeria;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Suppresses lint's API-level check for the whole class.
 */
@SuppressLint("NewApi")
public class TNSVideoView extends VideoView {
    /**
     * Never replaced, so all events from this view share one generated video id.
     */
    private TNSVideo videoStat = new TNSVideo();
    /**
     * Position in milliseconds saved by suspend and cleared by resume; 0 means no suspended
     * position is held.
     */
    private long timeBeforeSuspend;

    private MediaPlayer.OnPreparedListener onPrepairedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnErrorListener onErrorListener;
    private MediaPlayer.OnInfoListener onInfoListener;

    public TNSVideoView(Context context) {
        this(context, null);
    }

    public TNSVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TNSVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // VideoView offers no seek-complete setter, so the handler is attached to the
                // MediaPlayer passed in here, and it is re-attached each time onPrepared runs.
                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mediaPlayer) {
                        // A seek made while paused does not resume playback.
                        if (isPlaying()) videoStat.trackEvent(TNSVideoEvent.PLAY, getCurrentPosition());
                    }
                });
                // Duration is only known once the player is prepared; events tracked before this
                // carry 0.
                videoStat.setDuration(getDuration());
                if (onPrepairedListener != null) onPrepairedListener.onPrepared(mediaPlayer);
            }
        });

        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                videoStat.trackEvent(TNSVideoEvent.END, getCurrentPosition());
                if (onCompletionListener != null) onCompletionListener.onCompletion(mediaPlayer);
            }
        });

        super.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Errors are tracked as END. Returning false when there is no caller listener, or
                // when it declines the error, lets VideoView report the error to the user itself.
                videoStat.trackEvent(TNSVideoEvent.END, getCurrentPosition());
                return onErrorListener != null && onErrorListener.onError(mediaPlayer, what, extra);
            }
        });

        super.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                // BUFFERING is tracked at buffering start and PLAY at buffering end, so a stall
                // appears as a BUFFERING-then-PLAY pair; other codes are only forwarded.
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        videoStat.trackEvent(TNSVideoEvent.BUFFERING, getCurrentPosition());
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        videoStat.trackEvent(TNSVideoEvent.PLAY, getCurrentPosition());
                        break;
                    default:
                        break;
                }
                return onInfoListener != null && onInfoListener.onInfo(mediaPlayer, what, extra);
            }
        });
    }

    public void setContentId(String contentId) {
        this.videoStat.setContentId(contentId);
    }

    public void setVideoSource(String videoSource) {
        this.videoStat.setVideoSource(videoSource);
    }

    @Override public void setVideoPath(String path) {
        super.setVideoPath(path);
        // Recorded after the base call, so a path that makes it throw is not recorded.
        this.videoStat.setUrl(path);
    }

    @Override public void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
        this.videoStat.setUrl(uri.toString());
    }

    @Override public void seekTo(int msec) {
        // SEEK carries the position being left; PLAY at the new position follows from the
        // seek-complete handler if playback continues.
        videoStat.trackEvent(TNSVideoEvent.SEEK, getCurrentPosition());
        super.seekTo(msec);
    }

    @Override public void start() {
        super.start();
        videoStat.trackEvent(TNSVideoEvent.PLAY, getCurrentPosition());
    }

    @Override public void suspend() {
        // PAUSE is tracked before suspending, while the player still reports a real position; that
        // position is also saved, so suspending at 42000 ms stores 42000 for stopPlayback.
        videoStat.trackEvent(TNSVideoEvent.PAUSE, getCurrentPosition());
        timeBeforeSuspend = getCurrentPosition();
        super.suspend();
    }

    @Override public void stopPlayback() {
        // After suspend() the player reports 0, so fall back to the position saved then
        long position = (getCurrentPosition() == 0) ? timeBeforeSuspend: getCurrentPosition();
        videoStat.trackEvent(TNSVideoEvent.STOP, position);
        super.stopPlayback();
    }

    @Override public void resume() {
        super.resume();
        // Clearing the saved position after resume keeps a later stopPlayback that sees position 0
        // from reporting the old suspend point.
        timeBeforeSuspend = 0;
        videoStat.trackEvent(TNSVideoEvent.PLAY, getCurrentPosition());
    }

    @Override public void pause() {
        // Tracked before the base pause, whereas start tracks PLAY after its base call.
        videoStat.trackEvent(TNSVideoEvent.PAUSE, getCurrentPosition());
        super.pause();
    }

    @Override public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        // Only stores the listener; the internal listener set in the constructor calls it after
        // tracking, and null stops the forwarding.
        this.onPrepairedListener = l;
    }

    @Override public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        this.onCompletionListener = l;
    }

    @Override public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        this.onErrorListener = l;
    }

    @Override public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        this.onInfoListener = l;
    }
}
