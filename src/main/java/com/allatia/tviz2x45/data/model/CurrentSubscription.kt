/*
 * Parcelable subscription record: creation and expiry times are required, while the update time
 * and offer may be null.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

@Parcelize
data class CurrentSubscription(
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime?,
    val expiredAt: LocalDateTime,
    val subscription: Boolean,
    val offer: Offer?
) : Parcelable
