/*
 * Parcelable title, choice list and optional selected index, passed to the selection dialog as one
 * navigation argument.
 */
package com.allatia.tviz2x45.presentation.selection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectionDialogArgs(
    val title: String,
    val items: List<SelectionItem>,
    val selectedIndex: Int?,
) : Parcelable
