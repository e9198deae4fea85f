/*
 * Reports a view of a media item to the broadcasts repository and returns nothing, so executeFlow
 * gives only loading, success or error states.
 */
package com.allatia.tviz2x45.domain.usecase.broadcasts

import com.allatia.tviz2x45.domain.repository.BroadcastsRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class MarkPpvTrialViewedRemoteUseCase(
    private val broadcastsRepository: BroadcastsRepository
) :
    UseCaseUnary<MarkPpvTrialViewedRemoteUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
            broadcastsRepository.reportBroadcastView(params.mediaId)
        }

    data class Params(val mediaId: Int)
}
