/*
 * Stand-in for ExoPlayer r2.0.x (com.google.android.exoplayer:exoplayer r2.0.4, not served by the registries):
 * small working replacement written from its callers (TvOnlineActivity, VideoPlayerActivity_v2).
 */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Loads the HLS playlist on a thread of its own. A playlist that does not start with #EXTM3U is an
 * error; its duration is the sum of the #EXTINF segments when it ends with #EXT-X-ENDLIST, and
 * unset (live) otherwise.
 */
public final class HlsMediaSource implements MediaSource {

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final Handler eventHandler;
    private final AdaptiveMediaSourceEventListener eventListener;
    private volatile boolean released;

    public HlsMediaSource(Uri uri, DataSource.Factory dataSourceFactory, Handler eventHandler, AdaptiveMediaSourceEventListener eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public void prepareSource(final Listener listener) {
        released = false;
        // The playlist is fetched once on a plain thread and never reloaded, so a live stream's
        // timeline is not refreshed, unlike ExoPlayer, which keeps reloading live playlists.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final DataSpec dataSpec = new DataSpec(uri);
                final long start = SystemClock.elapsedRealtime();
                DataSource dataSource = dataSourceFactory.createDataSource();
                try {
                    dataSource.open(dataSpec);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = dataSource.read(buffer, 0, buffer.length)) != -1; ) out.write(buffer, 0, n);
                    final String playlist = out.toString("UTF-8");
                    if (!playlist.trim().startsWith("#EXTM3U")) throw new IOException("Not an HLS playlist: " + uri);
                    final long bytes = out.size();
                    if (released) return;
                    if (eventHandler != null && eventListener != null) {
                        eventHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                long now = SystemClock.elapsedRealtime();
                                eventListener.onLoadCompleted(dataSpec, C.DATA_TYPE_MANIFEST, C.TRACK_TYPE_UNKNOWN, null, 0, null, 0, 0, now, now - start, bytes);
                            }
                        });
                    }
                    listener.onSourceInfoRefreshed(HlsMediaSource.this, new Timeline(duration(playlist)), playlist);
                } catch (IOException e) {
                    if (!released) listener.onSourceError(HlsMediaSource.this, e);
                } finally {
                    try {
                        dataSource.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }, "HlsMediaSource").start();
    }

    @Override
    public void releaseSource() {
        // Only a flag is set here: a load already running goes on, and its result is dropped,
        // unlike ExoPlayer, which releases its loader.
        released = true;
    }

    private static long duration(String playlist) {
        if (!playlist.contains("#EXT-X-ENDLIST")) return C.TIME_UNSET;
        double seconds = 0;
        for (String line : playlist.split("\n")) {
            line = line.trim();
            if (line.toUpperCase(Locale.US).startsWith("#EXTINF:")) {
                String value = line.substring(8);
                int comma = value.indexOf(',');
                seconds += Double.parseDouble(comma < 0 ? value : value.substring(0, comma));
            }
        }
        return (long) (seconds * 1000);
    }
}
