/*
 * Fetches the event list of one match, identified by a string id, from the match repository and
 * returns it unchanged.
 */
package com.allatia.tviz2x45.domain.usecase.match

import com.allatia.tviz2x45.data.model.MatchEvent
import com.allatia.tviz2x45.domain.repository.MatchRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/** The events of a match, by period. */
class GetMatchEventsUseCase @Inject constructor(
    private val matchRepository: MatchRepository
) : UseCaseUnary<GetMatchEventsUseCase.Params, List<MatchEvent>>() {

    override suspend fun execute(params: Params): List<MatchEvent> = matchRepository.getMatchEvents(params.matchId)

    data class Params(val matchId: String)
}
