/*
 * Holds the item that stands for goals left out of an icon row. The constructor inflates
 * item_remaining_goals, and bind shows only the count.
 */
package com.allatia.tviz2x45.presentation.match.statistic.recycler

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.ItemRemainingGoalsBinding
import com.allatia.tviz2x45.presentation.match.statistic.StatisticItem
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding

class RemainingGoalsViewHolder(
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(viewGroup.inflate(R.layout.item_remaining_goals)) {

    private val binding by viewBinding(ItemRemainingGoalsBinding::bind)

    @SuppressLint("SetTextI18n")
    fun bind(item: StatisticItem.RemainingGoalsItem) {
        // A count of 3 shows as "+3". The text is built by concatenation rather than from a string
        // resource, which is why the SetTextI18n lint warning is suppressed.
        binding.textViewRemainingGoals.text = "+${item.count}"
    }
}
