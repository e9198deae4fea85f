package ru.vellanix.playersdk

/** The message (a string resource) the player shows for a playback error. */
data class PlayerErrorCode(val messageRes: Int)
