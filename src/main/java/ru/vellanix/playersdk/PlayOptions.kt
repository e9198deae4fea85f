package ru.vellanix.playersdk

/** How Player.play starts a media item. */
data class PlayOptions(
    val autoPlay: Boolean = true,
    val startPositionMs: Long? = null,
)
