package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Maps the match status strings in JSON to constants. Gson matches only the SerializedName values,
 * such as "1_period" for FIRST_PERIOD, so the Kotlin names can differ from the JSON, but those
 * strings must stay exactly as the API sends them.
 */
enum class ApiMatchStatus {
    @SerializedName("before_match") BEFORE_MATCH,
    @SerializedName("1_period") FIRST_PERIOD,
    @SerializedName("break") BREAK,
    @SerializedName("2_period") SECOND_PERIOD,
    @SerializedName("3_period") THIRD_PERIOD,
    @SerializedName("4_period") FORTH_PERIOD,
    @SerializedName("overtime") OVERTIME,
    @SerializedName("bullets") BULLETS,
    @SerializedName("1_extra_time") FIRST_EXTRA_TIME,
    @SerializedName("2_extra_time") SECOND_EXTRA_TIME,
    @SerializedName("penalty") PENALTY,
    @SerializedName("live") LIVE,
    @SerializedName("end") END,
    @SerializedName("cancel") CANCEL,
    @SerializedName("stop") STOP,
    @SerializedName("transfer") TRANSFER,
    @SerializedName("failure_to_appear") FAILURE_TO_APPEAR
}
