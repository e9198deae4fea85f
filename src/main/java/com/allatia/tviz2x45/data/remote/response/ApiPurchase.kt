package com.allatia.tviz2x45.data.remote.response

import com.google.gson.annotations.SerializedName

/** The purchase the server opened for an offer. */
data class ApiPurchaseId(@SerializedName("id") val id: String?)

/** Whether purchases are allowed from the caller's network, with the texts to show if not. */
data class ApiCheckIp(
    @SerializedName("result") val result: Boolean?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?
)

/** A purchase transaction as the server reports it. */
data class ApiTransaction(
    @SerializedName("id") val id: Int,
    @SerializedName("productType") val productType: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("direction") val direction: String?,
    @SerializedName("amount") val amount: Int?
)
