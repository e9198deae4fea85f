package com.allatia.tviz2x45.domain.usecase.telecasts

import com.allatia.tviz2x45.domain.repository.ChannelRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/** Keeps on this device that the trial of a channel was watched, until the server is told. */
class MarkTelecastTrialViewedUseCase @Inject constructor(private val channelRepository: ChannelRepository) :
    UseCaseUnary<MarkTelecastTrialViewedUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        if (!channelRepository.isChannelFavorite(params.channelId)) channelRepository.saveChannelFavorite(params.channelId)
    }

    data class Params(val channelId: Int)
}
