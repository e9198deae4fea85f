/*
 * Shows one TournamentMatchDate row in a RecyclerView. The constructor inflates item_match_date
 * into the parent, and bind puts the item's name into the date text view, replacing whatever a
 * recycled row showed before.
 */
package com.allatia.tviz2x45.presentation.tournament.game

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.TournamentMatchDate
import com.allatia.tviz2x45.databinding.ItemMatchDateBinding
import com.allatia.tviz2x45.extensions.inflate

class MatchDateViewHolder(
    parent: ViewGroup,
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_match_date)) {

    private val binding: ItemMatchDateBinding by viewBinding(ItemMatchDateBinding::bind)

    fun bind(item: TournamentMatchDate) {
        binding.tvDate.text = item.name
    }
}
