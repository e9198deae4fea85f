/*
 * Use case that asks the broadcasts repository to share one broadcast, named by the id carried in
 * Params, and returns nothing once that call completes.
 */
package com.allatia.tviz2x45.domain.usecase.broadcasts

import com.allatia.tviz2x45.domain.repository.BroadcastsRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class ShareBroadcastUseCase(private val broadcastRepository: BroadcastsRepository) :
    UseCaseUnary<ShareBroadcastUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        broadcastRepository.shareBroadcast(
            params.broadcastId
        )
    }

    data class Params(val broadcastId: String)
}
