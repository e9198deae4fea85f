// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.components.errorlogger

/** One error-log report: the playback, the SDK version, when, and its errors. */
class ErrorLog(
    val playbackId: String?,
    val contentId: String?,
    val playbackLive: Boolean?,
    val sdk: String,
    val timestamp: Long,
    val errors: List<ErrorItemLog>
) {
    /** One error: how many times, when, its type and component names, message and code. */
    class ErrorItemLog(
        val id: String?,
        val count: Int,
        val timestamp: Long,
        val type: String?,
        val component: String?,
        val message: String?,
        val code: Int?
    )
}
