package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON strings "mobile" and "tablet" to these constants.
 */
enum class ApiDeviceType {
    @SerializedName("mobile") MOBILE,
    @SerializedName("tablet") TABLET,
}
