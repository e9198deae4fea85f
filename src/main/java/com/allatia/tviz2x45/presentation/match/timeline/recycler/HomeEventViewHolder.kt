/*
 * Renders one home-team event row with the same steps as the away row: player text, a
 * bold-dependent style, a parsed colour, an optional subtitle and an icon.
 */
package com.allatia.tviz2x45.presentation.match.timeline.recycler

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.MatchEventItem
import com.allatia.tviz2x45.databinding.ItemTimelineEventHomeBinding
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.extensions.inflate
import android.graphics.Color

class HomeEventViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(viewGroup.inflate(R.layout.item_timeline_event_home)) {

    private val binding: ItemTimelineEventHomeBinding by viewBinding(ItemTimelineEventHomeBinding::bind)

    fun bind(item: MatchEventItem) {
        binding.textView.text = item.player
        // The style comes first, since an appearance may set a colour that the parsed colour must
        // replace.
        binding.textView.setTextAppearance(if (item.bold) R.style.Font_R_Medium else R.style.Font_R_Textline)
        // On a malformed colour string, parseColor throws. The catch logs the value and keeps the
        // style's colour.
        try {
            binding.textView.setTextColor(Color.parseColor(item.color))
        } catch (e: Exception) {
            ErrorLogger.log("Incorrect color ${item.color}")
        }
        // Blank or null subtitles hide the view, but the text is still set.
        binding.textViewSubtitle.isVisible = !item.subtitle.isNullOrBlank()
        binding.textViewSubtitle.text = item.subtitle
        binding.imageViewIcon.load(item.image)
    }

}
