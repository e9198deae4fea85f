/*
 * Lists the tournament chips of one sport section, creating a TournamentViewHolder per chip and
 * handing it the chip plus both callbacks. The callbacks are read during binding, so only chips
 * bound after a setter call use the new one.
 */
package com.allatia.tviz2x45.presentation.sport

import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter
import android.view.ViewGroup
import com.allatia.tviz2x45.data.model.TournamentChip

class TournamentsAdapter : BaseListAdapter<TournamentChip, TournamentViewHolder>() {

    // Both listeners do nothing until they are set.
    private var onMoreClick: (Unit) -> Unit = {}

    private var onTournamentClick: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TournamentViewHolder {
        return TournamentViewHolder(parent)
    }

    override fun onBindViewHolder(holder: TournamentViewHolder, position: Int) {
        holder.bind(currentList[position], onMoreClick, onTournamentClick)
    }

    /**
     * The callback takes a Unit argument, so holders invoke it as onMoreClick(Unit).
     */
    fun setOnMoreClick(onMoreClick: (Unit) -> Unit) {
        this.onMoreClick = onMoreClick
    }

    fun setOnTournamentClick(onTournamentClick: (Int) -> Unit) {
        this.onTournamentClick = onTournamentClick
    }
}
