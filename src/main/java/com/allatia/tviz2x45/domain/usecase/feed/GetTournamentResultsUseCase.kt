/*
 * Streams paged tournament results for an optional tournament id from the repository, and drops
 * from each page every item whose results include a leadership table.
 */
package com.allatia.tviz2x45.domain.usecase.feed

import androidx.paging.PagingData
import androidx.paging.filter
import com.allatia.tviz2x45.data.model.ResultCompilation
import com.allatia.tviz2x45.data.model.TournamentResults
import com.allatia.tviz2x45.domain.repository.ResultsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.allatia.tviz2x45.domain.usecase.base.FlowUseCase

class GetTournamentResultsUseCase(
    private val resultsRepository: ResultsRepository
) : FlowUseCase<GetTournamentResultsUseCase.Params, TournamentResults>() {

    /**
     * The outer map rewrites each PagingData emission, and the inner filter applies to items as
     * pages load rather than to one full list.
     */
    override fun execute(params: Params): Flow<PagingData<TournamentResults>> =
        resultsRepository.getResultsPaging(tournamentId = params.tournamentId)
            .map {
                // Leaves out results that contain a leadership table
                it.filter {
                    it.results.none { it is ResultCompilation.LeadershipTable }
                }
            }

    /**
     * A null tournamentId is passed unchanged to getResultsPaging.
     */
    data class Params(
        val tournamentId: Int? = null
    )
}
