package com.allatia.tviz2x45.data.remote.model

import com.allatia.tviz2x45.data.model.SubscriptionInfo

/** A subscription product with its offers, as the server sends it (the product already in the app's shape). */
data class ApiProductOffer(
    val product: SubscriptionInfo,
    val offers: List<ApiOffer>
)
