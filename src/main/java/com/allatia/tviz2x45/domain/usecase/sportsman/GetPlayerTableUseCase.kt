package com.allatia.tviz2x45.domain.usecase.sportsman

import com.allatia.tviz2x45.data.model.TournamentTableRows
import com.allatia.tviz2x45.domain.repository.PlayerRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import tournamenttable.TournamentTableData
import tournamentwidths.GetTournamentTabWidthsUseCase

class GetPlayerTableUseCase(
    private val playerRepository: PlayerRepository,
    private val getTournamentTabWidthsUseCase: GetTournamentTabWidthsUseCase
) : UseCaseUnary<GetPlayerTableUseCase.Params, TournamentTableData>() {
    override suspend fun execute(params: Params): TournamentTableData {
        val rows = playerRepository.getPlayerTable(params.sportsmanId)

        // The rows are wrapped as a single TournamentTableRows group with null as its first
        // argument, so the widths depend only on this player's rows.
        val tabWidths = getTournamentTabWidthsUseCase.execute(
            GetTournamentTabWidthsUseCase.Params(listOf(TournamentTableRows(null, rows)))
        )

        return TournamentTableData(rows, tabWidths)

    }

    data class Params(
        val sportsmanId: String,
    )
}
