/*
 * Lists the reasons a login can be requested, each carrying the string resource that
 * AuthBottomDialog shows as its description.
 */
package com.allatia.tviz2x45.presentation.authdialog

import androidx.annotation.StringRes
import com.allatia.tviz2x45.R

enum class AuthDialogTarget(
    @StringRes
    val descId: Int
) {
    BROADCAST(
        descId = R.string.auth_bottom_dialog_ppv_description
    ),
    LIKE(
        descId = R.string.auth_bottom_dialog_like_description
    ),
    INTERESTS(
        descId = R.string.auth_bottom_dialog_interests_description
    )
}
