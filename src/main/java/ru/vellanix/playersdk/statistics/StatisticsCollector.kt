package ru.vellanix.playersdk.statistics

import ru.vellanix.playersdk.MediaItem

/**
 * Base of the player's statistics collectors: the player calls the on* methods as playback goes and
 * keeps the fields below up to date before each call.
 */
abstract class StatisticsCollector(val name: String) {

    /** The media item being played, or null when nothing is loaded. */
    var currentItem: MediaItem? = null
        internal set

    /** Same as [currentItem]. */
    val media: MediaItem? get() = currentItem

    /** Playback position in milliseconds. */
    var positionMs: Long = 0
        internal set

    /** Same as [positionMs]. */
    val currentPosition: Long get() = positionMs

    /** Duration in milliseconds, or null while unknown (live streams). */
    var durationMs: Long? = null
        internal set

    /** True for a live stream. */
    var isLive: Boolean = false
        internal set

    /** The session being reported on, or null when nothing is loaded. */
    fun currentInfo(): SessionInfo? = currentItem?.let { SessionInfo(it) }

    /** How far into a recording playback is, in milliseconds; null for a live stream. */
    fun startTimeMs(): Long? = if (isLive) null else positionMs

    /** The known duration in milliseconds, or 0. */
    fun durationMs(): Long = durationMs ?: 0L

    /** The collector was attached to a player. */
    open fun onCreate() {}

    /** A media item is being prepared. */
    open fun onPrepare() {}

    /** Playback of a new media item starts. */
    open fun onStart() {}

    /** Frames are being played. */
    open fun onPlaying() {}

    /** Paused (or stopped playing while buffering). */
    open fun onPause() {}

    /** The pause state changed. */
    open fun onPauseChanged(paused: Boolean) {}

    /** Periodic progress while playing. */
    open fun onProgress(positionMs: Long, durationMs: Long) {}

    /** The user moved the position. */
    open fun onSeek(fromPositionMs: Long, toPositionMs: Long) {}

    /** The media item played to its end. */
    open fun onFinish() {}

    /** Playback was stopped. */
    open fun onStop() {}

    /** Playback failed. */
    open fun onError(throwable: Throwable) {}

    /** The player was released. */
    open fun onRelease() {}
}
