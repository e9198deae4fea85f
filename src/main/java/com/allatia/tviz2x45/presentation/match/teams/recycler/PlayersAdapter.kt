/*
 * Binds a team's players with group headers. The screen sets football mode, then each row is bound
 * together with whether it opens a reserve or coach group.
 */
package com.allatia.tviz2x45.presentation.match.teams.recycler

import android.view.ViewGroup
import com.allatia.tviz2x45.data.model.MatchPlayer
import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter
import javax.inject.Inject

/** A team's players; the first reserve and the first coach open their group with its title. */
internal class PlayersAdapter @Inject constructor() : BaseListAdapter<MatchPlayer, MatchPlayerViewHolder>() {

    private var isFootball = false

    fun setFootballMode(football: Boolean) {
        isFootball = football
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MatchPlayerViewHolder(parent)

    override fun onBindViewHolder(holder: MatchPlayerViewHolder, position: Int) {
        val item = getItem(position)
        // A reserve or coach row heads its group when it is row 0 or when hasStatusChanged holds
        // against the row above. A starter row never heads a group.
        val isFirstOfGroup = (item.isReserve || item.isCoach) &&
            (position == 0 || item.hasStatusChanged(getItem(position - 1)))
        holder.bind(item, isFirstOfGroup, isFootball)
    }
}
