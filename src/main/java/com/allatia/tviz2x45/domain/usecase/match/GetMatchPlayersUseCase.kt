/*
 * Loads the players data of one match by its string id from the match repository and returns it
 * without change.
 */
package com.allatia.tviz2x45.domain.usecase.match

import com.allatia.tviz2x45.data.model.MatchPlayersData
import com.allatia.tviz2x45.domain.repository.MatchRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/** The line-ups of both teams of a match. */
class GetMatchPlayersUseCase @Inject constructor(
    private val matchRepository: MatchRepository
) : UseCaseUnary<GetMatchPlayersUseCase.Params, MatchPlayersData>() {

    override suspend fun execute(params: Params): MatchPlayersData = matchRepository.getMatchPlayers(params.matchId)

    data class Params(val matchId: String)
}
