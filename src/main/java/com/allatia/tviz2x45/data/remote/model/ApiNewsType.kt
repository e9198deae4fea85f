package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps a news type string, highlight, video or text, to these constants.
 */
enum class ApiNewsType {
    @SerializedName("highlight") HIGHLIGHT,
    @SerializedName("video") VIDEO,
    @SerializedName("text") TEXT,
}
