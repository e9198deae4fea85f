/*
 * A titled statistics table that pairs StatisticsItem column definitions with
 * TournamentStatisticsRow rows.
 */
package com.allatia.tviz2x45.data.model

data class TournamentStatisticsTables (
    val title: String,
    val statisticsColumns: List<StatisticsItem>,
    val rows: List<TournamentStatisticsRow>
)
