/*
 * Flattens a tournament's statistics tables into display rows of sized cells. Column widths for
 * all tables are computed first by GetTournamentStatisticsTabWidthsUseCase. Each table then yields
 * a header row followed by one row per data row. In every row, cell 0 uses width index 0 and
 * statistics column i uses width index i + 1.
 */
package com.allatia.tviz2x45.domain.usecase.tournament

import com.allatia.tviz2x45.domain.repository.TournamentRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

class GetTournamentStatisticsUseCase @Inject constructor(
    private val tournamentRepository: TournamentRepository,
    private val statisticsTabWidthsUseCase: GetTournamentStatisticsTabWidthsUseCase
) : UseCaseUnary<GetTournamentStatisticsUseCase.Params, List<List<StatisticsTableItem>>>() {

    override suspend fun execute(params: Params): List<List<StatisticsTableItem>> {
        val statistics = tournamentRepository.getTournamentStatistics(tournamentId = params.tournamentId)

        val statisticsTabWidthsParams = GetTournamentStatisticsTabWidthsUseCase.Params(statistics)
        // Widths must exist before any cell is built. Each inner width list needs one more entry
        // than the table's statistics columns, or the indexing below fails.
        val statisticsTabWidths = statisticsTabWidthsUseCase.execute(statisticsTabWidthsParams)

        val result = mutableListOf<List<StatisticsTableItem>>()

        statistics.forEachIndexed { tableIndex, item ->
            val columns = mutableListOf(StatisticsTableItem(
                title = item.title,
                itemType = StatisticsTableItemType.TABLE_TITLE,
                width = statisticsTabWidths[tableIndex][0].toInt()
            ))

            columns.addAll(item.statisticsColumns.mapIndexed { columnIndex, col ->
                StatisticsTableItem(
                    title = col.name,
                    itemType = StatisticsTableItemType.STATISTICS_TITLE,
                    width = statisticsTabWidths[tableIndex][columnIndex + 1].toInt()
            )} )
            // The header row goes in before the data rows, so a table with 4 rows adds 5 lists to
            // the result.
            result.add(columns)
            item.rows.forEach { row ->
                val rowItems = mutableListOf(StatisticsTableItem(
                    title = row.name,
                    itemType = StatisticsTableItemType.ROW_ITEM,
                    teamLogo = row.teamLogo,
                    photo = row.photo,
                    width = statisticsTabWidths[tableIndex][0].toInt()
                ))
                // Values are matched to widths by position, so row.statistics is assumed to follow
                // the same order as statisticsColumns.
                rowItems.addAll(row.statistics.mapIndexed { columnIndex, stat ->
                    StatisticsTableItem(
                        title = stat.name,
                        itemType = StatisticsTableItemType.ROW_ITEM,
                        width = statisticsTabWidths[tableIndex][columnIndex + 1].toInt()
                    )
                })
                result.add(rowItems)
            }
        }

        return result
    }


    data class Params(val tournamentId: Int)
}
