package ru.vellanix.playersdk

/** The state the player's screen shows. */
sealed class PlayerState

/** Nothing loaded. */
object Idle : PlayerState()

/** Loading or buffering the current media item. */
object Buffering : PlayerState()

/** Ready: playing or paused on the current media item. */
object Ready : PlayerState()

/** The media item played to its end. */
object Ended : PlayerState()

/** Playing on a cast device instead of this one. */
object Cast : PlayerState()

/** Playback failed; message is what the screen shows. */
data class PlayerErrorState(val error: PlayerError, val message: String?) : PlayerState()
