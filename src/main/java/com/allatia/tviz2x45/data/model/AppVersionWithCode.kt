/*
 * Pairs an app version with its code, both held as text.
 */
package com.allatia.tviz2x45.data.model

data class AppVersionWithCode(
    val version: String,
    val code: String
)
