package com.allatia.tviz2x45.data.model

/** The first subscription a telecast needs that the user does not hold yet; null when none is missing. */
data class RequiredSubscription(
    val subscription: SubscriptionInfo?
)
