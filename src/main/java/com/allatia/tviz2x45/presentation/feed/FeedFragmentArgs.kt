/*
 * Carries the feed's optional tab and date strings to and from a bundle.
 */
package com.allatia.tviz2x45.presentation.feed

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class FeedFragmentArgs(
    val tab: String? = null,
    val date: String? = null,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("tab", tab)
        putString("date", date)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedFragmentArgs {
            bundle.classLoader = FeedFragmentArgs::class.java.classLoader
            // Both keys are optional: an absent key or a stored null gives null, and toBundle
            // always writes both keys, nulls included.
            val tab = if (bundle.containsKey("tab")) bundle.getString("tab") else null
            val date = if (bundle.containsKey("date")) bundle.getString("date") else null
            return FeedFragmentArgs(tab, date)
        }
    }
}
