/*
 * A social network link that opens itself in the best available way. Telegram links go to the
 * Telegram package, Facebook links use the Facebook app URI when an activity can take it, and all
 * other types open as plain URLs. Identity is by network type, content by link.
 */
package com.allatia.tviz2x45.data.model

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.allatia.tviz2x45.extensions.openLinkInExternalApp
import com.allatia.tviz2x45.extensions.openUrl

data class SocialNetwork(
    val type: SocialNetworkType,
    val link: String
): Similarable<SocialNetwork> {

    fun openLink(context: Context) {
        when(type) {
            SocialNetworkType.TELEGRAM -> openTelegram(context)
            SocialNetworkType.FACEBOOK -> openFacebook(context)
            else -> context.openUrl(link)
        }
    }

    private fun openTelegram(context: Context) {
        context.openLinkInExternalApp(link, TELEGRAM_PACKAGE_NAME)
    }

    private fun openFacebook(context: Context) {
        // The link is appended as is after the prefix, so a link X becomes the prefix followed by
        // X.
        val facebookUri = FACEBOOK_APP_URL_PREFIX + link
        val facebookIntent = Intent().apply {
            data = Uri.parse(facebookUri)
            action = Intent.ACTION_VIEW
        }

        // Falls back to the plain link when nothing can handle the Facebook app URI
        val isAppInstalled = facebookIntent.resolveActivity(context.packageManager) != null
        val uri = if (isAppInstalled) facebookUri else link
        context.openUrl(uri)
    }

    /**
     * Two entries of the same type count as the same item even with different links; the link
     * change shows up only through hasSameContent.
     */
    override fun isSameItem(other: SocialNetwork): Boolean = other.type == type
    override fun hasSameContent(other: SocialNetwork): Boolean = other.link == link

    companion object {
        private const val TELEGRAM_PACKAGE_NAME = "org.telegram.messenger"
        private const val FACEBOOK_APP_URL_PREFIX = "fb://facewebmodal/f?href="
    }
}
