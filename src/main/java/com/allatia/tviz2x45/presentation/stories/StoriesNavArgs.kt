/*
 * Moves the stories screen's arguments between a Bundle and typed fields. toBundle writes them
 * under fixed keys and fromBundle reads them back under the same keys. storyIds and previewUrls
 * are required, and startPosition is 0 when it is missing.
 */
package com.allatia.tviz2x45.presentation.stories

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class StoriesNavArgs(
    val storyIds: Array<String>,
    val previewUrls: Array<String>,
    val startPosition: Int = 0,
) : NavArgs {

    /**
     * The keys must match the ones fromBundle reads; renaming a key on only one side breaks the
     * round trip.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putStringArray("storyIds", storyIds)
        putStringArray("previewUrls", previewUrls)
        putInt("startPosition", startPosition)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoriesNavArgs {
            bundle.classLoader = StoriesNavArgs::class.java.classLoader
            // A missing array throws IllegalArgumentException instead of giving an empty screen.
            val storyIds = bundle.getStringArray("storyIds")
                ?: throw IllegalArgumentException("Argument \"storyIds\" is missing")
            val previewUrls = bundle.getStringArray("previewUrls")
                ?: throw IllegalArgumentException("Argument \"previewUrls\" is missing")
            // An absent key gives 0, the first story. A key that is present is used as is, with no
            // check against the size of storyIds.
            val startPosition = if (bundle.containsKey("startPosition")) bundle.getInt("startPosition") else 0
            return StoriesNavArgs(storyIds, previewUrls, startPosition)
        }
    }
}
