/*
 * Holds one pending incoming URI and turns it into a navigation event on demand.
 * resolveDestination normalises the URL. Logged-out users are sent to login when it matches any of
 * four prefixes from string resources. Otherwise destinations maps the URL and the pending URI is
 * cleared. A prefixed link seen while logged out therefore stays pending for a later call after
 * login.
 */
package com.allatia.tviz2x45.managers

import com.allatia.tviz2x45.managers.analytics.ScreenViewHelper
import android.content.Context
import android.net.Uri
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.domain.repository.UserRepository
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.navigation.Destinations

class DeepLinkManager(
    private val context: Context,
    private val userRepository: UserRepository,
    private val destinations: Destinations,
    private val screenViewHelper: ScreenViewHelper,
) {
    /**
     * Lazy, so the string resources are read on the first prefix check rather than at
     * construction.
     */
    private val deepLinkBroadcastCardPrefix by lazy { context.getString(R.string.deep_link_to_broadcast_card_prefix) }
    private val universalLinkBroadcastCardPrefix by lazy { context.getString(R.string.universal_link_to_broadcast_card_prefix) }
    private val deepLinkSubscriptionPrefix by lazy { context.getString(R.string.deep_link_to_subscription_prefix) }
    private val universalLinkSubscriptionPrefix by lazy { context.getString(R.string.universal_link_to_subscription_prefix) }

    private var pendingUri: Uri? = null

    /**
     * A URL matching none of the prefixes skips the login redirect and goes to fromUrl even for a
     * logged-out user.
     */
    private fun startsWithAnyPrefix(url: String) =
        arrayOf(
            deepLinkBroadcastCardPrefix,
            universalLinkBroadcastCardPrefix,
            deepLinkSubscriptionPrefix,
            universalLinkSubscriptionPrefix,
        )
            .any { item -> url.startsWith(item) }

    private fun normalizeUrl(url: String): String {
        // For example, "x/a/?q=1/" first loses its trailing slash to become "x/a/?q=1", then the
        // "/?" replacement gives "x/a?q=1".
        val withoutTrailingSlash = if (url.lastOrNull() == '/') url.dropLast(1) else url
        return withoutTrailingSlash.replace("/?", "?")
    }

    fun resolveDestination(): NavigationEvent? {
        val isLoggedIn = userRepository.isLoggedIn()

        return run destination@{
            // With nothing pending, this returns null without notifying screenViewHelper.
            val url = pendingUri?.toString() ?: return@destination null
            val normalizedUrl = normalizeUrl(url)

            val destination =
                if (!isLoggedIn && startsWithAnyPrefix(normalizedUrl)) {
                    destinations.login()
                } else {
                    // Clearing happens only on this branch, so a login redirect leaves the URI
                    // pending.
                    destinations.fromUrl(normalizedUrl).also { setPendingUri(null) }
                }

            // Called for both the login redirect and a resolved destination.
            screenViewHelper.onDeepLinkHandled()
            return@destination destination
        }
    }

    fun setPendingUri(uri: Uri?) {
        pendingUri = uri
    }
}
