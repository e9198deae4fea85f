/*
 * Covers the player with a touch layer whose GestureDetectorCompat turns gestures into component
 * events. Scrolls become 100025, with distanceY under key 13 and the current x under key 14;
 * single and double taps become 10011 and 10012, with x under key 14. Scrolls whose first touch
 * lies within statusBarHeight of the top are dropped; that height is measured on event 26 and
 * reset to 0 on event 27.
 */
package tech.galvatix.player.common.presentation.view.component.controlpanel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import tech.galvatix.player.pub.component.ComponentEventManager
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle

internal class GestureComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    componentEventManager: ComponentEventManager
) : FrameLayout(context, attrs, defStyleAttr), VisualComponent, PlayerEventListener {

    override val frameLayoutParams: LayoutParams
        get() = ViewGroup.LayoutParams.MATCH_PARENT.run {
            LayoutParams(this, this)
        }

    override val playerEvents: IntArray = intArrayOf(
        26,
        27
    )

    private var statusBarHeight = 0

    override fun onEvent(eventName: Int, data: EventBundle?) {
        when (eventName) {
            // Fullscreen entered / exited
            26 -> statusBarHeight = getStatusBarHeight()
            27 -> statusBarHeight = 0
        }
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Falls back to 0 when the platform has no such dimension, which disables the top-edge
        // filter.
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * Must stay above the init block: property initializers and init blocks run in source order,
     * so otherwise the detector would receive an unset listener.
     */
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        // Returning true consumes ACTION_DOWN, so the view keeps receiving the move events that
        // drive onScroll.
        override fun onDown(event: MotionEvent) = true

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float) = true

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            val firstPoint = e1?.y ?: 0f
            // With a height of zero, any start below the very top passes; a missing e1 counts as y
            // 0 and is always dropped.
            if (firstPoint > statusBarHeight) {
                val bundle = EventBundle().apply {
                    put(13, distanceY)
                    put(14, e2?.x)
                }
                componentEventManager.notify(100025, bundle)
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            componentEventManager.notify(10011, e.getPositionBundle())
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            componentEventManager.notify(10012, e.getPositionBundle())
            return true
        }

        private fun MotionEvent.getPositionBundle(): EventBundle {
            return EventBundle().apply { put(14, x) }
        }
    }

    init {
        val gestureDetector = GestureDetectorCompat(context, gestureListener)
        val view = View.OnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
        setOnTouchListener(view)
    }
}
