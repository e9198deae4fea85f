package com.allatia.tviz2x45.data.remote.response

import com.google.gson.annotations.SerializedName

/** The sign-in page and the personal-account page of the account service. */
data class ApiLoginInit(
    @SerializedName("authUrl") val authUrl: String?,
    @SerializedName("profileUrl") val profileUrl: String?
)
