/*
 * Extends Android's MediaPlayer so that playback actions and player callbacks also produce video
 * statistics events. The control methods seekTo, start, stop and pause, and the internal listeners
 * registered in the constructor, each call trackEvent on one TNSVideo with the current position in
 * milliseconds. The setDataSource overloads, setContentId and setVideoSource fill in the metadata
 * that is copied into each event. The public setOn...Listener overrides only store the caller's
 * listener; the constructor's own listeners stay registered on the base player, track first, and
 * then forward to those fields.
 */
package ru.pelmeria;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

public class TNSMediaPlayer extends MediaPlayer {
    /**
     * One TNSVideo per player that is never replaced, so every event from this instance shares its
     * generated id even after the data source changes; metadata set later affects only events
     * tracked after that.
     */
    private TNSVideo videoStat = new TNSVideo();

    /**
     * Caller-supplied listeners, set through the overridden setters below; each may be null, in
     * which case the internal callback only tracks and, where it must return a boolean, returns
     * false.
     */
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnPreparedListener onPrepairedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    public TNSMediaPlayer() {
        super();
        // The base-class setters are called directly so the tracking listeners land on the real
        // player; the overridden setters of this class never reach the base player.
        super.setOnSeekCompleteListener(new OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mediaPlayer) {
                // This fires after the seek lands, so PLAY carries the new position. A seek made
                // while paused does not resume playback, so PLAY is sent only while playing.
                if (isPlaying()) videoStat.trackEvent(TNSVideoEvent.PLAY, getCurrentPosition());
                if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(mediaPlayer);
            }
        });

        super.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Duration is only known once the player is prepared, so events tracked before
                // this carry the TNSVideo default of 0.
                videoStat.setDuration(getDuration());
                if (onPrepairedListener != null) onPrepairedListener.onPrepared(mediaPlayer);
            }
        });

        super.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                videoStat.trackEvent(TNSVideoEvent.END, getCurrentPosition());
                if (onCompletionListener != null) onCompletionListener.onCompletion(mediaPlayer);
            }
        });

        super.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // An error is also tracked as END. Returning false, which happens when no listener
                // is set or the listener declines the error, makes MediaPlayer call the completion
                // callback as well, so END is then tracked a second time.
                videoStat.trackEvent(TNSVideoEvent.END, getCurrentPosition());
                return onErrorListener != null && onErrorListener.onError(mediaPlayer, what, extra);
            }
        });

        super.setOnInfoListener(new OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                // Buffering start is tracked as BUFFERING and buffering end as PLAY, so a stall
                // appears as a BUFFERING-then-PLAY pair at the stall position; other info codes
                // are only forwarded.
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        videoStat.trackEvent(TNSVideoEvent.BUFFERING, getCurrentPosition());
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        videoStat.trackEvent(TNSVideoEvent.PLAY, getCurrentPosition());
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

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        super.setDataSource(context, uri);
        // The URL is recorded only after the base call returns, so a source that makes the player
        // throw is never recorded.
        this.videoStat.setUrl(uri.toString());
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        super.setDataSource(context, uri, headers);
        this.videoStat.setUrl(uri.toString());
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        super.setDataSource(path);
        this.videoStat.setUrl(path);
    }

    @Override
    public void setDataSource(FileDescriptor fd) throws IOException, IllegalArgumentException, IllegalStateException {
        super.setDataSource(fd);
        // A file descriptor carries no path, so the URL is reset to the empty string, which also
        // clears a URL left by an earlier source on this player.
        this.videoStat.setUrl("");
    }

    @Override
    public void setDataSource(FileDescriptor fd, long offset, long length) throws IOException, IllegalArgumentException, IllegalStateException {
        super.setDataSource(fd, offset, length);
        this.videoStat.setUrl("");
    }

    @Override
    public void seekTo(int msec) throws IllegalStateException {
        // SEEK is tracked before the seek, with the position being left; for example, seeking from
        // 10000 to 60000 while playing gives SEEK at 10000, then PLAY at about 60000 from the
        // seek-complete handler.
        videoStat.trackEvent(TNSVideoEvent.SEEK, getCurrentPosition());
        super.seekTo(msec);
    }

    @Override
    public void start() throws IllegalStateException {
        // The base call runs first, so PLAY is tracked only if start does not throw
        // IllegalStateException.
        super.start();
        videoStat.trackEvent(TNSVideoEvent.PLAY, getCurrentPosition());
    }

    @Override
    public void stop() throws IllegalStateException {
        // STOP is tracked before the base stop, using the position reached before stopping.
        videoStat.trackEvent(TNSVideoEvent.STOP, getCurrentPosition());
        super.stop();
    }

    @Override
    public void pause() throws IllegalStateException {
        // Tracked only after the base pause succeeds, like start.
        super.pause();
        videoStat.trackEvent(TNSVideoEvent.PAUSE, getCurrentPosition());
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        // Only stores the listener; the tracking listener registered in the constructor stays in
        // place and calls this one after recording its event, and passing null just stops the
        // forwarding.
        this.onSeekCompleteListener = listener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPrepairedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }
}
