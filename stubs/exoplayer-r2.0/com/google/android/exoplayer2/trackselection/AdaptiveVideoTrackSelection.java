/*
 * Stand-in for ExoPlayer r2.0.x (com.google.android.exoplayer:exoplayer r2.0.4, not served by the registries):
 * small working replacement written from its callers (TvOnlineActivity, VideoPlayerActivity_v2).
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class AdaptiveVideoTrackSelection implements TrackSelection {

    public static final class Factory implements TrackSelection.Factory {
        private final BandwidthMeter bandwidthMeter;

        public Factory(BandwidthMeter bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }
    }
}
