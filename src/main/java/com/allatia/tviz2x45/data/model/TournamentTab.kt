/*
 * Pairs a TournamentTabType with its title string.
 */
package com.allatia.tviz2x45.data.model

data class TournamentTab (
    val type: TournamentTabType,
    val title: String
)
