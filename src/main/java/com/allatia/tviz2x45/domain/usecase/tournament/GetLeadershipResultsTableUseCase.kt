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

        // Only the first page of up to 100 results is requested, so any results past that are not
        // in the table.
        val tour = resultsRepository.getResults(
            pageIndex = 0,
            pageSize = 100,
            tournamentId = params.tournamentId,
            tourId = params.tourId,
            disciplineId = params.disciplineId
        ).map {
            // Keeps only leadership-table compilations, concatenates them in result order, then
            // unwraps each to its table.
            it.results.filterIsInstance<ResultCompilation.LeadershipTable>()
        }.fold(listOf<ResultCompilation.LeadershipTable>()) { acc, cur ->  acc + cur }.map { it.table }
        // This local shadows the method's params; widths come from the same list, so their order
        // matches the tables.
        val params = GetTournamentTabWidthsUseCase.Params(tour)
        val tabWidths = tabWidthsUseCase.execute(params)
        return TournamentTableData(
            tour, tabWidths
        )
    }

    data class Params(val tournamentId: Int, val tourId: String?, val disciplineId: String?)

    companion object

}
