package com.allatia.tviz2x45.presentation.navigation

import androidx.core.os.bundleOf
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import com.allatia.tviz2x45.data.model.SearchSort
import javax.inject.Inject

/** Where search and its results lead. */
class SearchDestinations @Inject constructor(private val destinations: Destinations) {

    fun broadcast(videoId: Int): NavigationEvent = destinations.broadcast(videoId)

    fun ppv(ppvId: Int): NavigationEvent = destinations.broadcast(ppvId)

    fun authDialog(target: AuthDialogTarget): NavigationEvent = destinations.authDialog(target)

    fun team(matchId: String): NavigationEvent = destinations.match(matchId)

    fun scheduleEvent(telecastId: Int, channelId: Int): NavigationEvent =
        NavigationEvent.Navigate(R.id.telecastFragment, bundleOf("channelId" to channelId, "telecastId" to telecastId))

    fun article(articleId: String): NavigationEvent = destinations.article(articleId)

    /** Search again; the sort stays with the results screen that asked. */
    fun search(sort: SearchSort): NavigationEvent = NavigationEvent.Navigate(R.id.searchFragment, null)

    fun resultsDestination(query: String): NavigationEvent = NavigationEvent.Navigate(R.id.searchFragment, bundleOf("query" to query))
}
