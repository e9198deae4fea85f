package com.allatia.tviz2x45.presentation.navigation

import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import javax.inject.Inject

/** Where the TV channels screen leads. */
class ChannelsDestinations @Inject constructor(private val destinations: Destinations) {

    fun signInDestination(): NavigationEvent = destinations.authDialog(AuthDialogTarget.BROADCAST)

    fun subscriptionDestination(): NavigationEvent = destinations.subscriptions()

    /** The telecast screen (with its player) of the channel's live telecast, as its row opens it. */
    fun channelDestination(channelId: Int, telecastId: Int): NavigationEvent = destinations.telecast(channelId, telecastId)
}
