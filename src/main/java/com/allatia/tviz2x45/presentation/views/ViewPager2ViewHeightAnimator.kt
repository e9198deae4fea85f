/*
 * Resizes a ViewPager2 to follow its pages while they scroll. Assigning pager moves a page-change
 * callback onto that pager, and each scroll event calls recalculateHeight. That method measures
 * the page at the position and the page after it, then sets the pager height between the two by
 * the scroll offset. It also repeats this once after each page's next layout.
 */
package com.allatia.tviz2x45.presentation.views

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Changes height of ViewPager2 in range that is determined by two paged view measured height.
 * Set [pager] to recalculate it while its pages scroll.
 */
class ViewPager2ViewHeightAnimator {

    var pager: ViewPager2? = null
        set(value) {
            // Unregisters from the old pager before registering on the new one, so only one pager
            // drives the callback. Assigning the same pager again does nothing.
            if (value != field) {
                field?.unregisterOnPageChangeCallback(pageChangeCallback)
                field = value
                value?.registerOnPageChangeCallback(pageChangeCallback)
            }
        }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            recalculateHeight(position, positionOffset)
        }
    }

    private fun addOneShotLayoutListener(
        viewTreeObserver: ViewTreeObserver,
        listener: ViewTreeObserver.OnGlobalLayoutListener
    ) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Remove the listener first so it runs only once
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                listener.onGlobalLayout()
            }
        })
    }

    private fun getLinearLayoutManager(): LinearLayoutManager? {
        // Expects the pager's first child to be a RecyclerView with a linear layout manager. Any
        // other shape yields null, and no resizing happens.
        return (pager?.getChildAt(0) as? RecyclerView)?.layoutManager as? LinearLayoutManager
    }

    /**
     * Values from 0f to 1f will move between passed page heights.
     */
    fun recalculateHeight(position: Int, positionOffset: Float): LinearLayoutManager? {
        fun measureViewHeight(view: View): Int {
            return view.let {
                // The width is fixed to the page's current width and the height is unbounded, so
                // the result is the page's natural content height.
                it.measure(View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY),
                           View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                it.measuredHeight
            }
        }

        return getLinearLayoutManager()?.let { layoutManager ->
            val leftView = layoutManager.findViewByPosition(position) ?: return@let layoutManager
            val rightView = layoutManager.findViewByPosition(position + 1)

            fun setHeight() {
                pager?.let { pagerSafe ->
                    val leftHeight = measureViewHeight(leftView)
                    pagerSafe.layoutParams = pagerSafe.layoutParams.apply {
                        height = if (rightView != null) {
                            // Left 200 px, right 400 px and offset 0.25 give 200 + 200 * 0.25 =
                            // 250 px.
                            leftHeight + ((measureViewHeight(rightView) - leftHeight) * positionOffset).toInt()
                        } else {
                            leftHeight
                        }
                    }
                    pagerSafe.invalidate()
                }
            }

            val leftViewTreeObserver = leftView.viewTreeObserver
            // Recomputes once after each page's next layout pass, so later content changes are
            // also reflected. The direct call below sets an immediate value.
            addOneShotLayoutListener(leftViewTreeObserver) { setHeight() }
            rightView?.viewTreeObserver?.let {
                addOneShotLayoutListener(it) { setHeight() }
            }

            setHeight()
            layoutManager
        }
    }
}
