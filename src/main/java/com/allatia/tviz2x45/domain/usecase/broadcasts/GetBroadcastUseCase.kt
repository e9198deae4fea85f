/*
 * Loads one broadcast by its int id from the broadcasts repository and returns the Ppv as
 * received.
 */
package com.allatia.tviz2x45.domain.usecase.broadcasts

import com.allatia.tviz2x45.data.model.Ppv
import com.allatia.tviz2x45.domain.repository.BroadcastsRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/** One broadcast with its likes, shares and share link. */
class GetBroadcastUseCase @Inject constructor(private val broadcastsRepository: BroadcastsRepository) :
    UseCaseUnary<GetBroadcastUseCase.Params, Ppv>() {

    override suspend fun execute(params: Params): Ppv = broadcastsRepository.getBroadcast(params.broadcastId)

    data class Params(val broadcastId: Int)
}
