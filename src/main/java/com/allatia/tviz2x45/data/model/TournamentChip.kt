/*
 * One chip in a tournament chip row; type defaults to TOURNAMENT, and id may be null.
 */
package com.allatia.tviz2x45.data.model

data class TournamentChip(
    val id: Int?,
    val name: String,
    val logo: String?,
    val isVisible: Boolean,
    val type: TournamentChipType = TournamentChipType.TOURNAMENT,
    val isClickable: Boolean
)
