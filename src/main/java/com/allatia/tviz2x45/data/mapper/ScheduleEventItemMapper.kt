/*
 * Builds a schedule item from a telecast response. Missing id, title and media id are filled
 * through orDefault, and a nested channel, when present, is converted by the injected
 * ChannelMapper.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.ScheduleEventItem
import com.allatia.tviz2x45.data.remote.response.ApiScheduleEvent
import com.allatia.tviz2x45.extensions.orDefault
import javax.inject.Inject

/** A telecast; one without start or finish fails. */
class ScheduleEventItemMapper @Inject constructor(private val channelMapper: ChannelMapper) {

    /**
     * requireNotNull throws IllegalArgumentException with the given message, so code that maps a
     * list of events fails on the first event without dates.
     */
    fun map(dto: ApiScheduleEvent): ScheduleEventItem = ScheduleEventItem(
        id = dto.id.orDefault(),
        title = dto.title.orDefault(),
        subtitle = dto.subtitle,
        imageUrl = dto.imageUrl,
        pgRating = dto.pgRating,
        channel = dto.channel?.let(channelMapper::map),
        dateStart = requireNotNull(dto.dateStart) { "telecast without start" },
        dateFinish = requireNotNull(dto.dateFinish) { "telecast without finish" },
        ppvMediaId = dto.ppvMediaId.orDefault(),
    )
}
