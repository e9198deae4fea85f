/*
 * Carries the author screen's arguments to and from a bundle; the author id is required and the
 * article id is optional.
 */
package com.allatia.tviz2x45.presentation.author

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class AuthorFragmentArgs(
    val authorId: String,
    val articleId: String? = null,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("authorId", authorId)
        putString("articleId", articleId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthorFragmentArgs {
            bundle.classLoader = AuthorFragmentArgs::class.java.classLoader
            val authorId = bundle.getString("authorId")
                ?: throw IllegalArgumentException("Argument \"authorId\" is missing")
            // This is null when the key is absent or holds null, which is how toBundle writes a
            // missing article id.
            val articleId = if (bundle.containsKey("articleId")) bundle.getString("articleId") else null
            return AuthorFragmentArgs(authorId, articleId)
        }
    }
}
