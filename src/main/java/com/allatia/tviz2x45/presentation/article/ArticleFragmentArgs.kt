/*
 * Carries the article screen's arguments to and from a bundle under the keys "articleId" and
 * "broadcastId".
 */
package com.allatia.tviz2x45.presentation.article

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class ArticleFragmentArgs(
    val articleId: String,
    val broadcastId: String? = null,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("articleId", articleId)
        putString("broadcastId", broadcastId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleFragmentArgs {
            bundle.classLoader = ArticleFragmentArgs::class.java.classLoader
            // A missing key and a stored null both fail here, since the article id is required.
            val articleId = bundle.getString("articleId")
                ?: throw IllegalArgumentException("Argument \"articleId\" is missing")
            // An absent key gives null, and toBundle always writes this key, even when the
            // broadcast id is null.
            val broadcastId = if (bundle.containsKey("broadcastId")) bundle.getString("broadcastId") else null
            return ArticleFragmentArgs(articleId, broadcastId)
        }
    }
}
