/*
 * Shows one tour item as a button holding its name, with a check icon only when the item is
 * selected. Tapping the button passes the item to the callback the holder was created with.
 */
package com.allatia.tviz2x45.presentation.tournament.selectdiscipline

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.TournamentTourItem
import com.allatia.tviz2x45.databinding.ItemDateBinding
import com.allatia.tviz2x45.extensions.getDrawableCompat
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding

class DisciplineViewHolder(parent: ViewGroup, private val onItemClick: (TournamentTourItem)->Unit) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_discipline)) {
    private val binding by viewBinding { ItemDateBinding.bind(itemView) }

    fun bind(item: TournamentTourItem, isSelected: Boolean) = with(binding) {
        // The listener is replaced on every bind, so a recycled holder reports the item it now
        // shows.
        button.setOnClickListener { onItemClick(item) }
        button.text = item.name
        // Setting the icon to null clears a check left by a previously bound item.
        button.icon = if (isSelected) button.context.getDrawableCompat(R.drawable.ic_check) else null
    }
}
