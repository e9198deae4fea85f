/*
 * Turns telecast-screen actions into NavigationEvents through Destinations. A subscription is
 * opened by the SubscriptionInfo id alone, sign-in always uses the BROADCAST target, and the
 * telecast is opened by its channel and telecast ids.
 */
package com.allatia.tviz2x45.presentation.navigation

import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import javax.inject.Inject

/** Where a telecast leads. */
class TelecastDestinations @Inject constructor(private val destinations: Destinations) {

    fun toSubscription(subscriptionInfo: SubscriptionInfo): NavigationEvent = destinations.subscriptions(subscriptionInfo.id)

    fun toAuthorization(): NavigationEvent = destinations.authDialog(AuthDialogTarget.BROADCAST)

    /**
     * The parameters come in the same order as in Destinations.telecast, channel first.
     */
    fun open(channelId: Int, telecastId: Int): NavigationEvent = destinations.telecast(channelId, telecastId)
}
