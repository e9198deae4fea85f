/*
 * Gathers two kinds of statistics for one match by running two other use cases with the same match
 * id. It returns both results together as one value. The goal statistics are fetched first, then
 * the general match statistics.
 */
package com.allatia.tviz2x45.domain.usecase.match

import com.allatia.tviz2x45.data.model.GoalStatisticsData
import com.allatia.tviz2x45.data.model.MatchStatistic
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

class GetMatchCombinedStatisticsUseCase @Inject constructor(
    private val getMatchStatisticsUseCase: GetMatchStatisticsUseCase,
    private val getMatchGoalStatisticsUseCase: GetMatchGoalStatisticsUseCase
) : UseCaseUnary<GetMatchCombinedStatisticsUseCase.Params, GetMatchCombinedStatisticsUseCase.CombinedMatchStatistics>() {

    data class Params(val matchId: String)
    data class CombinedMatchStatistics(
        val matchStatistics: List<MatchStatistic>,
        val goalStatistics: GoalStatisticsData
    )

    override suspend fun execute(params: Params): CombinedMatchStatistics {
        /**
         * The two calls run one after another, not in parallel. An exception from either one
         * propagates to the caller, so no partial result is ever returned.
         */
        val goalStatistics = getMatchGoalStatisticsUseCase.execute(GetMatchGoalStatisticsUseCase.Params(params.matchId))
        val matchStatistics = getMatchStatisticsUseCase.execute(GetMatchStatisticsUseCase.Params(params.matchId))
        return CombinedMatchStatistics(matchStatistics, goalStatistics)
    }
}
