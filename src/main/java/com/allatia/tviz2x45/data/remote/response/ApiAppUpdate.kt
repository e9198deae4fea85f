package com.allatia.tviz2x45.data.remote.response

import com.google.gson.annotations.SerializedName

/** The newest app version the server knows, and whether updating is required. */
data class ApiAppUpdate(
    @SerializedName("critical") val critical: Boolean?,
    @SerializedName("versionCode") val versionCode: Int?
)
