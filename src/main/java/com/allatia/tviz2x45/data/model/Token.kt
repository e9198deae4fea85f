/*
 * Token pair with an expiry stored as a local date-time rather than a duration.
 */
package com.allatia.tviz2x45.data.model

import java.time.LocalDateTime

data class Token(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: LocalDateTime
)
