package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps an offer kind, translation or coins, to these constants.
 */
enum class ApiKindOffer {
    @SerializedName("translation") TRANSLATION,
    @SerializedName("coins") COINS,
}
