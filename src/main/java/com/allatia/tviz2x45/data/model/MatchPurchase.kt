/*
 * Holds one purchase as a Gson-mapped record; the Kotlin name sku reads the JSON key productId.
 */
package com.allatia.tviz2x45.data.model

import com.android.billingclient.api.Purchase
import com.google.gson.annotations.SerializedName

/**
 * The billing Purchase defaults to null when a record is built in code without it.
 */
data class MatchPurchase(
    @SerializedName("purchaseId") val purchaseId: String,
    @SerializedName("productId") val sku: String,
    @SerializedName("subscriptionId") val subscriptionId: Int?,
    @SerializedName("subscriptionName") val subscriptionName: String?,
    @SerializedName("shortName") val shortName: String?,
    @SerializedName("offerId") val offerId: Int?,
    @SerializedName("purchase") val purchase: Purchase? = null,
)
