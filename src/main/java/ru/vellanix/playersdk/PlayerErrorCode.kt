package ru.vellanix.playersdk

/** The icon (a drawable resource) of the notification that tells of a playback error. */
data class PlayerErrorCode(val iconRes: Int)
