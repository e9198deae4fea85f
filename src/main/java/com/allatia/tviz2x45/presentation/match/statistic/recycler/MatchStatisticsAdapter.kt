/*
 * Shows a match's statistics table. submitItems hands the list straight to submitList, and each
 * row binds one MatchStatistic through a single holder type.
 */
package com.allatia.tviz2x45.presentation.match.statistic.recycler

import android.view.ViewGroup
import com.allatia.tviz2x45.data.model.MatchStatistic
import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter
import javax.inject.Inject

/** The statistics table of a match, one row per statistic. */
class MatchStatisticsAdapter @Inject constructor() : BaseListAdapter<MatchStatistic, MatchStatisticViewHolder>() {

    fun submitItems(items: List<MatchStatistic>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MatchStatisticViewHolder(parent)

    override fun onBindViewHolder(holder: MatchStatisticViewHolder, position: Int) = holder.bind(getItem(position))
}
