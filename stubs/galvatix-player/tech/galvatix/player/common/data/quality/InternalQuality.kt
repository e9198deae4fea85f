// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.common.data.quality

/** A quality of the video track group: type 0 is automatic, 1 a fixed track (trackIndices) of the given bitrate. */
class InternalQuality(val type: Int, val bitrate: Int, val trackIndices: List<Int>?)
