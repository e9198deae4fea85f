/*
 * Lays out one statistics row as a RecyclerView of cells. Each item's type picks its view holder,
 * and each cell is bound with its own width and the adapter's fullPage flag. submit replaces the
 * whole list and rebinds every cell.
 */
package com.allatia.tviz2x45.presentation.tournament.statistics

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.domain.usecase.tournament.StatisticsTableItem
import com.allatia.tviz2x45.domain.usecase.tournament.StatisticsTableItemType

/** The cells of one statistics row: a table title, column titles, or data cells (the first with its logo or photo). */
class StatisticsRowAdapter(private val fullPage: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by submit, never changed in place.
     */
    private var items: List<StatisticsTableItem> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<StatisticsTableItem>) {
        items = list
        // No diff is computed, so every cell is rebound on each submit.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The enum ordinal is the view type, and onCreateViewHolder turns it back into an enum value
     * through values(). Both sides use the same enum, so they stay consistent if the enum is
     * reordered.
     */
    override fun getItemViewType(position: Int) = items[position].itemType().ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (StatisticsTableItemType.values()[viewType]) {
            StatisticsTableItemType.TABLE_TITLE -> TableTileViewHolder(parent)
            StatisticsTableItemType.STATISTICS_TITLE -> TableCellTileViewHolder(parent)
            StatisticsTableItemType.ROW_ITEM -> TableCellViewHolder(parent)
        }

    /**
     * Each holder gets the item's own width. Only TableCellViewHolder is told whether it is at
     * position 0, which is true for the first cell of the row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is TableTileViewHolder -> holder.bind(item, item.width, fullPage)
            is TableCellTileViewHolder -> holder.bind(item, item.width, fullPage)
            is TableCellViewHolder -> holder.bind(item, item.width, position == 0, fullPage)
        }
    }
}
