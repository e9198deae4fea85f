/*
 * Fills a list with a fixed set of sixteen sport event icons. It takes no data, so the item count
 * is the size of the drawable list and each position shows the icon at that index.
 */
package com.allatia.tviz2x45.presentation.subscription.subscriptioninfo

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.ItemSportEventBinding
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding

class SportEventAdapter : RecyclerView.Adapter<SportEventAdapter.SportEventViewHolder>() {

    /**
     * The order here is the display order: position 0 shows icon_1 and position 15 shows icon_16.
     * Adding or removing an entry changes getItemCount with no other edits.
     */
    private val iconResIds = listOf(
        R.drawable.ic_sport_event_icon_1,
        R.drawable.ic_sport_event_icon_2,
        R.drawable.ic_sport_event_icon_3,
        R.drawable.ic_sport_event_icon_4,
        R.drawable.ic_sport_event_icon_5,
        R.drawable.ic_sport_event_icon_6,
        R.drawable.ic_sport_event_icon_7,
        R.drawable.ic_sport_event_icon_8,
        R.drawable.ic_sport_event_icon_9,
        R.drawable.ic_sport_event_icon_10,
        R.drawable.ic_sport_event_icon_11,
        R.drawable.ic_sport_event_icon_12,
        R.drawable.ic_sport_event_icon_13,
        R.drawable.ic_sport_event_icon_14,
        R.drawable.ic_sport_event_icon_15,
        R.drawable.ic_sport_event_icon_16,
    )

    override fun onBindViewHolder(holder: SportEventViewHolder, position: Int) {
        // The position comes from getItemCount, so it always lies within 0 until iconResIds.size.
        holder.setIcon(iconResIds[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SportEventViewHolder(parent)

    override fun getItemCount() = iconResIds.size

    class SportEventViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_sport_event)) {
        private val binding by viewBinding(ItemSportEventBinding::bind)

        fun setIcon(@DrawableRes iconResId: Int) {
            binding.imageViewSportEvent.setImageResource(iconResId)
        }
    }

}
