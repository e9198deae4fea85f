package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the transaction status strings approved, cancelled and error to these constants.
 */
enum class ApiTransactionStatus {
    @SerializedName("approved") APPROVED,
    @SerializedName("cancelled") CANCELLED,
    @SerializedName("error") ERROR,
}
