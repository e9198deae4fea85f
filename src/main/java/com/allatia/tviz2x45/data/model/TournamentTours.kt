/*
 * Groups tour items into separate tour and discipline lists that share one item type.
 */
package com.allatia.tviz2x45.data.model

data class TournamentTours(
    val tours: List<TournamentTourItem>,
    val disciplines: List<TournamentTourItem>,
)
