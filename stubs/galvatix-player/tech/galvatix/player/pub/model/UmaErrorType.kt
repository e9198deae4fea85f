// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.pub.model

/**
 * A playback error: the part it arose in (component: 2 prepare, 3 playlist, 6 player...), its UmaError.Type,
 * whether it is final, the message and the server's code, if any.
 */
class UmaErrorType(
    val component: Int,
    val type: Int,
    val isFinal: Boolean = false,
    val message: String? = null,
    val code: Int? = null
)
