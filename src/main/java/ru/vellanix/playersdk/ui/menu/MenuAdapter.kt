/*
 * Shows the player menu items in a RecyclerView, choosing a holder by each item's viewType and
 * passing row taps up as the tapped MenuItem through onItemClick. Description rows report through
 * one shared holder listener, which maps the holder back to its item by position; cast rows handle
 * taps themselves. Holders are reset through recycle when the RecyclerView recycles them.
 */
package ru.vellanix.playersdk.ui.menu

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.playersdk.widget.recyclerview.BaseMenuItemViewHolder
import ru.vellanix.playersdk.widget.recyclerview.SimpleListAdapter

internal class MenuAdapter : SimpleListAdapter<MenuItem, BaseMenuItemViewHolder<*>>() {

    var onItemClick: ((MenuItem) -> Unit)? = null
    private val holderClickListener: (RecyclerView.ViewHolder) -> Unit = {
        val position: Int = it.adapterPosition
        if (position > -1 && position < itemCount) {
            onItemClick?.invoke(itemAt(position))
        }
    }

    override fun areItemsSame(item1: MenuItem, item2: MenuItem): Boolean = item1.id == item2.id

    override fun getItemViewType(position: Int): Int = itemAt(position).viewType

    override fun bindItem(holder: BaseMenuItemViewHolder<*>, item: MenuItem, position: Int) {
        when (holder) {
            is DescriptionMenuItemViewHolder -> holder.bind(item as DescriptionMenuItem, holderClickListener)
            is CastMenuItemViewHolder -> holder.bind(item as CastMenuItem)
            else -> throw AssertionError()
        }
    }

    // view type 0: description item, 1: cast item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMenuItemViewHolder<*> = when (viewType) {
        0 -> DescriptionMenuItemViewHolder(parent)
        1 -> CastMenuItemViewHolder(parent)
        else -> throw AssertionError()
    }

    override fun onViewRecycled(holder: BaseMenuItemViewHolder<*>) {
        holder.recycle()
    }

    override fun itemAt(position: Int): MenuItem = super.itemAt(position)
}
