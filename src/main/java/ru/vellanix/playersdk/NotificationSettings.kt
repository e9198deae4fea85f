package ru.vellanix.playersdk

/** How the player's notifications look: the small icon (a drawable resource) they show. */
data class NotificationSettings(val smallIcon: Int)
