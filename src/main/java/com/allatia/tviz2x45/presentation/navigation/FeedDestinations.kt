/*
 * Turns each thing a feed screen can open into a NavigationEvent. Some events come from the shared
 * Destinations builder. Others are built here as a Navigate with a nav_graph destination id and a
 * Bundle of arguments under fixed keys. Tab names are read from string resources through the
 * injected Context, so a FeedTab reaches the feed destination as text rather than as the enum. No
 * state is kept between calls, so the methods can be called in any order.
 */
package com.allatia.tviz2x45.presentation.navigation

import android.content.Context
import androidx.core.os.bundleOf
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import com.allatia.tviz2x45.presentation.feed.FeedTab
import com.allatia.tviz2x45.presentation.feed.myfeed.match.selectdate.DatesWrapper
import javax.inject.Inject

/** Where the feed and its tabs lead. */
class FeedDestinations @Inject constructor(private val context: Context, private val destinations: Destinations) {

    fun articleDetails(articleId: String): NavigationEvent = destinations.article(articleId)

    /**
     * Gives the same result as broadcastDestination: both pass the id to Destinations.broadcast.
     */
    fun broadcastDetails(broadcastId: Int): NavigationEvent = destinations.broadcast(broadcastId)

    fun broadcastDestination(broadcastId: Int): NavigationEvent = destinations.broadcast(broadcastId)

    fun matchDetails(matchId: String): NavigationEvent = destinations.match(matchId)

    fun matchDestination(matchId: String): NavigationEvent = destinations.match(matchId)

    fun authDialog(target: AuthDialogTarget): NavigationEvent = destinations.authDialog(target)

    fun authDialogDestination(target: AuthDialogTarget): NavigationEvent = destinations.authDialog(target)

    /**
     * The date sheet reads the wrapper under the key "wrapper". bundleOf accepts it only if
     * DatesWrapper is Parcelable or Serializable; otherwise it throws IllegalArgumentException.
     */
    fun datePicker(wrapper: DatesWrapper): NavigationEvent = NavigationEvent.Navigate(R.id.selectMatchDateBottomDialogFragment, bundleOf("wrapper" to wrapper))

    /** The matches of the banner at this position of the feed: the sport screen lists them. */
    fun matchBanner(position: Int): NavigationEvent = NavigationEvent.Navigate(R.id.sportFragment, null)

    fun interests(): NavigationEvent = NavigationEvent.Navigate(R.id.profileInterestsFragment, null)

    fun channelDestination(channelId: Int): NavigationEvent = NavigationEvent.Navigate(R.id.channelsFragment, bundleOf("channelId" to channelId))

    fun tournament(tournamentId: Int): NavigationEvent = NavigationEvent.Navigate(R.id.tournamentFragment, bundleOf("tournamentId" to tournamentId))

    fun myFeed(): NavigationEvent = tab(FeedTab.MY_FEED)

    fun broadcasts(): NavigationEvent = tab(FeedTab.BROADCASTS)

    fun results(): NavigationEvent = tab(FeedTab.RESULTS)

    /**
     * index is a position in FeedTab's declaration order, so 0 is the first declared tab. An index
     * below 0, or equal to or above the number of tabs, throws ArrayIndexOutOfBoundsException.
     */
    fun tabDestination(index: Int): NavigationEvent = tab(FeedTab.values()[index])

    /**
     * The ids and preview links travel as two String arrays, and startPosition is passed on
     * without being checked against them.
     */
    fun stories(storyIds: Array<String>, previewUrls: Array<String>, startPosition: Int): NavigationEvent =
        NavigationEvent.Navigate(R.id.storiesNav, bundleOf("storyIds" to storyIds, "previewUrls" to previewUrls, "startPosition" to startPosition))

    /** The feed again, on the active tab and the broadcasts date. */
    fun current(): NavigationEvent = destinations.feed()

    /**
     * The feed rebuilt on the active tab and the broadcasts date, then the screen that was open
     * over it (if any) opened again.
     */
    fun stack(activeTab: FeedTab, broadcastsDate: String, current: NavigationEvent?): NavigationEvent {
        // The tab is sent as its resource string, the same text tab() hands to Destinations.feed,
        // so both ways of opening the feed name the tab alike.
        val feed = NavigationEvent.Navigate(R.id.feedFragment, bundleOf("tab" to tabName(activeTab), "date" to broadcastsDate))
        // With no screen to reopen, only the feed is returned. Otherwise both go as one
        // NavigateToAll with the feed first, so the reopened screen lands on top of it. current
        // must be a Navigate; any other kind of event fails the cast with ClassCastException.
        return if (current == null) feed else NavigationEvent.NavigateToAll(listOf(feed, current as NavigationEvent.Navigate))
    }

    private fun tab(tab: FeedTab): NavigationEvent = destinations.feed(tabName(tab))

    /**
     * deepLinkName is a string resource id held by each FeedTab, and getString turns it into the
     * text used as the tab argument.
     */
    private fun tabName(tab: FeedTab): String = context.getString(tab.deepLinkName)
}
