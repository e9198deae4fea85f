/*
 * Shows a group heading row in the tournament table by copying the group's title into its single
 * text view. The binding to itemView is made lazily on first access and reused on later binds.
 */
package com.allatia.tviz2x45.presentation.tournament.table

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.TournamentTableGroupTitle
import com.allatia.tviz2x45.databinding.ItemTournamentRowTitleBinding
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty

internal class TableGroupTitleViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_tournament_row_title)) {
    private val bindingDelegate: ViewBindingProperty<RecyclerView.ViewHolder, ItemTournamentRowTitleBinding> = LazyViewBindingProperty { vh: RecyclerView.ViewHolder -> ItemTournamentRowTitleBinding.bind(vh.itemView) }
    private val binding by bindingDelegate

    fun bind(item: TournamentTableGroupTitle) {
        binding.textViewTitle.text = item.groupTitle
    }
}
