/*
 * Binds one row of match goals that pairs an optional home event with an optional away event. bind
 * writes each side's icon, player, time and subtitle, then sets visibility: icon and author show
 * whenever that side exists, while time and subtitle also hide when blank.
 */
package com.allatia.tviz2x45.presentation.match

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.databinding.ItemMatchGoalRowBinding
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding

class GoalsViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(viewGroup.inflate(R.layout.item_match_goal_row)) {

    private val binding: ItemMatchGoalRowBinding by viewBinding(ItemMatchGoalRowBinding::bind)

    fun bind(item: MatchUiItem.EventPair) {
        with(binding) {
            // Views are only written when the side exists; a missing side keeps text from a
            // recycled row but its views are hidden below.
            item.home?.let { goal ->
                imageViewIconHome.load(goal.event.image)
                textViewAuthorHome.text = goal.event.player
                textViewTimeHome.text = goal.time
                textViewSupportersHome.text = goal.event.subtitle
            }
            imageViewIconHome.isVisible = item.home != null
            textViewAuthorHome.isVisible = item.home != null
            // A null side or a blank time both hide the view, e.g. time "" gives isNullOrBlank
            // true, so isVisible is false.
            textViewTimeHome.isVisible = !item.home?.time.isNullOrBlank()
            textViewSupportersHome.isVisible = !item.home?.event?.subtitle.isNullOrBlank()
            // Away side follows the same rules as the home side.
            item.away?.let { goal ->
                imageViewIconAway.load(goal.event.image)
                textViewAuthorAway.text = goal.event.player
                textViewTimeAway.text = goal.time
                textViewSupportersAway.text = goal.event.subtitle
            }
            imageViewIconAway.isVisible = item.away != null
            textViewAuthorAway.isVisible = item.away != null
            textViewTimeAway.isVisible = !item.away?.time.isNullOrBlank()
            textViewSupportersAway.isVisible = !item.away?.event?.subtitle.isNullOrBlank()
        }
    }
}
