/*
 * Pairs a string resource with a drawable resource for one onboarding card.
 */
package com.allatia.tviz2x45.presentation.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Advantage(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
)
