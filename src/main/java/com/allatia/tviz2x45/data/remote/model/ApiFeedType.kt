package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON type strings article, interests and match onto these constants.
 */
enum class ApiFeedType {
    @SerializedName("article") ARTICLE,
    @SerializedName("interests") INTERESTS,
    @SerializedName("match") MATCH,
}
