/*
 * Carries the document screen's title and url to and from a bundle; both are required strings.
 */
package com.allatia.tviz2x45.presentation.document

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class DocumentFragmentArgs(
    val title: String,
    val url: String,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putString("url", url)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentFragmentArgs {
            bundle.classLoader = DocumentFragmentArgs::class.java.classLoader
            // This fails when the key is absent or holds null; the url below is checked the same
            // way, after the title.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is missing")
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is missing")
            return DocumentFragmentArgs(title, url)
        }
    }
}
