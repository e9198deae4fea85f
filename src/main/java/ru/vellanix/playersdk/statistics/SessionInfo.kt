package ru.vellanix.playersdk.statistics

import ru.vellanix.playersdk.MediaItem

/** The media item a statistics collector is reporting on. */
data class SessionInfo(val item: MediaItem)
