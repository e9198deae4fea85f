package com.allatia.tviz2x45.presentation.navigation

import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import javax.inject.Inject

/** Where a story leads. */
class StoriesDestinations @Inject constructor(private val destinations: Destinations) {

    /** The article screen; an external article is opened by its link through the link handling. */
    fun openArticle(articleId: String, external: Boolean): NavigationEvent =
        if (external) destinations.fromUrl(articleId) else destinations.article(articleId)

    fun openBroadcast(id: Int): NavigationEvent = destinations.broadcast(id)

    fun openSignIn(): NavigationEvent = destinations.authDialog(AuthDialogTarget.BROADCAST)
}
