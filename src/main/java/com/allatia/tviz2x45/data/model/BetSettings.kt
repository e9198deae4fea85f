/*
 * Parcelable betting display settings: optional colors, logo and text colors, the quotes and a
 * required link.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BetSettings(
    val backgroundColor: String?,
    val logo: String?,
    val prefixColor: String?,
    val textColor: String?,
    val quotes: BetQuotes,
    val link: String
) : Parcelable
