/*
 * Sends a like of the given type for one broadcast through the repository and hands back the likes
 * field of the reply.
 */
package com.allatia.tviz2x45.domain.usecase.broadcasts

import com.allatia.tviz2x45.data.remote.params.LikeType
import com.allatia.tviz2x45.domain.repository.BroadcastsRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class SetBroadcastLikeUseCase(private val broadcastRepository: BroadcastsRepository) :
    UseCaseUnary<SetBroadcastLikeUseCase.Params, Int?>() {

    // Return current likes count
    override suspend fun execute(params: Params): Int? =
        broadcastRepository.setBroadcastLike(params.broadcastId, params.type).likes

    /**
     * Unlike the Int media ids in the other use cases, a broadcast is keyed here by a String id.
     */
    data class Params(val broadcastId: String, val type: LikeType)
}
