/*
 * Supplies pages of tournament results to BasePagingSource through ResultsRepository.
 */
package com.allatia.tviz2x45.data.paging

import com.allatia.tviz2x45.data.model.TournamentResults
import com.allatia.tviz2x45.domain.paging.BasePagingSource
import com.allatia.tviz2x45.domain.repository.ResultsRepository

class ResultsPagingSource(
    private val resultsRepository: ResultsRepository,
    private val tournamentId: Int?
) : BasePagingSource<TournamentResults>() {

    /**
     * Named arguments map page to pageIndex, and a null tournamentId is passed on as it is.
     */
    override suspend fun fetchItems(page: Int, size: Int): List<TournamentResults> =
        resultsRepository.getResults(pageIndex = page, pageSize = size, tournamentId = tournamentId)
}
