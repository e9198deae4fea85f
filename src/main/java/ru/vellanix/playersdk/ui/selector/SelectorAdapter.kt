/*
 * Feeds SelectorItem rows into SelectorViewHolder instances and turns a tap on a row into a call
 * of itemClickListener with that row's item. Every holder gets the same holder listener on bind,
 * so binding creates no new lambda.
 */
package ru.vellanix.playersdk.ui.selector

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.playersdk.widget.recyclerview.SimpleListAdapter
import ru.vellanix.playersdk.selection.SelectorItem

internal class SelectorAdapter : SimpleListAdapter<SelectorItem, SelectorViewHolder>() {

    /**
     * Skips taps whose adapter position is -1 (the holder is no longer bound) or past the current
     * item count, so itemAt only gets an index inside the list.
     */
    private val holderClickListener: (RecyclerView.ViewHolder) -> Unit = {
        val position = it.adapterPosition
        if (position > -1 && position < itemCount) {
            itemClickListener?.invoke(itemAt(position))
        }
    }

    var itemClickListener: ((SelectorItem) -> Unit)? = null

    override fun areItemsSame(item1: SelectorItem, item2: SelectorItem): Boolean {
        return item1.id == item2.id
    }

    override fun bindItem(holder: SelectorViewHolder, item: SelectorItem, position: Int) {
        holder.bind(item, holderClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectorViewHolder {
        return SelectorViewHolder(parent)
    }

    override fun onViewRecycled(holder: SelectorViewHolder) {
        holder.recycle()
    }
}
