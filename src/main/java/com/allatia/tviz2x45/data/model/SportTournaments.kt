/*
 * Groups tournament chips under an optional sport name.
 */
package com.allatia.tviz2x45.data.model

data class SportTournaments(
    val sport: String?,
    val tournaments: List<TournamentChip>
)
