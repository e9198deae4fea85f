/*
 * Shows a section title row in the interests list, colored from a theme attribute chosen by
 * onContrast.
 */
package com.allatia.tviz2x45.presentation.onboarding.setup.interests

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.ItemOnboardingInterestTitleBinding
import com.allatia.tviz2x45.extensions.getColorCompat
import com.allatia.tviz2x45.extensions.inflate
import com.allatia.tviz2x45.extensions.resolveAttribute
import by.kirich1409.viewbindingdelegate.viewBinding

class InterestsTitleViewHolder(
    parent: ViewGroup,
    private val onContrast: Boolean
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_onboarding_interest_title)) {

    private val binding by viewBinding(ItemOnboardingInterestTitleBinding::bind)

    fun bindTitle(title: String) {
        with(binding.titleText) {
            // The color is resolved from the view's context on every bind. It uses the app's
            // textColorOnContrast attribute when onContrast is true and the platform textColor
            // attribute otherwise, so the title takes whatever value the hosting theme gives that
            // attribute.
            context.let { context ->
                setTextColor(context.getColorCompat(context.resolveAttribute(if (onContrast) R.attr.textColorOnContrast else android.R.attr.textColor)))
            }
            text = title
        }
    }
}
