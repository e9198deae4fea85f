/*
 * Reads tournament results from the API one page at a time and maps each item with
 * TournamentResultsMapper. It also exposes a paging flow whose source calls back into this
 * repository for each page.
 */
package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.domain.paging.createPager
import com.allatia.tviz2x45.data.mapper.TournamentResultsMapper
import com.allatia.tviz2x45.data.remote.ApiService
import com.allatia.tviz2x45.data.paging.ResultsPagingSource

class ResultsRepository(
    private val api: ApiService,
    private val mapper: TournamentResultsMapper
) {

    /**
     * pageIndex is sent as offset and pageSize as limit. The optional filters default to null and
     * are passed on unchanged, with sortSkills sent as sortSkill.
     */
    suspend fun getResults(
        pageIndex: Int,
        pageSize: Int,
        tournamentId: Int?,
        tourId: String? = null,
        disciplineId: String? = null,
        user: String? = null,
        sortSkills: String? = null
    ) = api.getResults(
        offset = pageIndex,
        limit = pageSize,
        tournamentId = tournamentId,
        tourId = tourId,
        disciplineId = disciplineId,
        user = user,
        sortSkill = sortSkills
    ).result.map(mapper::map)

    /**
     * The lambda is a factory, so the pager can build a fresh ResultsPagingSource whenever it
     * needs one. Only tournamentId is passed to it.
     */
    fun getResultsPaging(tournamentId: Int?) =
        createPager(
            pagingSource = {
                ResultsPagingSource(
                    resultsRepository = this@ResultsRepository,
                    tournamentId = tournamentId
                )
            }
        ).flow
}
