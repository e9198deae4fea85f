/*
 * Loads the standings tables for a tournament, narrowed by tour and discipline when they are
 * given. It passes those same tables to GetTournamentTabWidthsUseCase, so the widths follow the
 * tables' order. It returns both together as TournamentTableData.
 */
package com.allatia.tviz2x45.domain.usecase.tournament

import com.allatia.tviz2x45.domain.repository.TournamentRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

class GetTournamentTableUseCase @Inject constructor(
    private val tournamentRepository: TournamentRepository,
    private val tabWidthsUseCase: GetTournamentTabWidthsUseCase
) : UseCaseUnary<GetTournamentTableUseCase.Params, TournamentTableData>() {

    override suspend fun execute(params: Params): TournamentTableData {
        val tables = tournamentRepository.getTournamentTable(
            tournamentId = params.tournamentId,
            tourId = params.tourId,
            disciplineId = params.disciplineId
        )
        val getTabWidthsParams = GetTournamentTabWidthsUseCase.Params(tables)
        val tabWidths = tabWidthsUseCase.execute(getTabWidthsParams)

        return TournamentTableData(
            tables, tabWidths
        )
    }


    /**
     * Tour and discipline default to null and are passed to the repository unchanged.
     */
    data class Params(val tournamentId: Int, val tourId: String? = null, val disciplineId: String? = null)
}
