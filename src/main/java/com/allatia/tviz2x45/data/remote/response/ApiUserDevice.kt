package com.allatia.tviz2x45.data.remote.response

import com.google.gson.annotations.SerializedName

/** One of the user's devices as the server lists it. */
data class ApiUserDevice(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("os") val os: String?,
    @SerializedName("appVersion") val appVersion: String?
)
