package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps a transaction direction string, in or out, to these constants.
 */
enum class ApiTransactionDirection {
    @SerializedName("in") IN,
    @SerializedName("out") OUT,
}
