/*
 * Draws the cells of one tournament table row. The owner sets widths, useHeaderColor, selected,
 * compact and spacing, and then assigns columns, whose setter redraws the row. The flags are read
 * only when cells are created or bound, so they take effect only if they are set before columns or
 * before the next redraw.
 */
package com.allatia.tviz2x45.presentation.tournament.table

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.data.model.TournamentTableColumn

/** The cells of one table row: title cells in a header row, plain cells otherwise, each as wide as its column. */
internal class TableCellsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Widths are looked up by column index; a missing index gives the cell a null width.
     */
    var widths: List<Int> = emptyList()
    var useHeaderColor = false
    var selected = false
    var compact = false
    var spacing = 0

    /**
     * Assigning this field rebinds every cell, even when the new list equals the old one.
     */
    var columns: List<TournamentTableColumn> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = columns.size

    /**
     * All cells share one view type chosen by useHeaderColor, so a row is either all titles or all
     * plain cells.
     */
    override fun getItemViewType(position: Int) = if (useHeaderColor) VIEW_TITLE else VIEW_CELL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TITLE) TableCellTitleViewHolder(parent, spacing) else TableCellViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull means that fewer widths than columns gives null, not an
        // IndexOutOfBoundsException.
        val width = widths.getOrNull(position)
        when (holder) {
            is TableCellTitleViewHolder -> holder.bind(columns[position], width, selected)
            is TableCellViewHolder -> holder.bind(columns[position], width, selected, !compact)
        }
    }

    private companion object {
        const val VIEW_TITLE = 0
        const val VIEW_CELL = 1
    }
}
