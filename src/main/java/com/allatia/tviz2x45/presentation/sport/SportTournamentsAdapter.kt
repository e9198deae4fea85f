/*
 * Shows one SportTournaments section per list item by creating a SportTournamentsViewHolder and
 * handing it the item at that position plus the click callback. The callback is read at bind time,
 * so rows bound before a setter call keep the earlier one.
 */
package com.allatia.tviz2x45.presentation.sport

import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter
import android.view.ViewGroup
import com.allatia.tviz2x45.data.model.SportTournaments

class SportTournamentsAdapter : BaseListAdapter<SportTournaments, SportTournamentsViewHolder>() {

    // Does nothing until a listener is set.
    private var onTournamentClick: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportTournamentsViewHolder {
        return SportTournamentsViewHolder(parent)
    }

    override fun onBindViewHolder(holder: SportTournamentsViewHolder, position: Int) {
        holder.bind(currentList[position], onTournamentClick)
    }

    fun setOnTournamentClick(onTournamentClick: (Int) -> Unit) {
        this.onTournamentClick = onTournamentClick
    }
}
