/*
 * Binds one timeline row: a time label plus two nested lists of home and away events. Each holder
 * creates its two nested adapters once and attaches them in init. Every bind then resubmits the
 * item's lists and sets the label from either time or minute. Logo visibility and the last-row
 * minimum height follow the same position rules as the divider row.
 */
package com.allatia.tviz2x45.presentation.match.timeline.recycler

import com.allatia.tviz2x45.presentation.match.timeline.recycler.AwayEventsAdapter
import com.allatia.tviz2x45.presentation.match.timeline.recycler.HomeEventsAdapter
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.ItemTimelineRowBinding
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.presentation.match.timeline.TimelineItem
import com.allatia.tviz2x45.extensions.inflate

class EventViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(viewGroup.inflate(R.layout.item_timeline_row)) {


    private val binding: ItemTimelineRowBinding by viewBinding(ItemTimelineRowBinding::bind)

    /**
     * One pair of adapters per holder lives as long as the holder, so rebinding a recycled row
     * only swaps their lists.
     */
    private val homeEventsAdapter: HomeEventsAdapter = HomeEventsAdapter()
    private val awayEventsAdapter: AwayEventsAdapter = AwayEventsAdapter()

    init {
        // Attached once here rather than in bind, so rebinding never replaces the adapters.
        binding.recyclerViewHome.adapter = homeEventsAdapter
        binding.recyclerViewAway.adapter = awayEventsAdapter
    }


    /**
     * Returns null when bindingAdapter is null, which skips the minimum-height step.
     */
    fun bind(item: TimelineItem.Event, homeLogoUrl: String?, awayLogoUrl: String?, isFootball: Boolean): Unit? {
        with(item.info) {
            // Football rows show the time field, and other sports show the minute field.
            binding.textViewTime.text = if (isFootball) this.time else this.minute


            // submitList replaces the previous row's events when this holder is recycled.
            homeEventsAdapter.submitList(this.home)
            awayEventsAdapter.submitList(this.away)

        }

        // Team logos are shown only in the first row
        val isFirstItem = adapterPosition == 0

        // Set on every bind so a recycled holder from row 0 does not keep showing logos.
        binding.imageViewHomeLogo.isVisible = isFirstItem
        binding.imageViewAwayLogo.isVisible = isFirstItem
        if (isFirstItem) {
            binding.imageViewHomeLogo.load(homeLogoUrl, R.drawable.ic_no_logo)
            binding.imageViewAwayLogo.load(awayLogoUrl, R.drawable.ic_no_logo)
        }

        // The last row gets no minimum height
        return bindingAdapter?.run {
            // The minimum height is reset on each bind, and it is 0 only when this row's position
            // equals itemCount minus 1.
            binding.root.minHeight =
                if (adapterPosition != itemCount - 1) binding.root.resources.getDimensionPixelSize(R.dimen.timeline_item_min_height) else 0
        }
    }

}
