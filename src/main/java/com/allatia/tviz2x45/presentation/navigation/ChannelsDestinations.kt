package com.allatia.tviz2x45.presentation.navigation

import androidx.core.os.bundleOf
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import javax.inject.Inject

/** Where the TV channels screen leads. */
class ChannelsDestinations @Inject constructor(private val destinations: Destinations) {

    fun signInDestination(): NavigationEvent = destinations.authDialog(AuthDialogTarget.BROADCAST)

    fun subscriptionDestination(): NavigationEvent = destinations.subscriptions()

    /** The telecast screen (with its player) of the channel's live telecast, as its row opens it. */
    fun channelDestination(channelId: Int, telecastId: Int): NavigationEvent =
        NavigationEvent.Navigate(R.id.telecastFragment, bundleOf("channelId" to channelId, "telecastId" to telecastId))
}
