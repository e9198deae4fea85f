package ru.vellanix.playersdk.widget.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list row holding the view binding it inflated into its parent. */
abstract class BaseMenuItemViewHolder<VB : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    parent: ViewGroup,
    val binding: VB = inflate(LayoutInflater.from(parent.context), parent, false),
) : RecyclerView.ViewHolder(binding.root) {

    val context: Context get() = itemView.context

    /** Lets go of what the last bind set, before the holder is reused. */
    open fun recycle() {}
}
