/*
 * Turns player errors into ErrorLog reports. getErrorItemByUmaError converts one UmaErrorType into
 * an item, mapping its numeric type and component codes to names. getErrorLog then wraps a list of
 * those items with the playback's identifiers. Each call stamps its own
 * System.currentTimeMillis(), so an item's time and the log's time can differ.
 */
package tech.galvatix.player.components.errorlogger

import tech.galvatix.player.components.playbackparam.PlaybackParam
import tech.galvatix.player.pub.model.UmaErrorType

object ErrorLogMapper {

    /**
     * A null playbackParam still yields a log, with playback id, content id and live flag all
     * null.
     */
    fun getErrorLog(playbackParam: PlaybackParam?, errorItems: List<ErrorLog.ErrorItemLog>) =
        ErrorLog(
            playbackParam?.playbackId,
            playbackParam?.contentId,
            playbackParam?.playbackLive,
            "android_sdk 2.9.11",
            System.currentTimeMillis(),
            errorItems
        )

    fun getErrorItemByUmaError(errorCount: Int, error: UmaErrorType) = ErrorLog.ErrorItemLog(
        null,
        errorCount,
        System.currentTimeMillis(),
        getErrorTypeName(error.type),
        getErrorComponentName(error.component),
        error.message,
        error.code
    )

    /**
     * Only codes 0 to 7 have names; any other code gives null instead of throwing.
     */
    private fun getErrorComponentName(type: Int) = when (type) {
        0 -> "OPTIONS"
        1 -> "TRACKINFO"
        2 -> "BALANCER"
        3 -> "PLAYLIST"
        4 -> "CHUNK"
        5 -> "CHUNK_TS"
        6 -> "PLAYER"
        7 -> "STREAMS"
        else -> null
    }

    /**
     * Only codes 0 to 5 are named; other type codes give a null type name in the item.
     */
    private fun getErrorTypeName(type: Int) = when (type) {
        0 -> "HTTP"
        1 -> "PARSING"
        2 -> "TIMEOUT"
        3 -> "EXCEPTION"
        4 -> "CONFIGURATION"
        5 -> "PREPARE"
        else -> null
    }

}
