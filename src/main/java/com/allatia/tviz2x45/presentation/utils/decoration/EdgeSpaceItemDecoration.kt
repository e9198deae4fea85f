package com.allatia.tviz2x45.presentation.utils.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * [space] px between items along the list; [includeEnds] adds it before the first and after the
 * last item too, [includeEdge] adds it on both sides across the list.
 */
class EdgeSpaceItemDecoration(
    private val space: Int,
    private val includeEdge: Boolean,
    private val includeEnds: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val before = if (position == 0) (if (includeEnds) space else 0) else space / 2
        val after = if (position == last) (if (includeEnds) space else 0) else space / 2
        val across = if (includeEdge) space else 0
        if ((parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) {
            outRect.set(before, across, after, across)
        } else {
            outRect.set(across, before, across, after)
        }
    }
}
