/*
 * Extension helpers that set up a RecyclerView: spacing and divider decorations sized from
 * dimension or drawable resources, one listener used for both touches and scrolling, a touch hook
 * that keeps horizontal drags away from the parent, and a lookup of the item nearest the start of
 * a linear list. Dimension resources are converted to pixel sizes before they reach the decoration
 * classes. The ViewPager2 helper returns the pager's inner list.
 */
package com.allatia.tviz2x45.extensions

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.presentation.utils.decoration.DividerDecoration
import com.allatia.tviz2x45.presentation.utils.decoration.EdgeSpaceItemDecoration
import com.allatia.tviz2x45.presentation.utils.decoration.LinearSpaceItemDecoration
import com.allatia.tviz2x45.presentation.utils.decoration.SpaceItemDecoration
import com.allatia.tviz2x45.presentation.utils.decoration.TouchScrollListener
import com.allatia.tviz2x45.presentation.utils.ContextColors

/**
 * The same pixel size is passed as both constructor arguments.
 */
fun RecyclerView.addSpaceItemDecoration(@DimenRes sizeRes: Int) {
  val space = resources.getDimensionPixelSize(sizeRes)
  addItemDecoration(SpaceItemDecoration(space, space))
}

fun RecyclerView.addSpaceItemDecorationWithEdges(@DimenRes space: Int = R.dimen.padding_8, includeEdge: Boolean = false, includeEnds: Boolean = true) {
  addItemDecoration(EdgeSpaceItemDecoration(context.resources.getDimensionPixelSize(space), includeEdge, includeEnds))
}

fun RecyclerView.addLinearSpaceItemDecoration(
  @DimenRes space: Int = R.dimen.padding_4,
  includeFirst: Boolean = false,
  includeLast: Boolean = false,
  includeTop: Boolean = false,
  includeBottom: Boolean = false,
  shouldDecorate: (parent: RecyclerView, view: View) -> Boolean = { _, _ -> true }
) {
  addItemDecoration(LinearSpaceItemDecoration(context.resources.getDimensionPixelSize(space), includeFirst, includeLast, includeTop, includeBottom, shouldDecorate))
}

fun RecyclerView.addDividerItemDecoration(
  @DrawableRes drawable: Int = R.drawable.recycler_view_divider,
  padding: Int = 0,
  showFirstDivider: Boolean = false,
  position: Int = 1
) {
  // When the drawable cannot be resolved, the function returns without adding a decoration or
  // changing the padding.
  val recyclerViewDivider = ContextColors.getDrawable(context, drawable) ?: return

  // Padding grows by the divider height to make room for it: with a 2px divider and paddingTop 8,
  // showFirstDivider gives a top padding of 10, and position 0 adds 2 to the bottom padding in the
  // same way.
  setPadding(
      paddingLeft,
      if (showFirstDivider) paddingTop + recyclerViewDivider.intrinsicHeight else paddingTop,
      paddingRight,
      if (position == 0) paddingBottom + recyclerViewDivider.intrinsicHeight else paddingBottom
  )

  addItemDecoration(DividerDecoration(recyclerViewDivider, padding, showFirstDivider, position))
}

fun RecyclerView.attachSnapHelper() {
  // A single instance is registered as both item touch listener and scroll listener, so it
  // receives touch events and scroll updates alike.
  val snapHelper = TouchScrollListener()

  addOnItemTouchListener(snapHelper)
  addOnScrollListener(snapHelper)
}

fun RecyclerView.disallowParentInterceptOnHorizontalScroll() {
  addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
    // Holds the x position where the current gesture started; it is reset on every ACTION_DOWN and
    // compared against each ACTION_MOVE.
    private var mDragStartX: Float = 0F

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
      when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> mDragStartX = event.x
        MotionEvent.ACTION_MOVE -> {
          val dX = event.x - mDragStartX

          // A positive dX means the finger moves right, toward content at the start of the list.
          // The parent is told not to intercept only while the list can still scroll in that
          // direction, so at the first item a rightward drag stays available to the parent.
          if (recyclerView.canScrollHorizontally(-1) && dX > 0 ||
              recyclerView.canScrollHorizontally(1) && dX < 0) recyclerView.parent.requestDisallowInterceptTouchEvent(true)
        }
      }

      // Always returns false: the list never claims the gesture here and only changes whether the
      // parent may intercept it.
      return false
    }
  })
}

/**
 * Returns the first fully visible item if there is one. Otherwise it returns the first partly
 * visible item when over half its width shows, or the position after it. It returns NO_POSITION
 * for a non-linear layout manager, a missing or empty adapter, or a position with no view holder.
 */
fun RecyclerView.getCenterItemPosition(): Int {
  (layoutManager as? LinearLayoutManager)?.let { manager ->
    val position = manager.findFirstCompletelyVisibleItemPosition()

    if (position != RecyclerView.NO_POSITION) return position
    else {
      val visiblePosition = manager.findFirstVisibleItemPosition()

      adapter?.let { adapter ->
        if (visiblePosition in 0..adapter.itemCount - 1) {
          val view = findViewHolderForAdapterPosition(visiblePosition)?.itemView

          if (view != null) {
            val rect = Rect()
            view.getGlobalVisibleRect(rect)

            // Over half the width must be visible: width 300 with 160 visible returns this item,
            // 140 visible falls back to the next position.
            return if ((rect.right - rect.left) > view.measuredWidth / 2) visiblePosition
            else {
              val nextPosition = visiblePosition + 1

              if (nextPosition in 0..adapter.itemCount - 1) nextPosition
              else RecyclerView.NO_POSITION
            }
          }
        }
      }
    }
  }

  return RecyclerView.NO_POSITION
}

/**
 * Throws if the pager has no first child or if that child is not a RecyclerView.
 */
fun ViewPager2.getRecyclerView(): RecyclerView = this[0] as RecyclerView
