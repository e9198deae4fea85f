/*
 * Parcelable single choice holding only the text shown for it in the selection list.
 */
package com.allatia.tviz2x45.presentation.selection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectionItem(
    val text: String,
) : Parcelable
