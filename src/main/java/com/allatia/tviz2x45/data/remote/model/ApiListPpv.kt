package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime
import com.allatia.tviz2x45.data.remote.model.ChannelDto
import com.allatia.tviz2x45.data.remote.model.ImageDto
import com.allatia.tviz2x45.data.remote.model.MatchDto
import com.allatia.tviz2x45.data.remote.model.ProductDto

/**
 * Holds one pay-per-view entry as parsed by Gson from JSON, with each property bound to the key in
 * its SerializedName. Every property is nullable and has a private setter, so outside code only
 * reads what Gson filled in, and any key absent from the JSON stays null. The class is open, so
 * subclasses inherit all of these properties.
 */
open class ApiListPpv {
    @SerializedName("id") var ppvId: Int? = null
        private set
    @SerializedName("title") var title: String? = null
        private set
    @SerializedName("subtitle") var subtitle: String? = null
        private set
    @SerializedName("channel") var channel: ChannelDto? = null
        private set
    @SerializedName("dt_start") var startTime: LocalDateTime? = null
        private set
    @SerializedName("dt_finish") var finishTime: LocalDateTime? = null
        private set
    @SerializedName("image") var image: ImageDto? = null
        private set
    @SerializedName("free") var free: Boolean? = null
        private set
    @SerializedName("state") var state: ApiState? = null
        private set
    @SerializedName("match") var match: MatchDto? = null
        private set
    /**
     * The JSON key "pg" is read into parentalRating as raw text.
     */
    @SerializedName("pg") var parentalRating: String? = null
        private set
    @SerializedName("ppv_media_id") var ppvMediaId: Int? = null
        private set
    @SerializedName("products") var products: List<ProductDto>? = null
        private set

    /**
     * Nested state enum for the "state" key; with Gson's enum handling, a string outside these
     * three leaves state null.
     */
    enum class ApiState {
        @SerializedName("archive") ARCHIVE,
        @SerializedName("live") LIVE,
        @SerializedName("announce") ANNOUNCE,
    }
}
