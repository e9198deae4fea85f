/*
 * Shows one header cell of the tournament table: bind sets its width, title, start padding and
 * text alignment from the column and the cell's adapter position. When the column has tooltip
 * text, a long click builds a Tooltip above the title and keeps it in the tooltip field until it
 * is hidden.
 */
package com.allatia.tviz2x45.presentation.tournament.table

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.TournamentTableColumn
import it.sephiroth.android.library.xtooltip.Tooltip
import com.allatia.tviz2x45.databinding.ItemTournamentCellTitleBinding
import it.sephiroth.android.library.xtooltip.ClosePolicy
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty

internal class TableCellTitleViewHolder(parent: ViewGroup, private val offset: Int) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_tournament_cell_title)) {
    /**
     * The binding is made lazily from itemView the first time binding is read, so it wraps the
     * view inflated in the constructor.
     */
    private val bindingDelegate: ViewBindingProperty<RecyclerView.ViewHolder, ItemTournamentCellTitleBinding> = LazyViewBindingProperty { vh: RecyclerView.ViewHolder -> ItemTournamentCellTitleBinding.bind(vh.itemView) }

    private val binding by bindingDelegate
    private var tooltip: Tooltip? = null

    private fun bindTooltip(holder: TableCellTitleViewHolder, tooltipText: String) {
        binding.textViewCellTitle.setOnLongClickListener {
            // Only on API level 30 is the anchor's y offset shifted up by offset pixels; for
            // example, offset 12 gives -12, and every other level uses 0.
            val tooltip = Tooltip.Builder(holder.itemView.context)
                .anchor(
                    binding.textViewCellTitle,
                    0,
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                        -holder.offset
                    } else {
                        0
                    },
                    true,
                )
                .text(tooltipText)
                .arrow(false)
                .styleId(R.style.TooltipTheme)
                .overlay(true)
                .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
                .showDuration(2000L)
                .create()

            holder.tooltip = tooltip

            // doOnHidden clears the field again, so the holder only refers to a tooltip while it
            // is showing; TOP gravity places it above the title.
            tooltip?.doOnHidden { holder.tooltip = null }?.show(binding.textViewCellTitle, Tooltip.Gravity.TOP, true)
            // Returning true consumes the long click.
            true
        }
    }

    fun bind(item: TournamentTableColumn, width: Int?, alignForSelected: Boolean) {
        val binding = this.binding

        if (width != null) itemView.updateLayoutParams { this.width = width }
        binding.textViewCellTitle.text = item.title

        val tooltip = item.tooltip

        if (tooltip != null) {
            bindTooltip(this, tooltip)
        } else {
            // Clears a listener left by an earlier bind of this recycled holder, so a column
            // without a tooltip does nothing on a long press.
            binding.textViewCellTitle.setOnLongClickListener(null)
        }

        // Every cell except the first one gets a start padding
        binding.textViewCellTitle.updatePadding(
            left = if (bindingAdapterPosition != 0) binding.root.resources.getDimensionPixelSize(if (item.isMain) R.dimen.padding_4 else R.dimen.padding_16) else 0,
        )

        // End alignment applies only when alignForSelected is set and the cell is at adapter
        // position 2 or later; positions 0 and 1 always align to the start.
        binding.textViewCellTitle.textAlignment = if (alignForSelected && bindingAdapterPosition >= 2) View.TEXT_ALIGNMENT_VIEW_END else View.TEXT_ALIGNMENT_VIEW_START
    }
}
