/*
 * Loads the goal statistics of one match by its string id from the match repository and passes the
 * result through as is.
 */
package com.allatia.tviz2x45.domain.usecase.match

import com.allatia.tviz2x45.data.model.GoalStatisticsData
import com.allatia.tviz2x45.domain.repository.MatchRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/** Shots and goals of both teams of a match. */
class GetMatchGoalStatisticsUseCase @Inject constructor(
    private val matchRepository: MatchRepository
) : UseCaseUnary<GetMatchGoalStatisticsUseCase.Params, GoalStatisticsData>() {

    override suspend fun execute(params: Params): GoalStatisticsData = matchRepository.getMatchGoalStatistics(params.matchId)

    data class Params(val matchId: String)
}
