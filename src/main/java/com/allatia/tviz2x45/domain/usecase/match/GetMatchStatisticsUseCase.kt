/*
 * Returns the match repository's statistic rows for one match id, in the order the repository
 * gives them.
 */
package com.allatia.tviz2x45.domain.usecase.match

import com.allatia.tviz2x45.data.model.MatchStatistic
import com.allatia.tviz2x45.domain.repository.MatchRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/** The statistics table of a match. */
class GetMatchStatisticsUseCase @Inject constructor(
    private val matchRepository: MatchRepository
) : UseCaseUnary<GetMatchStatisticsUseCase.Params, List<MatchStatistic>>() {

    override suspend fun execute(params: Params): List<MatchStatistic> = matchRepository.getMatchStatistics(params.matchId)

    data class Params(val matchId: String)
}
