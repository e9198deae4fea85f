package com.allatia.tviz2x45.domain.usecase.telecasts

import com.allatia.tviz2x45.domain.repository.ChannelRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/** Whether the trial of a channel was watched on this device and not yet reported to the server. */
class CheckNeedSendTrialViewedUseCase @Inject constructor(private val channelRepository: ChannelRepository) :
    UseCaseUnary<CheckNeedSendTrialViewedUseCase.Params, Boolean>() {

    override suspend fun execute(params: Params): Boolean = channelRepository.isChannelFavorite(params.channelId)

    data class Params(val channelId: Int)
}
