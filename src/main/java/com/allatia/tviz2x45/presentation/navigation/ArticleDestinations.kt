package com.allatia.tviz2x45.presentation.navigation

import androidx.core.os.bundleOf
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import javax.inject.Inject

/** Where the article screen leads. */
class ArticleDestinations @Inject constructor(private val destinations: Destinations) {

    fun toAuthor(authorId: String, articleId: String?): NavigationEvent = NavigationEvent.Navigate(R.id.authorFragment, bundleOf("authorId" to authorId, "articleId" to articleId))

    fun toArticle(articleId: String): NavigationEvent = destinations.article(articleId)

    fun toSignIn(): NavigationEvent = destinations.authDialog(AuthDialogTarget.LIKE)

    /** An in-app link as a navigation event; null for any other url. */
    fun toExternalUrl(url: String): NavigationEvent? = destinations.linkDestination(url)
}
