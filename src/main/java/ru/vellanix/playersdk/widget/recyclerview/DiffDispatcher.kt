/*
 * Swaps an adapter's backing list for a new one and tells the adapter only the insertions,
 * removals, moves and changes that DiffUtil finds between the two lists.
 */
package ru.vellanix.playersdk.widget.recyclerview

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** Replaces the adapter's list with a new one and tells the adapter what changed. */
object DiffDispatcher {

    fun <T : Any> update(
        adapter: RecyclerView.Adapter<*>,
        items: MutableList<T>,
        newItems: List<T>,
        areItemsSame: (T, T) -> Boolean,
    ) {
        // Copy of the current rows; the callback compares it with newItems.
        val old = ArrayList(items)
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = areItemsSame(old[oldPosition], newItems[newPosition])
            // Rows that areItemsSame matches but equals tells apart are dispatched as changes, so
            // they are rebound in place rather than removed and inserted.
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == newItems[newPosition]
        })
        // The list is refilled before dispatching, so an adapter that reads items while handling
        // the notifications already sees the new rows.
        items.clear()
        items.addAll(newItems)
        result.dispatchUpdatesTo(adapter)
    }
}
