/*
 * Finds one telecast by loading a channel's schedule for a given date and picking the event whose
 * id matches.
 */
package com.allatia.tviz2x45.domain.usecase.telecasts

import com.allatia.tviz2x45.data.model.ScheduleEventItem
import com.allatia.tviz2x45.domain.repository.ChannelRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

import java.time.LocalDate

class GetTelecastByIdUseCase(private val channelRepository: ChannelRepository) :
    UseCaseUnary<GetTelecastByIdUseCase.Params, ScheduleEventItem>() {
    data class Params(
        val channelId: Int,
        val date: LocalDate,
        val telecastId: Int,
    )

    override suspend fun execute(params: Params): ScheduleEventItem {
        /**
         * first throws NoSuchElementException when no event that day has the id, so the call fails
         * instead of returning null.
         */
        return channelRepository.getSchedule(channelId = params.channelId, date = params.date)
            .first { it.id == params.telecastId }
    }
}
