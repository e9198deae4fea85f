/*
 * Shows either this RecyclerView or a separate empty view, depending on whether the adapter has
 * items. It then reports the empty view's resulting visibility to onEmptyViewStateChangeListener.
 * The check runs when the adapter or emptyView is set, and an EmptyStateObserver registered on the
 * current adapter receives that adapter's data-change notifications.
 */
package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    var onEmptyViewStateChangeListener: (visibility: Int) -> Unit = {}

    private val adapterDataObserver: AdapterDataObserver = EmptyStateObserver(this)

    var emptyView: View? = null
        set(value) {
            field = value
            updateEmptyState()
        }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Unregisters from the old adapter first, so the one observer stays attached to only one
        // adapter.
        getAdapter()?.unregisterAdapterDataObserver(adapterDataObserver)

        super.setAdapter(adapter)

        adapter?.registerAdapterDataObserver(adapterDataObserver)

        updateEmptyState()
    }

    fun updateEmptyState() {
        // Nothing changes, and the listener is not called, until both emptyView and an adapter are
        // set.
        val emptyView = emptyView ?: return
        val adapter = adapter ?: return
        if (adapter.itemCount == 0) {
            this@EmptyRecyclerView.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        } else {
            this@EmptyRecyclerView.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
        }
        onEmptyViewStateChangeListener.invoke(emptyView.visibility)
    }
}
