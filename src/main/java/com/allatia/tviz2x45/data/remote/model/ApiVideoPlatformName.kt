package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps video platform name strings to these constants, including a dotted value for
 * UMA_MEDIA.
 */
enum class ApiVideoPlatformName {
    @SerializedName("sportbox") SPORTBOX,
    @SerializedName("uma.media") UMA_MEDIA,
    @SerializedName("webcaster") WEBCASTER,
}
