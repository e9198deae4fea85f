/*
 * Turns a team's goal items into a capped and optionally mirrored row of icons. The caller sets
 * isCenterAligned before calling submitItems. submitItems trims the list to MAX_ICONS with a
 * trailing count, and reverses it for centred rows. View types then choose between a goal holder
 * and a count holder.
 */
package com.allatia.tviz2x45.presentation.match.statistic.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter
import com.allatia.tviz2x45.presentation.match.statistic.StatisticItem
import javax.inject.Inject

/**
 * A team's goal icons. At most [MAX_ICONS] icons are shown: past that, the last one counts the
 * remaining goals. A centre-aligned (away) row is mirrored, so its count comes first.
 */
class IconsAdapter @Inject constructor() : BaseListAdapter<StatisticItem, RecyclerView.ViewHolder>() {

    /**
     * Read only in submitItems, so a change affects the next submission, not the list already
     * shown.
     */
    var isCenterAligned = false

    fun submitItems(items: List<StatisticItem>) {
        val shown = if (items.size > MAX_ICONS) {
            // With 8 goals, 4 logos are kept and the fifth icon counts 8 - 4 = 4. With exactly 5
            // goals, all five logos show and no count is added.
            items.take(MAX_ICONS - 1) + StatisticItem.RemainingGoalsItem(items.size - (MAX_ICONS - 1))
        } else {
            items
        }
        submitList(if (isCenterAligned) shown.reversed() else shown)
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is StatisticItem.GoalItem -> GOAL
        is StatisticItem.RemainingGoalsItem -> REMAINING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == GOAL) GoalViewHolder(parent) else RemainingGoalsViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is StatisticItem.GoalItem -> (holder as GoalViewHolder).bind(item)
            is StatisticItem.RemainingGoalsItem -> (holder as RemainingGoalsViewHolder).bind(item)
        }
    }

    private companion object {
        const val MAX_ICONS = 5
        const val GOAL = 0
        const val REMAINING = 1
    }
}
