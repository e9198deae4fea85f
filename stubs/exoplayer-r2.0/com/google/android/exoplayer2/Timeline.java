/*
 * Stand-in for ExoPlayer r2.0.x (com.google.android.exoplayer:exoplayer r2.0.4, not served by the registries):
 * small working replacement written from its callers (TvOnlineActivity, VideoPlayerActivity_v2).
 */
package com.google.android.exoplayer2;

/** One window of the given duration (C.TIME_UNSET for a live stream). */
public final class Timeline {
    private final long durationMs;

    public Timeline(long durationMs) {
        this.durationMs = durationMs;
    }

    public long getDurationMs() {
        return durationMs;
    }
}
