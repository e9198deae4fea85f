/*
 * Wraps a seconds count where 0 and -1 carry special meanings.
 */
package com.allatia.tviz2x45.data.model

data class DemoSeconds(
    val value: Int
) {
    val isDemoViewed: Boolean
        get() = value == 0

    val hasSubscription: Boolean
        get() = value == -1
}
