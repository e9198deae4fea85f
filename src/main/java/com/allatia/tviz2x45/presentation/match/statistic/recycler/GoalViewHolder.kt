package com.allatia.tviz2x45.presentation.match.statistic.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.extensions.load
import databinding.ItemGoalBinding
import statistic.StatisticItem
import utils.inflate
import viewbinding.viewBinding

class GoalViewHolder(
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(viewGroup.inflate(R.layout.item_goal)) {

    private val binding by viewBinding(ItemGoalBinding::bind)

    fun bind(item: StatisticItem.GoalItem) {
        // The layout root is the logo view itself. Each goal shows the logo URL from its item.
        binding.root.load(item.logoUrl)
    }
}
