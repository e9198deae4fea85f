package com.allatia.tviz2x45.presentation.adapter

import androidx.recyclerview.widget.RecyclerView

/** A recycler adapter over a plain list that is replaced as a whole. */
abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private var items: List<T> = emptyList()

    fun submitList(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = items[position]

    override fun getItemCount() = items.size
}
