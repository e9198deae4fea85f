package com.allatia.tviz2x45.data.remote.response

import com.google.gson.annotations.SerializedName

/** A pair of tokens and the lifetime of the access token in seconds. */
data class ApiToken(
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("refreshToken") val refreshToken: String,
    @SerializedName("expiresIn") val expiresIn: Long?
)
