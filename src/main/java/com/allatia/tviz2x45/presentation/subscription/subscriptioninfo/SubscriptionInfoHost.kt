package com.allatia.tviz2x45.presentation.subscription.subscriptioninfo

import com.allatia.tviz2x45.data.Resource

/** The screen that holds a [SubscriptionInfoFragment] (its parent fragment) and hears what happens on it. */
interface SubscriptionInfoHost {
    fun onPurchaseResult(result: Resource<Boolean>)
    fun onOffersResult(result: Resource<Boolean>)
    fun onError(error: Resource.ErrorInfo)
    fun onChannelClick(channelId: Int)
    fun onBroadcastClick(broadcastId: Int)
    /** The user came back after a payment started on the site. */
    fun onResumed()
}
