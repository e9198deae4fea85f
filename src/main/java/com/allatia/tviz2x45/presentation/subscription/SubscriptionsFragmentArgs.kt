/*
 * Moves the single optional subscriptionId argument between a Bundle and this class. -1 is both
 * the constructor default and the value read when the key is absent, so the two paths agree.
 */
package com.allatia.tviz2x45.presentation.subscription

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class SubscriptionsFragmentArgs(
    val subscriptionId: Int = -1,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("subscriptionId", subscriptionId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionsFragmentArgs {
            bundle.classLoader = SubscriptionsFragmentArgs::class.java.classLoader
            // containsKey is checked first because getInt returns 0 for a missing key, not the -1
            // default.
            val subscriptionId = if (bundle.containsKey("subscriptionId")) bundle.getInt("subscriptionId") else -1
            return SubscriptionsFragmentArgs(subscriptionId)
        }
    }
}
