/*
 * Turns match-screen actions into NavigationEvents. All of them go through Destinations except
 * toNothing, which returns the shared Empty object so the screen can emit an event that moves
 * nowhere.
 */
package com.allatia.tviz2x45.presentation.navigation

import com.allatia.tviz2x45.data.model.SubscriptionInfo
import javax.inject.Inject

/** Where the match screen leads. */
class MatchDestinations @Inject constructor(private val destinations: Destinations) {

    /**
     * Only the subscription's id is passed on.
     */
    fun toSubscription(subscriptionInfo: SubscriptionInfo): NavigationEvent = destinations.subscriptions(subscriptionInfo.id)

    fun toBroadcast(id: Int): NavigationEvent = destinations.broadcast(id)

    fun toMatch(matchId: String): NavigationEvent = destinations.match(matchId)

    /** Stays where it is. */
    fun toNothing(): NavigationEvent = NavigationEvent.Empty
}
