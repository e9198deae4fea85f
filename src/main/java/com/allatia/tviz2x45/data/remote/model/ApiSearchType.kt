package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the search result type strings, including schedule_event for SCHEDULE_EVENT, to these
 * constants.
 */
enum class ApiSearchType {
    @SerializedName("article") ARTICLE,
    @SerializedName("ppv") PPV,
    @SerializedName("schedule_event") SCHEDULE_EVENT,
    @SerializedName("results") RESULTS,
}
