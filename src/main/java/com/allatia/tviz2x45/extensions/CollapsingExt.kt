package com.allatia.tviz2x45.extensions

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Lets the toolbar collapse with [scrollView] when [enabled]; otherwise it stays as it is and the
 * scroll view no longer drives it.
 */
fun CollapsingToolbarLayout.setCollapsingEnabled(enabled: Boolean, scrollView: NestedScrollView) {
    (layoutParams as? AppBarLayout.LayoutParams)?.let {
        it.scrollFlags = if (enabled) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        } else 0
        layoutParams = it
    }
    scrollView.isNestedScrollingEnabled = enabled
}

/** The app bar can be dragged only while [canDrag] says so; [scrollView] scrolls it only then too. */
fun AppBarLayout.lockScroll(scrollView: NestedScrollView, canDrag: () -> Boolean) {
    val params = layoutParams as? CoordinatorLayout.LayoutParams ?: return
    val behavior = params.behavior as? AppBarLayout.Behavior ?: AppBarLayout.Behavior().also { params.behavior = it }
    behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean = canDrag()
    })
    scrollView.isNestedScrollingEnabled = canDrag()
}
