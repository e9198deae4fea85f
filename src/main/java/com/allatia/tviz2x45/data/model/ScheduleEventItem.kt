package com.allatia.tviz2x45.data.model

import java.time.LocalDateTime

data class ScheduleEventItem(
        val id: Int,
        val title: String,
        val subtitle: String?,
        val imageUrl: String?,
        val pgRating: String?,
        val channel: Channel?,
        val dateStart: LocalDateTime,
        val dateFinish: LocalDateTime,
        val ppvMediaId: Int
) : Similarable<ScheduleEventItem> {
    override fun hasSameContent(other: ScheduleEventItem) = this == other
    /**
     * Only id decides identity; changed times, channel or title are caught by hasSameContent
     * instead.
     */
    override fun isSameItem(other: ScheduleEventItem) = id == other.id
}
