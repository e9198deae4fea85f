/*
 * Shows a tournament table as a RecyclerView of group titles and rows. submitRows drops null items
 * and redraws. The view type of a row depends on its class and, for table rows, on withTooltip
 * together with showHeader. Row holders take columnWidths, selectedId and the click listener only
 * when they are created, and topInset is applied only when the adapter is attached. All of these
 * must therefore be set before the table is shown.
 */
package com.allatia.tviz2x45.presentation.tournament.table

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.data.model.TournamentTableGroupTitle
import com.allatia.tviz2x45.data.model.TournamentTableRow
import com.allatia.tviz2x45.data.model.TournamentTableRowsData
import javax.inject.Inject

/**
 * A tournament table: group titles and rows. A row with the tooltip flag is its group's header row, drawn in
 * the header colour when showHeader is set; the row whose id is selectedId is highlighted; a click on a row with an id goes to onSportsmanClickListener.
 */
class TournamentTableAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list holds no nulls; positions count only the items that remain after filtering.
     */
    private var rows: List<TournamentTableRowsData> = emptyList()

    var columnWidths: List<Int> = emptyList()
    var showHeader = false
    var topInset = 0
    /**
     * Given to each row holder when it is created, so changing it later reaches only holders made
     * afterwards.
     */
    var selectedId = NO_SELECTION
    var onSportsmanClickListener: ((String) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun submitRows(items: List<TournamentTableRowsData?>) {
        // Nulls are removed, so a position here can differ from the same item's index in items.
        rows = items.filterNotNull()
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // With clipToPadding off, rows scroll into the top padding instead of being cut off at its
        // edge.
        recyclerView.clipToPadding = false
        recyclerView.updatePadding(top = topInset)
    }

    override fun getItemCount() = rows.size

    /**
     * A TournamentTableRow becomes a header only when both withTooltip and showHeader are true;
     * for any other item type the view type falls back to a plain row.
     */
    override fun getItemViewType(position: Int) = when (val item = rows[position]) {
        is TournamentTableGroupTitle -> VIEW_GROUP_TITLE
        is TournamentTableRow -> if (item.withTooltip && showHeader) VIEW_HEADER else VIEW_ROW
        else -> VIEW_ROW
    }

    /**
     * Header and plain rows both use TableRowViewHolder and differ only in the header flag. The
     * other constant arguments, false and 0, are the same for every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_GROUP_TITLE -> TableGroupTitleViewHolder(parent)
        else -> TableRowViewHolder(parent, viewType == VIEW_HEADER, columnWidths, selectedId, false, onSportsmanClickListener, 0)
    }

    /**
     * The second bind argument is true for the last row of a group: the last item overall, or a
     * row followed by a group title. For example, items [title, row, row, title, row] give true at
     * positions 2 and 4.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TableGroupTitleViewHolder -> holder.bind(rows[position] as TournamentTableGroupTitle)
            is TableRowViewHolder -> holder.bind(
                rows[position] as TournamentTableRow,
                position == rows.lastIndex || rows.getOrNull(position + 1) is TournamentTableGroupTitle
            )
        }
    }

    private companion object {
        const val VIEW_GROUP_TITLE = 0
        const val VIEW_HEADER = 1
        const val VIEW_ROW = 2
        const val NO_SELECTION = -1
    }
}
