/*
 * Parcelable country entry holding a flag image URL and a display name.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Country(
    val flagUrl: String,
    val name: String
) : Parcelable
