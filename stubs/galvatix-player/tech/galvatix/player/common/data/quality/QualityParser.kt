// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.common.data.quality

import com.google.android.exoplayer2.source.TrackGroup

/** Lists the qualities of a video track group: automatic first, then one per distinct bitrate, highest first. */
object QualityParser {
    fun parseQuality(trackGroup: TrackGroup, playListsUris: List<String>): List<InternalQuality> {
        val fixed = (0 until trackGroup.length)
            .groupBy { trackGroup.getFormat(it).bitrate }
            .map { (bitrate, indices) -> InternalQuality(1, bitrate, indices) }
            .sortedByDescending { it.bitrate }
        return listOf(InternalQuality(0, 0, null)) + fixed
    }
}
