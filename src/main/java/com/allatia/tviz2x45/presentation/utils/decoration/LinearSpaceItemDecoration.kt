package com.allatia.tviz2x45.presentation.utils.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * [space] px between the items of a linear list that [shouldDecorate] accepts; the first and last
 * items get it on their outer side only when asked, and so do the top and bottom across the list.
 */
class LinearSpaceItemDecoration(
    private val space: Int,
    private val includeFirst: Boolean,
    private val includeLast: Boolean,
    private val includeTop: Boolean,
    private val includeBottom: Boolean,
    private val shouldDecorate: (parent: RecyclerView, view: View) -> Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || !shouldDecorate(parent, view)) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val start = if (position == 0) (if (includeFirst) space else 0) else space / 2
        val end = if (position == last) (if (includeLast) space else 0) else space / 2
        val top = if (includeTop) space else 0
        val bottom = if (includeBottom) space else 0
        if ((parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) {
            outRect.set(start, top, end, bottom)
        } else {
            outRect.set(top, start, bottom, end)
        }
    }
}
