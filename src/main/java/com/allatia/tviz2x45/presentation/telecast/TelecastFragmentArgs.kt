/*
 * Moves a telecast screen's arguments through a Bundle. channelId and telecastId are required ints
 * and broadcastId is an optional string. toBundle and fromBundle use the same keys, so the values
 * survive a round trip.
 */
package com.allatia.tviz2x45.presentation.telecast

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class TelecastFragmentArgs(
    val channelId: Int,
    val telecastId: Int,
    val broadcastId: String? = null,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("channelId", channelId)
        putInt("telecastId", telecastId)
        // putString accepts null, so a null broadcastId is still written under its key and is read
        // back as null.
        putString("broadcastId", broadcastId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TelecastFragmentArgs {
            bundle.classLoader = TelecastFragmentArgs::class.java.classLoader
            // The containsKey check turns a missing int into null so that the elvis can throw.
            // getInt alone would return 0 and hide that the argument is absent.
            val channelId = (if (bundle.containsKey("channelId")) bundle.getInt("channelId") else null)
                ?: throw IllegalArgumentException("Argument \"channelId\" is missing")
            val telecastId = (if (bundle.containsKey("telecastId")) bundle.getInt("telecastId") else null)
                ?: throw IllegalArgumentException("Argument \"telecastId\" is missing")
            // The key can be present and still hold null, and then null is kept.
            val broadcastId = if (bundle.containsKey("broadcastId")) bundle.getString("broadcastId") else null
            return TelecastFragmentArgs(channelId, telecastId, broadcastId)
        }
    }
}
