/*
 * Turns sport-screen actions into NavigationEvents. Broadcast, match, feed and sign-in go through
 * Destinations; the tournament and sports-home events are built here as Navigate events. Sign-in
 * is always asked for with the BROADCAST target.
 */
package com.allatia.tviz2x45.presentation.navigation

import androidx.core.os.bundleOf
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import javax.inject.Inject

/** Where the sport screen leads. */
class SportDestinations @Inject constructor(private val destinations: Destinations) {

    fun openBroadcast(id: Int): NavigationEvent = destinations.broadcast(id)

    fun openSignIn(): NavigationEvent = destinations.authDialog(AuthDialogTarget.BROADCAST)

    fun openMatch(matchId: String): NavigationEvent = destinations.match(matchId)

    fun openMatchList(): NavigationEvent = destinations.feed()

    /**
     * Builds the same event as FeedDestinations.tournament, with the id under "tournamentId".
     */
    fun openTournament(id: Int): NavigationEvent = NavigationEvent.Navigate(R.id.tournamentFragment, bundleOf("tournamentId" to id))

    fun openSportsHome(): NavigationEvent = NavigationEvent.Navigate(R.id.sportFragment, null)
}
