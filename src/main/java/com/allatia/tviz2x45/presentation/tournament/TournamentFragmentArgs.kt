/*
 * Moves a tournament screen's required tournamentId and optional tourId through a Bundle, with
 * toBundle and fromBundle using matching keys.
 */
package com.allatia.tviz2x45.presentation.tournament

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class TournamentFragmentArgs(
    val tournamentId: Int,
    val tourId: String? = null,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("tournamentId", tournamentId)
        // A null tourId is still written, so on the way back the key is present and reads as null.
        putString("tourId", tourId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TournamentFragmentArgs {
            bundle.classLoader = TournamentFragmentArgs::class.java.classLoader
            // A missing tournamentId throws IllegalArgumentException; without the containsKey
            // check, getInt would quietly give 0.
            val tournamentId = (if (bundle.containsKey("tournamentId")) bundle.getInt("tournamentId") else null)
                ?: throw IllegalArgumentException("Argument \"tournamentId\" is missing")
            val tourId = if (bundle.containsKey("tourId")) bundle.getString("tourId") else null
            return TournamentFragmentArgs(tournamentId, tourId)
        }
    }
}
