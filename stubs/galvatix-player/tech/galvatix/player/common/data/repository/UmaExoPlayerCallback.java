// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
// Java, as UmaExoPlayer reads getTrackCount() as the property trackCount.
package tech.galvatix.player.common.data.repository;

import androidx.annotation.Nullable;

/** What UmaExoPlayer tells its listener and answers it. */
public interface UmaExoPlayerCallback {
    int getTrackCount();

    long getPlayerPosition();

    boolean isLive();

    void onPlayerReady();

    void onManifestFetched();

    /** Codes: 1 DRM session, 3/4/5 source errors with a fixed retry, anything else a growing retry. */
    void onPrepareError(int prepareErrorCode, @Nullable String message);
}
