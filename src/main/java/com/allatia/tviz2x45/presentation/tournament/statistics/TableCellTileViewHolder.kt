/*
 * Binds one title cell of the statistics table: the title text takes the column width given by the
 * caller, and its alignment and end padding switch on whether the table fills the page.
 */
package com.allatia.tviz2x45.presentation.tournament.statistics

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.ItemStatisticsCellTitleBinding
import com.allatia.tviz2x45.domain.usecase.tournament.StatisticsTableItem
import com.allatia.tviz2x45.extensions.inflate

class TableCellTileViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_statistics_cell_title)) {

    private val binding: ItemStatisticsCellTitleBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemStatisticsCellTitleBinding.bind(viewHolder.itemView)
    }

    fun bind(item: StatisticsTableItem, cellWidth: Int, fullPage: Boolean) = with(binding) {
        // The width goes on textViewTitle itself rather than on itemView; assigning layoutParams
        // back makes the view request a new layout with the width.
        val layoutParam = textViewTitle.layoutParams
        layoutParam.width = cellWidth
        textViewTitle.layoutParams = layoutParam

        // padding_16 at the end in full-page mode, otherwise 0, so a recycled holder never keeps
        // padding from an earlier bind; the other three sides stay as laid out.
        val paddingEnd = if (fullPage) itemView.resources.getDimensionPixelSize(R.dimen.padding_16) else 0
        textViewTitle.setPadding(textViewTitle.paddingLeft, textViewTitle.paddingTop, paddingEnd, textViewTitle.paddingBottom)

        // END alignment pairs with the end padding in full-page mode, e.g. a right-aligned title
        // 16dp from the edge.
        textViewTitle.gravity = if (fullPage) Gravity.END else Gravity.START
        textViewTitle.text = item.title()
    }
}
