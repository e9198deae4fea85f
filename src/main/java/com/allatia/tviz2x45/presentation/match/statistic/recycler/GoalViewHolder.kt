/*
 * Holds one goal icon in a statistics icon row. The constructor inflates item_goal, and bind loads
 * the item's logo URL straight into the binding's root view, with no placeholder given.
 */
package com.allatia.tviz2x45.presentation.match.statistic.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.databinding.ItemGoalBinding
import com.allatia.tviz2x45.presentation.match.statistic.StatisticItem
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding

class GoalViewHolder(
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(viewGroup.inflate(R.layout.item_goal)) {

    private val binding by viewBinding(ItemGoalBinding::bind)

    fun bind(item: StatisticItem.GoalItem) {
        binding.root.load(item.logoUrl)
    }
}
