/*
 * One statistics row: a name with an optional team logo, an optional photo and StatisticsItem
 * values.
 */
package com.allatia.tviz2x45.data.model

data class TournamentStatisticsRow(
    val teamLogo: String?,
    val photo: String?,
    val name: String,
    val statistics: List<StatisticsItem>
)
