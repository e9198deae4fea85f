/*
 * Tells whether an app update is critical, and its version code.
 */
package com.allatia.tviz2x45.data.model

data class AppUpdate(
    val critical: Boolean,
    val versionCode: Int
)
