/*
 * Binds tour items to DisciplineViewHolder rows, marks the row equal to selectedItem, and gives
 * every row one click callback. Set onItemClick before any holders exist, because
 * onCreateViewHolder copies its current value into each holder.
 */
package com.allatia.tviz2x45.presentation.tournament.selectdiscipline

import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter
import android.view.ViewGroup
import com.allatia.tviz2x45.data.model.TournamentTourItem
import javax.inject.Inject

class DisciplineAdapter @Inject constructor() : BaseListAdapter<TournamentTourItem, DisciplineViewHolder>() {

    var selectedItem: TournamentTourItem? = null
    var onItemClick: (TournamentTourItem)->Unit = {}


    override fun onBindViewHolder(holder: DisciplineViewHolder, position: Int) {
        val item = getItem(position)
        // Uses equals, so with selectedItem null no row is marked; changing selectedItem does not
        // rebind rows on its own.
        holder.bind(item, item == selectedItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisciplineViewHolder {
        return DisciplineViewHolder(parent, onItemClick)
    }
}
