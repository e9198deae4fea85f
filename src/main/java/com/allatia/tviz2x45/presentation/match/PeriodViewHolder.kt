/*
 * Shows a period heading row in the match events list by inflating item_match_period and putting a
 * Period item's text on screen.
 */
package com.allatia.tviz2x45.presentation.match

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.ItemMatchPeriodBinding
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding

class PeriodViewHolder(viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(viewGroup.inflate(R.layout.item_match_period)) {

    private val binding: ItemMatchPeriodBinding by viewBinding(ItemMatchPeriodBinding::bind)

    fun bind(item: MatchUiItem.Period) {
        // The layout's root view carries the text itself, so no child view lookup is needed.
        binding.root.text = item.text
    }
}
