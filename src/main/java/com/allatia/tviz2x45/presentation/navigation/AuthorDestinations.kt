/*
 * Builds the navigation events that the author screen fires. Author details go straight to the
 * author destination, while the article and sign-in events reuse Destinations.
 */
package com.allatia.tviz2x45.presentation.navigation

import androidx.core.os.bundleOf
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import javax.inject.Inject

/** Where the author screen leads. */
class AuthorDestinations @Inject constructor(private val destinations: Destinations) {

    /**
     * Unlike ArticleDestinations.toAuthor, this puts no articleId in the bundle.
     */
    fun authorDetails(authorId: String): NavigationEvent = NavigationEvent.Navigate(R.id.authorFragment, bundleOf("authorId" to authorId))

    fun authorArticle(authorId: String, articleId: String): NavigationEvent = destinations.article(articleId)

    fun authDialog(target: AuthDialogTarget): NavigationEvent = destinations.authDialog(target)
}
