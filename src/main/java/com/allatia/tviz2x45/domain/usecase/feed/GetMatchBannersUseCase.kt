/*
 * Fetches matches sorted by position from a start date and wraps them together with the requested
 * position and date.
 */
package com.allatia.tviz2x45.domain.usecase.feed

import com.allatia.tviz2x45.data.model.MatchBannersWrapper
import com.allatia.tviz2x45.data.remote.params.MatchSortParam
import com.allatia.tviz2x45.domain.repository.MatchRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import java.time.LocalDate

class GetMatchBannersUseCase(
    private val matchRepository: MatchRepository,
) : UseCaseUnary<GetMatchBannersUseCase.Params, MatchBannersWrapper>() {

    override suspend fun execute(params: Params): MatchBannersWrapper {
        // Uses the limit from Params, which defaults to 10.
        val matches = matchRepository.getMatches(
            sortBy = MatchSortParam.POSITION,
            limit = params.limit,
            startDate = params.date,
        )

        return  MatchBannersWrapper(
            position = params.position,
            list = matches,
            date = params.date,
        )
    }

    /**
     * position only passes through into the wrapper and does not change the query.
     */
    data class Params(
        val date: LocalDate,
        val position: Int,
        val limit: Int = 10,
    )
}
