/*
 * Lists the goal rows under a match header. getItemViewType maps each MatchUiItem to a view type,
 * onCreateViewHolder builds the holder for that type, and onBindViewHolder casts the holder back
 * according to the item's class.
 */
package com.allatia.tviz2x45.presentation.match

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter
import javax.inject.Inject

/** The goals under the match header: period titles and rows of one home and one away goal. */
class GoalsAdapter @Inject constructor() : BaseListAdapter<MatchUiItem, RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MatchUiItem.Period -> PERIOD
        is MatchUiItem.EventPair -> GOALS
    }

    /**
     * Any type other than PERIOD gets a goals holder, so the two constants must stay in step with
     * the casts in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == PERIOD) PeriodViewHolder(parent) else GoalsViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is MatchUiItem.Period -> (holder as PeriodViewHolder).bind(item)
            is MatchUiItem.EventPair -> (holder as GoalsViewHolder).bind(item)
        }
    }

    private companion object {
        const val PERIOD = 0
        const val GOALS = 1
    }
}
