package com.allatia.tviz2x45.domain.usecase.tournament

import com.allatia.tviz2x45.data.model.TournamentTableRows
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/** The width in pixels of each column of a table: the widest cell of that column over all groups and rows. */
class GetTournamentTabWidthsUseCase @Inject constructor(
    private val measure: TableTextMeasure
) : UseCaseUnary<GetTournamentTabWidthsUseCase.Params, List<Int>>() {

    override suspend fun execute(params: Params): List<Int> {
        val rows = params.tables.flatMap { it.rows }
        val count = rows.maxOfOrNull { it.columns.size } ?: 0
        return (0 until count).map { index ->
            val cells = rows.mapNotNull { it.columns.getOrNull(index) }
            measure.cellWidth(cells.flatMap { listOf(it.title, it.subtitle) }, cells.any { !it.image.isNullOrBlank() }).toInt()
        }
    }

    data class Params(val tables: List<TournamentTableRows>)
}
