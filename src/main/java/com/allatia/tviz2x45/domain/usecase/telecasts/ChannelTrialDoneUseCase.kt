/*
 * Runs when a channel trial ends by clearing the channel's favorite state with two repository
 * calls, deleteChannelFavorite first, then removeChannelFavorite, both given the same id.
 */
package com.allatia.tviz2x45.domain.usecase.telecasts

import com.allatia.tviz2x45.domain.repository.ChannelRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class ChannelTrialDoneUseCase(private val channelRepository: ChannelRepository) :
    UseCaseUnary<ChannelTrialDoneUseCase.Params, Unit>() {
    data class Params(val channelId: Int)

    override suspend fun execute(params: Params) {
        channelRepository.deleteChannelFavorite(params.channelId)
        channelRepository.removeChannelFavorite(params.channelId)
    }
}
