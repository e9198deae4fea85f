/*
 * Carries the broadcast card's arguments to and from a bundle: an int broadcast id that must be
 * present and an optional stream url.
 */
package com.allatia.tviz2x45.presentation.broadcast

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class BroadcastCardFragmentArgs(
    val broadcastId: Int,
    val streamUrl: String? = null,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("broadcastId", broadcastId)
        putString("streamUrl", streamUrl)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BroadcastCardFragmentArgs {
            bundle.classLoader = BroadcastCardFragmentArgs::class.java.classLoader
            // getInt cannot show absence, so the key check turns a missing id into null and then
            // into the error; a stored 0 stays 0.
            val broadcastId = (if (bundle.containsKey("broadcastId")) bundle.getInt("broadcastId") else null)
                ?: throw IllegalArgumentException("Argument \"broadcastId\" is missing")
            val streamUrl = if (bundle.containsKey("streamUrl")) bundle.getString("streamUrl") else null
            return BroadcastCardFragmentArgs(broadcastId, streamUrl)
        }
    }
}
