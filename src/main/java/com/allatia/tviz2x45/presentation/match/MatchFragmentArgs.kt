/*
 * Stores and restores the match screen's arguments. matchId is required, and fromBundle throws
 * when it is absent. videoId stays null when its key is missing.
 */
package com.allatia.tviz2x45.presentation.match

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class MatchFragmentArgs(
    val matchId: String,
    val videoId: String? = null,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("matchId", matchId)
        putString("videoId", videoId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MatchFragmentArgs {
            bundle.classLoader = MatchFragmentArgs::class.java.classLoader
            val matchId = bundle.getString("matchId")
                ?: throw IllegalArgumentException("Argument \"matchId\" is missing")
            // A key that is present but holds a null value also gives null, the same as an absent
            // key.
            val videoId = if (bundle.containsKey("videoId")) bundle.getString("videoId") else null
            return MatchFragmentArgs(matchId, videoId)
        }
    }
}
