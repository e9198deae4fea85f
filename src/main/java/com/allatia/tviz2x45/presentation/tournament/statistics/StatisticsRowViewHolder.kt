/*
 * Shows one row of the statistics table as a nested list: each bind hands the row's items to this
 * holder's own StatisticsRowAdapter and decides whether a divider is drawn under the row.
 */
package com.allatia.tviz2x45.presentation.tournament.statistics

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.ItemStatisticsRowRecyclerViewBinding
import com.allatia.tviz2x45.domain.usecase.tournament.StatisticsTableItemType
import com.allatia.tviz2x45.domain.usecase.tournament.StatisticsTableItem
import com.allatia.tviz2x45.extensions.inflate

class StatisticsRowViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_statistics_row_recycler_view)) {

    private val binding: ItemStatisticsRowRecyclerViewBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemStatisticsRowRecyclerViewBinding.bind(viewHolder.itemView)
    }

    /**
     * Created once per holder, so a recycled holder keeps the same adapter and gets new rows only
     * through submit.
     */
    private val adapter = StatisticsRowAdapter()

    fun bind(items: List<StatisticsTableItem>, fullPage: Boolean) = with(binding) {
        recyclerView.adapter = adapter
        // Shown only when every item is ROW_ITEM and the page is not full; an empty list passes
        // all, so it still shows the divider unless fullPage.
        divider.isVisible = items.all { it.itemType() == StatisticsTableItemType.ROW_ITEM } && !fullPage
        adapter.submit(items)
    }
}
