/*
 * Holds the adapter's rows in one mutable list that every submit empties and refills, then redraws
 * the whole list.
 */
package com.allatia.tviz2x45.presentation.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

/** A recycler adapter over a plain list that is replaced as a whole. */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private val items = mutableListOf<T>()

    /**
     * This is the same list object as the backing one, so it reflects later submits too.
     */
    val currentList: List<T> get() = items

    @SuppressLint("NotifyDataSetChanged")
    open fun submitList(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setItems(list: List<T>) = submitList(list)

    fun setData(list: List<T>) = submitList(list)

    fun getItem(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size
}
