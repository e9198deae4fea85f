/*
 * Builds the NavigationEvents that search and its results lead to, mostly through Destinations. It
 * also builds a sort-choice dialog whose items come from the SearchSort enum. The companion's
 * sortOptions is the one list that both the dialog items and the marked index are taken from. This
 * lets an index the caller reads back be turned into a SearchSort through the same list.
 */
package com.allatia.tviz2x45.presentation.navigation

import android.content.Context
import androidx.core.os.bundleOf
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import com.allatia.tviz2x45.data.model.SearchSort
import com.allatia.tviz2x45.presentation.selection.SelectionDialogArgs
import com.allatia.tviz2x45.presentation.selection.SelectionItem
import com.allatia.tviz2x45.util.SearchSortingOptionFormatter
import javax.inject.Inject

/** Where search and its results lead. */
class SearchDestinations @Inject constructor(private val destinations: Destinations, private val context: Context) {

    fun broadcast(videoId: Int): NavigationEvent = destinations.broadcast(videoId)

    /**
     * Goes to the same Destinations.broadcast call as broadcast(videoId).
     */
    fun ppv(ppvId: Int): NavigationEvent = destinations.broadcast(ppvId)

    fun authDialog(target: AuthDialogTarget): NavigationEvent = destinations.authDialog(target)

    /**
     * Opens Destinations.match with the id it is given.
     */
    fun team(matchId: String): NavigationEvent = destinations.match(matchId)

    /**
     * The argument order swaps here: this method takes telecastId first, while
     * Destinations.telecast takes channelId first.
     */
    fun scheduleEvent(telecastId: Int, channelId: Int): NavigationEvent = destinations.telecast(channelId, telecastId)

    fun article(articleId: String): NavigationEvent = destinations.article(articleId)

    /** The sort choice, with [sort] marked; the search screen reads the chosen index against [sortOptions]. */
    fun search(sort: SearchSort): NavigationEvent = NavigationEvent.Navigate(
        R.id.selectionDialogFragment,
        bundleOf("args" to SelectionDialogArgs(
            context.getString(R.string.search_sorting_dialog_title),
            sortOptions().map { SelectionItem(SearchSortingOptionFormatter.format(it)) },
            sortOptions().indexOf(sort)
        ))
    )

    /**
     * Builds the same event as FeedDestinations.channelDestination and
     * TournamentDestinations.channel: the channels screen with the id under "channelId".
     */
    fun channel(channelId: Int): NavigationEvent =
        NavigationEvent.Navigate(R.id.channelsFragment, bundleOf("channelId" to channelId))

    /**
     * Opens the search screen with the query under "query". An empty query is passed on as it is.
     */
    fun resultsDestination(query: String): NavigationEvent = NavigationEvent.Navigate(R.id.searchFragment, bundleOf("query" to query))

    /**
     * sortOptions sits in the companion so a screen can turn a chosen index back into a SearchSort
     * without an instance. Each call builds a new list in SearchSort declaration order, so with
     * three sorts, index 2 is the last one declared.
     */
    companion object {
        /** The sorts in the order the sort choice lists them. */
        fun sortOptions(): List<SearchSort> = SearchSort.values().toList()
    }
}
