/*
 * Groups one SubscriptionInfo with the list of Offer values for it.
 */
package com.allatia.tviz2x45.data.model

data class ProductOffer(
        val product: SubscriptionInfo,
        val offers: List<Offer>
)
