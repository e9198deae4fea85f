/*
 * Turns tournament-screen actions into NavigationEvents. Several methods give the same result:
 * authDialog and toAuth make the same call, and so do broadcast, broadcastCard and toBroadcast.
 * Channel, tournament, sportsman and tour selection are built here as Navigate events, using fixed
 * Bundle keys that the target screens read.
 */
package com.allatia.tviz2x45.presentation.navigation

import androidx.core.os.bundleOf
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.data.model.TournamentTourItem
import javax.inject.Inject

/** Where a tournament leads. */
class TournamentDestinations @Inject constructor(private val destinations: Destinations) {

    fun articleDetails(articleId: String): NavigationEvent = destinations.article(articleId)

    fun authDialog(target: AuthDialogTarget): NavigationEvent = destinations.authDialog(target)

    fun toAuth(target: AuthDialogTarget): NavigationEvent = destinations.authDialog(target)

    /**
     * The Int goes to Destinations.broadcast, the same call that broadcastCard and toBroadcast
     * make.
     */
    fun broadcast(matchId: Int): NavigationEvent = destinations.broadcast(matchId)

    fun broadcastCard(ppvId: Int): NavigationEvent = destinations.broadcast(ppvId)

    fun toBroadcast(broadcastId: Int): NavigationEvent = destinations.broadcast(broadcastId)

    fun match(matchId: String): NavigationEvent = destinations.match(matchId)

    fun channel(channelId: Int): NavigationEvent = NavigationEvent.Navigate(R.id.channelsFragment, bundleOf("channelId" to channelId))

    fun tournament(tournamentId: Int): NavigationEvent = NavigationEvent.Navigate(R.id.tournamentFragment, bundleOf("tournamentId" to tournamentId))

    fun toSubscription(subscriptionInfo: SubscriptionInfo): NavigationEvent = destinations.subscriptions(subscriptionInfo.id)

    /**
     * Both ids go into one Bundle: sportsmanId as a String and tournamentId as an Int. The
     * sportsman screen must read each with the matching type.
     */
    fun toSportsman(tournamentId: Int, sportsmanId: String): NavigationEvent =
        NavigationEvent.Navigate(R.id.sportsmanFragment, bundleOf("sportsmanId" to sportsmanId, "tournamentId" to tournamentId))

    /**
     * The tours become an array of TournamentTourItem, which bundleOf accepts only if the item
     * type is Parcelable or Serializable. Nothing checks that current is one of the tours.
     */
    fun selectTour(tours: List<TournamentTourItem>, current: TournamentTourItem): NavigationEvent =
        NavigationEvent.Navigate(R.id.selectDisciplineBottomDialogFragment, bundleOf("items" to tours.toTypedArray(), "selectedItem" to current))

    /** The tournament's own screen for its liked items: the tournament with that title. */
    fun likes(id: Int, title: String?): NavigationEvent = tournament(id)
}
