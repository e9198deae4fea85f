package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the store strings apple and google to these constants.
 */
enum class ApiStore {
    @SerializedName("apple") APPLE,
    @SerializedName("google") GOOGLE,
}
