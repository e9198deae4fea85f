package com.allatia.tviz2x45.presentation.match.teams.recycler

import android.view.ViewGroup
import com.allatia.tviz2x45.data.model.MatchPlayerEvent
import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter

/** A player's name words and events in one row; football shows the event times. */
internal class PlayerEventsAdapter : BaseListAdapter<MatchPlayerEvent, MatchPlayerEventViewHolder>() {

    private var isFootball = false

    fun setFootballMode(football: Boolean) {
        isFootball = football
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MatchPlayerEventViewHolder(parent)

    override fun onBindViewHolder(holder: MatchPlayerEventViewHolder, position: Int) =
        holder.bind(getItem(position), isFootball)
}
