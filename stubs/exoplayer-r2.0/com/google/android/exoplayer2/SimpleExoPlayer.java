/*
 * Stand-in for ExoPlayer r2.0.x (com.google.android.exoplayer:exoplayer r2.0.4, not served by the registries):
 * small working replacement written from its callers (TvOnlineActivity, VideoPlayerActivity_v2).
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Plays by the clock: prepare() has the source load its media (for HLS, the playlist), then the
 * player is READY and its position runs while it plays. Listeners hear of every change on the
 * thread that made the player.
 */
public class SimpleExoPlayer implements ExoPlayer, MediaSource.Listener {

    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private MediaSource source;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long durationMs = C.TIME_UNSET;
    private long positionMs;
    private long playingSince = -1;

    /**
     * The context, track selector and load control are all ignored in this stub, while ExoPlayer
     * builds its renderers, track selection and loading from them.
     */
    SimpleExoPlayer(Context context, TrackSelector<?> trackSelector, LoadControl loadControl) {
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        if (source != null) source.releaseSource();
        source = mediaSource;
        positionMs = 0;
        playingSince = -1;
        setState(STATE_BUFFERING);
        for (EventListener l : listeners) l.onLoadingChanged(true);
        mediaSource.prepareSource(this);
    }

    @Override
    public void onSourceInfoRefreshed(final MediaSource from, final Timeline timeline, final Object manifest) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (from != source) return;
                durationMs = timeline.getDurationMs();
                for (EventListener l : listeners) l.onLoadingChanged(false);
                for (EventListener l : listeners) l.onTimelineChanged(timeline, manifest);
                setState(STATE_READY);
            }
        });
    }

    @Override
    public void onSourceError(final MediaSource from, final IOException error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (from != source) return;
                for (EventListener l : listeners) l.onLoadingChanged(false);
                setState(STATE_IDLE);
                ExoPlaybackException e = ExoPlaybackException.createForSource(error);
                for (EventListener l : listeners) l.onPlayerError(e);
            }
        });
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        positionMs = getCurrentPosition();
        this.playWhenReady = playWhenReady;
        updateClock();
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void stop() {
        positionMs = getCurrentPosition();
        if (source != null) source.releaseSource();
        source = null;
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
        stop();
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public long getCurrentPosition() {
        long position = playingSince < 0 ? positionMs : positionMs + SystemClock.elapsedRealtime() - playingSince;
        // The position stops at the duration, but this stub never moves the state to STATE_ENDED,
        // whereas ExoPlayer does so when playback reaches the end.
        return durationMs > 0 ? Math.min(position, durationMs) : position;
    }

    private void setState(int newState) {
        positionMs = getCurrentPosition();
        state = newState;
        updateClock();
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }

    private void updateClock() {
        playingSince = playWhenReady && state == STATE_READY ? SystemClock.elapsedRealtime() : -1;
    }
}
