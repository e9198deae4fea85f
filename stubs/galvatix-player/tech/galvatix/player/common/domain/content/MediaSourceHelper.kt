// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.common.domain.content

import com.google.android.exoplayer2.source.MediaSource
import tech.galvatix.player.pub.provider.model.Content

/** Builds the ExoPlayer media source for a Content. */
interface MediaSourceHelper {
    fun getMediaSource(content: Content): MediaSource
}
