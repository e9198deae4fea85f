package com.allatia.tviz2x45.presentation.utils.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] between the rows of a vertical list, inset by [padding] on both sides; with
 * [showFirstDivider] also above the first row. [position] 1 puts it below each row, 0 above.
 */
class DividerDecoration(
    private val divider: Drawable,
    private val padding: Int,
    private val showFirstDivider: Boolean,
    private val position: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val index = parent.getChildAdapterPosition(view)
        if (index == RecyclerView.NO_POSITION) return
        if (index == 0 && !showFirstDivider && position == 0) return
        if (position == 0) outRect.top = divider.intrinsicHeight else outRect.bottom = divider.intrinsicHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + padding
        val right = parent.width - parent.paddingRight - padding
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val index = parent.getChildAdapterPosition(child)
            if (index == 0 && !showFirstDivider && position == 0) continue
            val top = if (position == 0) child.top - divider.intrinsicHeight else child.bottom
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
