/*
 * Boolean IP-check result with optional title and description text.
 */
package com.allatia.tviz2x45.data.model

data class CheckIp(
    val result: Boolean,
    val title: String?,
    val description: String?
)
