package com.allatia.tviz2x45.presentation.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * A touch listener that recognises swipes. A swipe in an enabled direction (upwards is always
 * enabled) is confirmed through [onTapConfirmed]; taps and swipes in disabled directions are left
 * to the view.
 */
abstract class GestureListener(
    context: Context,
    private val swipeLeft: Boolean = true,
    private val swipeRight: Boolean = true,
    private val swipeBottom: Boolean = true,
) : View.OnTouchListener {

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            val dx = e2.rawX - start.rawX
            val dy = e2.rawY - start.rawY
            val enabled = if (abs(dx) > abs(dy)) {
                if (dx > 0) swipeRight else swipeLeft
            } else {
                dy < 0 || swipeBottom
            }
            if (enabled) onTapConfirmed()
            return enabled
        }
    })

    open fun onTapConfirmed() {}

    override fun onTouch(v: View, event: MotionEvent): Boolean = handleTouch(v, event, false)

    /** Feeds the gesture detector; [interceptParent] lets the parent take over the gesture. */
    fun handleTouch(v: View, event: MotionEvent, interceptParent: Boolean): Boolean {
        v.parent?.requestDisallowInterceptTouchEvent(!interceptParent)
        detector.onTouchEvent(event)
        return false
    }
}
