package com.allatia.tviz2x45.data.model

import com.android.billingclient.api.Purchase
import ea.c_2

/**
 * purchase defaults to null; every other field, including the nullable ones, must be supplied.
 */
data class MatchPurchase(
    @c_2("purchaseId") val purchaseId: String,
    @c_2("productId") val sku: String,
    @c_2("subscriptionId") val subscriptionId: Int?,
    @c_2("subscriptionName") val subscriptionName: String?,
    @c_2("shortName") val shortName: String?,
    @c_2("offerId") val offerId: Int?,
    @c_2("purchase") val purchase: Purchase? = null,
)
