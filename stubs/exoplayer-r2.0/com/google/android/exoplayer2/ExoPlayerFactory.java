/*
 * Stand-in for ExoPlayer r2.0.x (com.google.android.exoplayer:exoplayer r2.0.4, not served by the registries):
 * small working replacement written from its callers (TvOnlineActivity, VideoPlayerActivity_v2).
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector<?> trackSelector, LoadControl loadControl) {
        return new SimpleExoPlayer(context, trackSelector, loadControl);
    }
}
