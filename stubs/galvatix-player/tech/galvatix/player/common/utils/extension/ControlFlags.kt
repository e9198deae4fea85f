// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.common.utils.extension

/**
 * The volume and brightness settings of UmaConfig are bit sets: 1 the swipe gesture, 2 the on-screen
 * indicator, 4 (volume only) the system volume instead of the player's.
 */
object VolumeUtils {
    fun hasIndicator(volumeControl: Int) = volumeControl and 2 != 0

    fun hasSystemVolume(volumeControl: Int) = volumeControl and 4 != 0
}

object BrightnessUtils {
    fun hasIndicator(brightnessControl: Int) = brightnessControl and 2 != 0
}
