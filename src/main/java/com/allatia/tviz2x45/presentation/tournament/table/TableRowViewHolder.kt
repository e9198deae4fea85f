/*
 * Draws one tournament table row as a nested list of cells. Each row holder owns its own
 * TableCellsAdapter and, on every bind, copies the table-wide settings from its constructor into
 * it before handing over the row's columns. Header rows get the header colour and no divider. A
 * row with an id is clickable when a callback exists.
 */
package com.allatia.tviz2x45.presentation.tournament.table

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.TournamentTableRow
import com.allatia.tviz2x45.databinding.ItemTournamentRowRecyclerViewBinding
import com.allatia.tviz2x45.extensions.inflate
import com.allatia.tviz2x45.extensions.orTransparent
import com.allatia.tviz2x45.extensions.getColorFromAttr
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty

internal class TableRowViewHolder(parent: ViewGroup, private val useHeaderColor: Boolean, private val widths: List<Int>, private val selectedIndex: Int, private val compact: Boolean, private val onClick: ((String) -> Unit)?, private val spacing: Int) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_tournament_row_recycler_view)) {
    private val bindingDelegate: ViewBindingProperty<RecyclerView.ViewHolder, ItemTournamentRowRecyclerViewBinding> = LazyViewBindingProperty { vh: RecyclerView.ViewHolder -> ItemTournamentRowRecyclerViewBinding.bind(vh.itemView) }
    private val adapter = TableCellsAdapter()
    private val binding by bindingDelegate

    private fun onRowClick(item: TournamentTableRow, view: View) {
        val id = item.id ?: return
        onClick?.let { it(id) }
    }

    fun bind(item: TournamentTableRow, isLast: Boolean) {
        val binding = this.binding

        // The header colour attribute is used only for header rows; for other rows, takeIf yields
        // null, which is passed to orTransparent.
        itemView.setBackgroundColor(itemView.context.getColorFromAttr(R.attr.tableHeaderColor).takeIf { useHeaderColor }.orTransparent())

        adapter.widths = widths
        adapter.useHeaderColor = useHeaderColor
        // The row is highlighted when its id matches the selected index
        adapter.selected = selectedIndex.toString() == item.id
        adapter.compact = compact
        adapter.spacing = spacing

        // The divider shows only under rows that are neither header rows nor the last row.
        binding.viewDivider.isVisible = !useHeaderColor && !isLast
        binding.recyclerView.adapter = adapter
        adapter.columns = item.columns

        // The listener is set in every case, but onRowClick returns early for a null id and skips
        // a null callback.
        binding.viewClickableArea.isVisible = item.id != null && onClick != null
        binding.viewClickableArea.setOnClickListener { v -> onRowClick(item, v) }
    }
}
