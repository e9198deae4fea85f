package com.allatia.tviz2x45.presentation.views

import androidx.recyclerview.widget.RecyclerView

/** Updates the empty state of [recyclerView] on every change of its adapter's items. */
class EmptyStateObserver(private val recyclerView: EmptyRecyclerView) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() = recyclerView.updateEmptyState()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = recyclerView.updateEmptyState()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = recyclerView.updateEmptyState()
}
