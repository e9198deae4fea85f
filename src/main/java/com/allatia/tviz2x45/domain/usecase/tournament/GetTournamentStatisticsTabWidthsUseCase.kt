package com.allatia.tviz2x45.domain.usecase.tournament

import com.allatia.tviz2x45.data.model.TournamentStatisticsTables
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/**
 * For each statistics table, the widths in pixels of its columns: slot 0 is the title and name column,
 * slot n+1 is statistics column n, each as wide as its widest cell.
 */
class GetTournamentStatisticsTabWidthsUseCase @Inject constructor(
    private val measure: TableTextMeasure
) : UseCaseUnary<GetTournamentStatisticsTabWidthsUseCase.Params, List<List<Float>>>() {

    override suspend fun execute(params: Params): List<List<Float>> = params.statistics.map { table ->
        val nameWidth = measure.cellWidth(
            listOf(table.title) + table.rows.map { it.name },
            table.rows.any { it.teamLogo != null || it.photo != null }
        )
        listOf(nameWidth) + table.statisticsColumns.mapIndexed { index, column ->
            measure.cellWidth(listOf(column.name) + table.rows.map { it.statistics.getOrNull(index)?.name }, false)
        }
    }

    data class Params(val statistics: List<TournamentStatisticsTables>)
}
