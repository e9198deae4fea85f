/*
 * Returns every channel the channel repository reports; it takes no input and changes nothing.
 */
package com.allatia.tviz2x45.domain.usecase.channels

import com.allatia.tviz2x45.data.model.Channel
import com.allatia.tviz2x45.domain.repository.ChannelRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class GetChannelsUseCase(private val channelRepository: ChannelRepository) : UseCaseUnary<EmptyParams, List<Channel>>() {

    override suspend fun execute(params: EmptyParams): List<Channel> = channelRepository.getAllChannels()
}
