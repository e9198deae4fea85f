package com.allatia.tviz2x45.data.remote.model

import ea.c_2
import java.time.LocalDateTime
import dto.ChannelDto
import dto.ImageDto
import dto.MatchDto
import dto.ProductDto

/**
 * Every field starts null and has a private setter, so outside code can only read. Any field,
 * including the id and state, may still be null.
 */
open class ApiListPpv {
    @c_2("id") var ppvId: Int? = null
        private set
    @c_2("title") var title: String? = null
        private set
    @c_2("subtitle") var subtitle: String? = null
        private set
    @c_2("channel") var channel: ChannelDto? = null
        private set
    /**
     * LocalDateTime carries no zone or offset, so start and finish are wall-clock values.
     */
    @c_2("dt_start") var startTime: LocalDateTime? = null
        private set
    @c_2("dt_finish") var finishTime: LocalDateTime? = null
        private set
    @c_2("image") var image: ImageDto? = null
        private set
    @c_2("free") var free: Boolean? = null
        private set
    @c_2("state") var state: ApiState? = null
        private set
    @c_2("match") var match: MatchDto? = null
        private set
    @c_2("pg") var parentalRating: String? = null
        private set
    @c_2("ppv_media_id") var ppvMediaId: Int? = null
        private set
    @c_2("products") var products: List<ProductDto>? = null
        private set

    /**
     * A state string other than archive, live or announce has no matching constant here.
     */
    enum class ApiState {
        @c_2("archive") ARCHIVE,
        @c_2("live") LIVE,
        @c_2("announce") ANNOUNCE,
    }
}
