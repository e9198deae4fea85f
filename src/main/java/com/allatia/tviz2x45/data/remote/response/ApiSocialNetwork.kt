package com.allatia.tviz2x45.data.remote.response

import com.allatia.tviz2x45.data.remote.model.ApiSocialNetworkType
import com.google.gson.annotations.SerializedName

/** One of the app's social network pages as the server lists it; the label is the page link. */
data class ApiSocialNetwork(
    @SerializedName("type") val type: ApiSocialNetworkType?,
    @SerializedName("label") val label: String?
)
