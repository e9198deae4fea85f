package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON strings "ios" and "android" to these constants.
 */
enum class ApiDeviceOs {
    @SerializedName("ios") IOS,
    @SerializedName("android") ANDROID,
}
