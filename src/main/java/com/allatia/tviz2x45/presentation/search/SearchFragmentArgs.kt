package com.allatia.tviz2x45.presentation.search

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class SearchFragmentArgs(
    val query: String? = null,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("query", query)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            val query = if (bundle.containsKey("query")) bundle.getString("query") else null
            return SearchFragmentArgs(query)
        }
    }
}
