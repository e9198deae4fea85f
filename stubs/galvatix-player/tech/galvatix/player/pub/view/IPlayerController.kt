// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.pub.view

import tech.galvatix.player.pub.provider.model.InputContent

/** Loads content into the player and drives playback. */
interface IPlayerController {
    /** The player's own volume, 0..1. */
    var volume: Float

    fun load(inputContent: InputContent, startPosition: Long)

    fun play()

    fun pause()

    fun release()
}
