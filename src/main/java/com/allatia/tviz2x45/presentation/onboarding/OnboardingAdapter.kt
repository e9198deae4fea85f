/*
 * Shows a fixed list of four advantages as cards in a RecyclerView. onBindViewHolder looks up the
 * Advantage at the bound position and hands its two resource ids to the view holder. The view
 * holder inflates the card layout and writes the text and icon through a lazily created view
 * binding.
 */
package com.allatia.tviz2x45.presentation.onboarding

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.ItemOnboardingCardBinding
import com.allatia.tviz2x45.extensions.inflate

class OnboardingAdapter : RecyclerView.Adapter<OnboardingAdapter.AdvantageViewHolder>() {

    /**
     * List order is the on-screen order, and the list is immutable, so the item count stays four
     * and no change notifications are needed.
     */
    private val advantages = listOf(
        Advantage(R.string.onboarding_advantage_0, R.drawable.ic_devices),
        Advantage(R.string.onboarding_advantage_1, R.drawable.ic_profile_card),
        Advantage(R.string.onboarding_advantage_2, R.drawable.ic_subscribe),
        Advantage(R.string.onboarding_advantage_3, R.drawable.ic_protect),
    )

    override fun getItemCount() = advantages.size

    override fun onBindViewHolder(holder: AdvantageViewHolder, position: Int) =
        advantages[position].let { holder.bind(it.titleRes, it.iconRes) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AdvantageViewHolder(parent)

    class AdvantageViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.item_onboarding_card)
    ) {

        private val binding by viewBinding { ItemOnboardingCardBinding.bind(itemView) }

        // Setting both views on every bind matters because recycled holders still show the
        // previous card's text and icon.
        fun bind(@StringRes titleRes: Int, @DrawableRes iconRes: Int) = with(binding) {
            textViewAdvantage.setText(titleRes)
            imageViewAdvantage.setImageResource(iconRes)
        }
    }
}
