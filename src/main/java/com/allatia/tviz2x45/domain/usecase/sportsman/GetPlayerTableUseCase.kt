/*
 * Builds table data for one sportsman: rows fetched by sportsman id go into a single
 * TournamentTableRows, GetTournamentTabWidthsUseCase computes column widths from them, and
 * TournamentTableData returns both together.
 */
package com.allatia.tviz2x45.domain.usecase.sportsman

import com.allatia.tviz2x45.data.model.TournamentTableRows
import com.allatia.tviz2x45.domain.repository.PlayerRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.domain.usecase.tournament.GetTournamentTabWidthsUseCase
import com.allatia.tviz2x45.domain.usecase.tournament.TournamentTableData
import javax.inject.Inject

class GetPlayerTableUseCase @Inject constructor(
    private val playerRepository: PlayerRepository,
    private val getTournamentTabWidthsUseCase: GetTournamentTabWidthsUseCase
) : UseCaseUnary<GetPlayerTableUseCase.Params, TournamentTableData>() {
    override suspend fun execute(params: Params): TournamentTableData {
        val rows = playerRepository.getPlayerTable(params.sportsmanId)

        // A one-element list is used because both the width use case and TournamentTableData take
        // a list of tables; the first argument is null for this single table.
        val tables = listOf(TournamentTableRows(null, rows))
        val tabWidths = getTournamentTabWidthsUseCase.execute(
            GetTournamentTabWidthsUseCase.Params(tables)
        )

        return TournamentTableData(tables, tabWidths)

    }

    data class Params(
        val sportsmanId: String,
    )
}
