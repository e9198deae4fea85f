/*
 * Binds the table's title cell: it sets the column width given by the caller on the whole cell and
 * writes the title text, adding end padding only when the table fills the page.
 */
package com.allatia.tviz2x45.presentation.tournament.statistics

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.ItemStatisticsTitleBinding
import com.allatia.tviz2x45.domain.usecase.tournament.StatisticsTableItem
import com.allatia.tviz2x45.extensions.inflate

class TableTileViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_statistics_title)) {

    private val binding: ItemStatisticsTitleBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemStatisticsTitleBinding.bind(viewHolder.itemView)
    }

    fun bind(item: StatisticsTableItem, cellWidth: Int, fullPage: Boolean) = with(binding) {
        // The width is set on itemView and reassigned so the view requests a new layout with it.
        val layoutParam = itemView.layoutParams
        layoutParam.width = cellWidth
        itemView.layoutParams = layoutParam

        textViewTitle.apply {
            // padding_16 in full-page mode and 0 otherwise, so recycled holders reset; gravity is
            // not set here and stays as the layout defines it.
            val paddingEnd = if (fullPage) itemView.resources.getDimensionPixelSize(R.dimen.padding_16) else 0
            setPadding(paddingLeft, paddingTop, paddingEnd, paddingBottom)
            text = item.title()
        }
    }
}
