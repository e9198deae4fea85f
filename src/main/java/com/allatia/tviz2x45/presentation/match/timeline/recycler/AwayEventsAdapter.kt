/*
 * Lists the away side's events of one timeline row, binding each MatchEventItem to an
 * AwayEventViewHolder. It matches HomeEventsAdapter except for the holder class.
 */
package com.allatia.tviz2x45.presentation.match.timeline.recycler

import android.view.ViewGroup
import com.allatia.tviz2x45.data.model.MatchEventItem
import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter

/** The away team's events of one timeline row. */
class AwayEventsAdapter : BaseListAdapter<MatchEventItem, AwayEventViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AwayEventViewHolder(parent)

    override fun onBindViewHolder(holder: AwayEventViewHolder, position: Int) = holder.bind(getItem(position))
}
