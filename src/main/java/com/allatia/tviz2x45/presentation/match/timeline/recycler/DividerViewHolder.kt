/*
 * Binds a titled divider row in the timeline. Team logos appear only at position 0, and the
 * minimum height depends on whether the row is last in its adapter.
 */
package com.allatia.tviz2x45.presentation.match.timeline.recycler

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.ItemTimelineDividerBinding
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.presentation.match.timeline.TimelineItem
import com.allatia.tviz2x45.extensions.inflate

class DividerViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(viewGroup.inflate(R.layout.item_timeline_divider)) {

    private val binding: ItemTimelineDividerBinding by viewBinding(ItemTimelineDividerBinding::bind)

    /**
     * Returns null when the holder has no bindingAdapter, and the minimum height is then left
     * unchanged.
     */
    fun bind(item: TimelineItem.Divider, homeLogoUrl: String?, awayLogoUrl: String?): Unit? {
        binding.textViewTitle.text = item.title

        // Team logos are shown only in the first row
        val isFirstItem = adapterPosition == 0

        // Visibility is set on every bind, because a recycled holder that was once row 0 would
        // otherwise keep its logos.
        binding.imageViewHomeLogo.isVisible = isFirstItem
        binding.imageViewAwayLogo.isVisible = isFirstItem
        if (isFirstItem) {
            // Null URLs are passed to load together with ic_no_logo.
            binding.imageViewHomeLogo.load(homeLogoUrl, R.drawable.ic_no_logo)
            binding.imageViewAwayLogo.load(awayLogoUrl, R.drawable.ic_no_logo)
        }

        // The last row gets no minimum height
        return bindingAdapter?.run {
            // With itemCount 5, positions 0 to 3 get the dimension and position 4 gets 0. The
            // value is set on each bind because holders are reused.
            binding.root.minHeight =
                if (adapterPosition != itemCount - 1) binding.root.resources.getDimensionPixelSize(R.dimen.timeline_item_min_height) else 0
        }
    }
}
