// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.components.playbackparam

/** What identifies one playback in the error log. */
class PlaybackParam(val playbackId: String?, val contentId: String?, val playbackLive: Boolean?)
