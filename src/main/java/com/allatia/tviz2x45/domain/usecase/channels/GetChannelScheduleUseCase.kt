/*
 * Passes a channel id and a day to the channel repository and returns its list of schedule items
 * as they come.
 */
package com.allatia.tviz2x45.domain.usecase.channels

import com.allatia.tviz2x45.data.model.ScheduleEventItem
import com.allatia.tviz2x45.domain.repository.ChannelRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import java.time.LocalDate

/** One channel's telecasts of one day. */
class GetChannelScheduleUseCase(private val channelRepository: ChannelRepository) :
    UseCaseUnary<GetChannelScheduleUseCase.Params, List<ScheduleEventItem>>() {

    override suspend fun execute(params: Params): List<ScheduleEventItem> =
        channelRepository.getSchedule(params.channelId, params.date)

    /**
     * date is a LocalDate with no zone, so the repository alone turns it into a time range.
     */
    data class Params(val channelId: Int, val date: LocalDate)
}
