package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the sport alias strings football and hockey to these constants.
 */
enum class ApiSportAlias {
    @SerializedName("football") FOOTBALL,
    @SerializedName("hockey") HOCKEY,
}
