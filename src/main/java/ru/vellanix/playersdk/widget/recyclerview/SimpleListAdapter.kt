/*
 * Generic adapter base that owns an item list, sizes and binds from it, and sends list
 * replacements through DiffDispatcher.update with the subclass's areItemsSame.
 */
package ru.vellanix.playersdk.widget.recyclerview

import androidx.recyclerview.widget.RecyclerView

abstract class SimpleListAdapter<T : Any, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
	
	private val items = ArrayList<T>()
	
	override fun getItemCount() = items.size
	open fun itemAt(position: Int): T = items[position]
	
	fun submitItems(items: List<T>, callback: (() -> Unit)? = null) {
		DiffDispatcher.update(this, this.items, items, ::areItemsSame)
		// Runs right after update returns.
		callback?.invoke()
	}
	
	override fun onBindViewHolder(holder: VH, position: Int) {
		// Reads the list directly, so an itemAt override does not change what gets bound.
		bindItem(holder, items[position], position)
	}
	
	protected abstract fun areItemsSame(oldItem: T, newItem: T): Boolean
	protected abstract fun bindItem(holder: VH, item: T, position: Int)
}
