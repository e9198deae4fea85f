package com.allatia.tviz2x45.presentation.mainscreen

/** A screen that can show a player opened from a link, and tells whether it already shows it. */
interface DeeplinkHandler {
    fun isPlayerShown(playerId: String?): Boolean
}
