/*
 * Replays the broadcast ids kept in storage: each one is reported as viewed and then dropped from
 * storage.
 */
package com.allatia.tviz2x45.domain.usecase.broadcasts

import com.allatia.tviz2x45.domain.repository.BroadcastsRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class SyncPpvTrialStatusUseCase(
    private val broadcastsRepository: BroadcastsRepository,
) : UseCaseUnary<EmptyParams, Unit>() {
    override suspend fun execute(params: EmptyParams) {
        broadcastsRepository.getSavedBroadcastIds().forEach {
            // Reporting comes before removal, so if it throws, this id and the ones after it stay
            // saved.
            broadcastsRepository.reportBroadcastView(it)
            broadcastsRepository.removeSavedBroadcastId(it)
        }
    }
}
