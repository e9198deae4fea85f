package com.allatia.tviz2x45.presentation.navigation

import android.content.Context
import android.net.Uri
import androidx.core.os.bundleOf
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import com.allatia.tviz2x45.presentation.login.LoginMode
import com.allatia.tviz2x45.presentation.login.LoginTarget
import javax.inject.Inject

/**
 * The destinations of res/xml/nav_graph.xml that more than one screen opens, and the in-app links
 * (the deep links of the graph) turned into navigation events.
 */
class Destinations @Inject constructor(private val context: Context) {

    fun login(target: LoginTarget = LoginTarget.STANDARD): NavigationEvent = NavigationEvent.Navigate(
        R.id.loginFragment,
        bundleOf("loginMode" to LoginMode.REGULAR_FLOW, "loginTarget" to target)
    )

    fun authDialog(target: AuthDialogTarget): NavigationEvent =
        NavigationEvent.Navigate(R.id.authBottomDialog, bundleOf("target" to target))

    fun broadcast(broadcastId: Int): NavigationEvent =
        NavigationEvent.Navigate(R.id.broadcastCardFragment, bundleOf("broadcastId" to broadcastId))

    fun article(articleId: String): NavigationEvent =
        NavigationEvent.Navigate(R.id.articleFragment, bundleOf("articleId" to articleId))

    fun match(matchId: String): NavigationEvent =
        NavigationEvent.Navigate(R.id.matchFragment, bundleOf("matchId" to matchId))

    fun telecast(channelId: Int, telecastId: Int): NavigationEvent =
        NavigationEvent.Navigate(R.id.telecastFragment, bundleOf("channelId" to channelId, "telecastId" to telecastId))

    fun subscriptions(subscriptionId: Int = -1): NavigationEvent =
        NavigationEvent.Navigate(R.id.subscriptionsFragment, bundleOf("subscriptionId" to subscriptionId))

    fun feed(tab: String? = null, date: String? = null): NavigationEvent =
        NavigationEvent.Navigate(R.id.feedFragment, bundleOf("tab" to tab, "date" to date))

    /**
     * The event for an in-app link (the deep-link scheme or the universal-link host), or the feed
     * for a link this app has no screen for.
     */
    fun fromUrl(url: String): NavigationEvent = linkDestination(url) ?: feed()

    /** The event for an in-app link, or null for any other url. */
    fun linkDestination(url: String): NavigationEvent? {
        val uri = Uri.parse(url)
        val inApp = uri.scheme == context.getString(R.string.deep_link_scheme) ||
            (uri.scheme == "https" && uri.host == context.getString(R.string.universal_link_host))
        if (!inApp) return null
        // tviz://article/5 has host "article"; https://host/article/5 has it as the first segment.
        val parts = if (uri.scheme == "https") uri.pathSegments else listOfNotNull(uri.host) + uri.pathSegments
        val id = parts.getOrNull(1)
        return when (parts.firstOrNull()) {
            "broadcast_card" -> id?.toIntOrNull()?.let(::broadcast)
            "article" -> id?.let(::article)
            "match" -> id?.let(::match)
            "telecast" -> id?.toIntOrNull()?.let { channelId ->
                parts.getOrNull(2)?.toIntOrNull()?.let { telecastId -> telecast(channelId, telecastId) }
            }
            "subscriptions" -> subscriptions(uri.getQueryParameter("subscriptionId")?.toIntOrNull() ?: -1)
            "feed" -> feed(uri.getQueryParameter("tab"), uri.getQueryParameter("date"))
            "channels" -> NavigationEvent.Navigate(
                R.id.channelsFragment,
                bundleOf("channelId" to (uri.getQueryParameter("channelId")?.toIntOrNull() ?: -1))
            )
            "search" -> NavigationEvent.Navigate(R.id.searchFragment, bundleOf("query" to uri.getQueryParameter("query")))
            "tournament" -> id?.toIntOrNull()?.let {
                NavigationEvent.Navigate(R.id.tournamentFragment, bundleOf("tournamentId" to it))
            }
            else -> null
        }
    }
}
