package com.allatia.tviz2x45.domain.usecase.match

import com.allatia.tviz2x45.data.model.MatchInfoData
import com.allatia.tviz2x45.domain.repository.MatchRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/** The card of a match: the match, its highlights, its goals by period and its tabs. */
class GetMatchInfoDataUseCase @Inject constructor(
    private val matchRepository: MatchRepository
) : UseCaseUnary<GetMatchInfoDataUseCase.Params, MatchInfoData>() {

    override suspend fun execute(params: Params): MatchInfoData = matchRepository.getMatchInfo(params.matchId)

    data class Params(val matchId: String)
}
