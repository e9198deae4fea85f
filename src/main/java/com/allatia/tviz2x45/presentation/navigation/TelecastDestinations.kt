package com.allatia.tviz2x45.presentation.navigation

import androidx.core.os.bundleOf
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import javax.inject.Inject

/** Where a telecast leads. */
class TelecastDestinations @Inject constructor(private val destinations: Destinations) {

    fun toSubscription(subscriptionInfo: SubscriptionInfo): NavigationEvent = destinations.subscriptions(subscriptionInfo.id)

    fun toAuthorization(): NavigationEvent = destinations.authDialog(AuthDialogTarget.BROADCAST)

    fun open(channelId: Int, telecastId: Int): NavigationEvent =
        NavigationEvent.Navigate(R.id.telecastFragment, bundleOf("channelId" to channelId, "telecastId" to telecastId))
}
