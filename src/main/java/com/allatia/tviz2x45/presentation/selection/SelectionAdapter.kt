package com.allatia.tviz2x45.presentation.selection

import android.view.ViewGroup
import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter

/** The choices of a selection dialog; the item at [selectedIndex] shows as chosen. */
class SelectionAdapter(
    private val selectedIndex: Int?,
    private val onItemClick: (position: Int) -> Unit,
) : BaseListAdapter<SelectionItem, SelectionItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SelectionItemViewHolder(parent, onItemClick)

    override fun onBindViewHolder(holder: SelectionItemViewHolder, position: Int) =
        holder.bind(getItem(position), position == selectedIndex, position)
}
