package com.allatia.tviz2x45.domain.usecase.broadcasts

import com.allatia.tviz2x45.domain.repository.BroadcastsRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

/** Whether the trial of a broadcast was watched here and not yet reported to the server. */
class CheckPpvTrialViewedUseCase(private val broadcastsRepository: BroadcastsRepository) :
    UseCaseUnary<CheckPpvTrialViewedUseCase.Params, Boolean>() {

    override suspend fun execute(params: Params): Boolean =
        params.mediaId in broadcastsRepository.getSavedBroadcastIds()

    data class Params(val mediaId: Int)
}
