/*
 * Lists tours as selectable tags and highlights each row whose id equals selectedId. A selection,
 * whether from a tapped holder or a direct selectItem call, stores the id and reports it with its
 * list position through onClick. It then rebinds all rows so the highlight moves.
 */
package com.allatia.tviz2x45.presentation.tournament.game

import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter
import android.view.ViewGroup
import com.allatia.tviz2x45.data.model.TournamentTourItem

class TournamentGameTagAdapter() : BaseListAdapter<TournamentTourItem, TournamentGameTagViewHolder>() {

    var onClick: (String, Int) -> Unit = { _, _ -> }

    /**
     * Empty until the first selection, and the fragment treats a blank value as nothing selected.
     */
    var selectedId: String = ""

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TournamentGameTagViewHolder =
        TournamentGameTagViewHolder(parent) { selectItem(it) }

    override fun onBindViewHolder(holder: TournamentGameTagViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(getItem(position), selectedId == item.id)
    }

    fun selectItem(id: String) {
        selectedId = id
        onClick(id, currentList.indexOfFirst { it.id == selectedId })
        notifyDataSetChanged()
    }
}
