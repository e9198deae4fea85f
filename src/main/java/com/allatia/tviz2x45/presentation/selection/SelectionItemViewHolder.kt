/*
 * Shows one choice as a button row in the selection list: its text, a check icon when it is
 * selected, and tap handling. bind sets the text and a click listener that reports the given
 * position to onItemClick. It then sets either the icon with right padding or no icon with zero
 * padding.
 */
package com.allatia.tviz2x45.presentation.selection

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.ItemDateBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.extensions.inflate
import com.allatia.tviz2x45.presentation.utils.ContextColors

class SelectionItemViewHolder(
    parent: ViewGroup,
    private val onItemClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_date)) {

    private val binding: ItemDateBinding by viewBinding(ItemDateBinding::bind)

    fun bind(item: SelectionItem, isSelected: Boolean, position: Int) {
        with(binding.button) {
            text = item.text
            // The position is captured at bind time, so the holder must be bound again if items
            // move.
            setOnClickListener { onItemClick(position) }

            val context = itemView.context
            // The selected item shows a check icon with extra end padding
            if (isSelected) {
                icon = ContextColors.getDrawable(context, R.drawable.ic_check)
                setPadding(
                    0, 0,
                    context.resources.getDimensionPixelSize(R.dimen.my_feed_select_date_dialog_icon_space),
                    0
                )
            } else {
                // Both branches reset the icon and padding, because a recycled holder keeps the
                // state of the item it showed before.
                icon = null
                setPadding(0, 0, 0, 0)
            }
        }
    }
}
