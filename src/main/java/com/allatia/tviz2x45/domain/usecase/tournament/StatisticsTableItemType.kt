/*
 * Marks each cell built by GetTournamentStatisticsUseCase as a table title, a column title or a
 * row cell.
 */
package com.allatia.tviz2x45.domain.usecase.tournament

enum class StatisticsTableItemType {
    TABLE_TITLE, STATISTICS_TITLE, ROW_ITEM
}
