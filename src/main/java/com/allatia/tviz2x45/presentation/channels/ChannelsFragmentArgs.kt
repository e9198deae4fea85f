package com.allatia.tviz2x45.presentation.channels

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class ChannelsFragmentArgs(
    val channelId: Int = -1,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("channelId", channelId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelsFragmentArgs {
            bundle.classLoader = ChannelsFragmentArgs::class.java.classLoader
            val channelId = if (bundle.containsKey("channelId")) bundle.getInt("channelId") else -1
            return ChannelsFragmentArgs(channelId)
        }
    }
}
