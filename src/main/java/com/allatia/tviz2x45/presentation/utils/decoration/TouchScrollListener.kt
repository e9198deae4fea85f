package com.allatia.tviz2x45.presentation.utils.decoration

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Snaps a horizontal list to the nearest item once the finger lifts and scrolling stops. */
class TouchScrollListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    private var touching = false

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        touching = e.actionMasked == MotionEvent.ACTION_DOWN || e.actionMasked == MotionEvent.ACTION_MOVE
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || touching) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val view = manager.findViewByPosition(first) ?: return
        val target = if (-view.left > view.width / 2) first + 1 else first
        if (target != manager.findFirstCompletelyVisibleItemPosition()) recyclerView.smoothScrollToPosition(target)
    }
}
