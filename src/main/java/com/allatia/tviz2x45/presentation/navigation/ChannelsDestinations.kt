package com.allatia.tviz2x45.presentation.navigation

import androidx.core.os.bundleOf
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import javax.inject.Inject

/** Where the TV channels screen leads. */
class ChannelsDestinations @Inject constructor(private val destinations: Destinations) {

    fun signInDestination(): NavigationEvent = destinations.authDialog(AuthDialogTarget.BROADCAST)

    fun subscriptionDestination(): NavigationEvent = destinations.subscriptions()

    /** The channels screen again, on the channel picked by id (or, without one, by its tab index). */
    fun channelDestination(channelId: Int, channelIndex: Int): NavigationEvent =
        NavigationEvent.Navigate(R.id.channelsFragment, bundleOf("channelId" to if (channelId >= 0) channelId else channelIndex))
}
