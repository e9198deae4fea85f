/*
 * Builds the leadership results view for a tournament, an optional tour and an optional
 * discipline. It reads result compilations from ResultsRepository and keeps only the leadership
 * tables. It then hands those tables to GetTournamentTabWidthsUseCase, which sizes their columns,
 * and returns tables and widths together.
 */
package com.allatia.tviz2x45.domain.usecase.tournament

import com.allatia.tviz2x45.data.model.ResultCompilation
import com.allatia.tviz2x45.domain.repository.ResultsRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

class GetLeadershipResultsTableUseCase @Inject constructor(
    private val resultsRepository: ResultsRepository,
    private val tabWidthsUseCase: GetTournamentTabWidthsUseCase
) : UseCaseUnary<GetLeadershipResultsTableUseCase.Params, TournamentTableData>() {

    override suspend fun execute(params: Params): TournamentTableData {

        // Only the first page of up to 100 entries is requested, so leadership tables after that
        // page are not included.
        val tables = resultsRepository.getResults(
            pageIndex = 0,
            pageSize = 100,
            tournamentId = params.tournamentId,
            tourId = params.tourId,
            disciplineId = params.disciplineId
        ).map {
            // Each entry's results are narrowed to LeadershipTable, and the fold joins these lists
            // in their original order. If nothing matches, the result is an empty list.
            it.results.filterIsInstance<ResultCompilation.LeadershipTable>()
        }.fold(listOf<ResultCompilation.LeadershipTable>()) { acc, cur ->  acc + cur }.map { it.table }
        // Widths come from the same list, so their order matches the tables.
        val getTabWidthsParams = GetTournamentTabWidthsUseCase.Params(tables)
        val tabWidths = tabWidthsUseCase.execute(getTabWidthsParams)
        return TournamentTableData(
            tables, tabWidths
        )
    }

    data class Params(val tournamentId: Int, val tourId: String?, val disciplineId: String?)
}
