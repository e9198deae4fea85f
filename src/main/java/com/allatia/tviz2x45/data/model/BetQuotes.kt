/*
 * Parcelable home, away and draw betting quotes, each as optional text.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BetQuotes(
    val home: String?,
    val away: String?,
    val draw: String?
) : Parcelable
