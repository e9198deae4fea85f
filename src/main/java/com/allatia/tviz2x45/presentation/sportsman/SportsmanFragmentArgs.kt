/*
 * Moves the sportsman screen's arguments to and from a navigation bundle. sportsmanId is required,
 * and tournamentId is optional.
 */
package com.allatia.tviz2x45.presentation.sportsman

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class SportsmanFragmentArgs(
    val sportsmanId: String,
    val tournamentId: Int? = null,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("sportsmanId", sportsmanId)
        // A null tournamentId writes no key at all, which fromBundle reads back as null.
        tournamentId?.let { putInt("tournamentId", it) }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SportsmanFragmentArgs {
            bundle.classLoader = SportsmanFragmentArgs::class.java.classLoader
            // A missing or null id fails with IllegalArgumentException.
            val sportsmanId = bundle.getString("sportsmanId")
                ?: throw IllegalArgumentException("Argument \"sportsmanId\" is missing")
            // containsKey is checked because getInt returns 0, not null, for a missing key; an
            // empty bundle therefore gives null rather than 0.
            val tournamentId = if (bundle.containsKey("tournamentId")) bundle.getInt("tournamentId") else null
            return SportsmanFragmentArgs(sportsmanId, tournamentId)
        }
    }
}
