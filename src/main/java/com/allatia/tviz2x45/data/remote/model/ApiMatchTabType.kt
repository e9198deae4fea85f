package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Maps match tab strings to constants; the JSON value "commands" reads as TEAMS.
 */
enum class ApiMatchTabType {
    @SerializedName("timeline") TIMELINE,
    @SerializedName("statistics") STATISTICS,
    @SerializedName("commands") TEAMS,
}
