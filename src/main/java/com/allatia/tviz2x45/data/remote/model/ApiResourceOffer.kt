package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the offer resource strings product and subscription to these constants.
 */
enum class ApiResourceOffer {
    @SerializedName("product") PRODUCT,
    @SerializedName("subscription") SUBSCRIPTION,
}
