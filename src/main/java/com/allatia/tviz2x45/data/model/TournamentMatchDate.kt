package com.allatia.tviz2x45.data.model

/** The date heading above a day's matches in a tournament's games list. */
data class TournamentMatchDate(
    val name: String
) : TournamentMatchItem
