/*
 * Lists the home side's events of one timeline row, binding each MatchEventItem to a
 * HomeEventViewHolder. It matches AwayEventsAdapter except for the holder class.
 */
package com.allatia.tviz2x45.presentation.match.timeline.recycler

import android.view.ViewGroup
import com.allatia.tviz2x45.data.model.MatchEventItem
import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter

/** The home team's events of one timeline row. */
class HomeEventsAdapter : BaseListAdapter<MatchEventItem, HomeEventViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HomeEventViewHolder(parent)

    override fun onBindViewHolder(holder: HomeEventViewHolder, position: Int) = holder.bind(getItem(position))
}
