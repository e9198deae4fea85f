/*
 * Binds one interest to a chip in a list row, covering its visibility, checked state, title and,
 * optionally, an icon loaded through Glide into a chip-sized target. The onSurface flag only picks
 * the layout, and loadIcons decides whether icons are fetched at all. Checked changes go to the
 * onClick passed to bind. Its listener is replaced on each bind, so it always reports the item
 * currently shown.
 */
package com.allatia.tviz2x45.presentation.onboarding.setup.interests

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.Interest
import com.allatia.tviz2x45.databinding.ItemOnboardingInterestBinding
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding

class InterestViewHolder(
    parent: ViewGroup,
    onSurface: Boolean,
    private val loadIcons: Boolean
) : RecyclerView.ViewHolder(
    parent.inflate(
        if (onSurface) R.layout.item_onboarding_interest_on_surface else R.layout.item_onboarding_interest
    )
) {

    private val binding by viewBinding(ItemOnboardingInterestBinding::bind)

    /**
     * Requests are sized to the chip icon dimension, so Glide loads the drawable at that size.
     */
    private val iconSize = itemView.context.resources.getDimensionPixelSize(R.dimen.chip_icon_size)
    /**
     * A single target per holder is reused across binds, which is why clearing it affects only
     * this row's previous request.
     */
    private val iconTarget = object : CustomTarget<Drawable>(iconSize, iconSize) {

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // Leaving the icon null prevents a recycled chip from keeping the previous row's icon.
            binding.chip.chipIcon = null
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            binding.chip.chipIcon = null
        }

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            binding.chip.chipIcon = resource
        }
    }

    fun bind(item: Interest, onClick: (Interest, Boolean) -> Unit) {
        itemView.isVisible = item.isVisible
        with(binding.chip) {
            // The listener is removed before syncing isChecked, so this programmatic change
            // doesn't call onClick, including a stale one from an earlier bind.
            if (isChecked != item.isSelected) {
                setOnCheckedChangeListener(null)
                isChecked = item.isSelected
            }
            setOnCheckedChangeListener { _, isChecked ->
                onClick(item, isChecked)
            }
            text = item.title
            // The icon slot is shown only when logo has non-blank text. With loadIcons false, this
            // class gives that slot no drawable.
            isChipIconVisible = !item.logo.isNullOrBlank()
        }
        if (loadIcons) {
            // Drop any icon request left over from a previous bind before loading the new one
            Glide.with(binding.chip).clear(iconTarget)
            Glide.with(binding.chip)
                .load(item.logo)
                .into(iconTarget)
        }
    }
}
