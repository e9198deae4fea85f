// Stand-in for the xtooltip library (it.sephiroth.android.library.xtooltip, not served by Maven Central):
// small working replacement written from its callers. A tooltip is a text bubble in a PopupWindow above its anchor.
package it.sephiroth.android.library.xtooltip

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity as AndroidGravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

class Tooltip private constructor(private val builder: Builder) {

    enum class Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    private var popup: PopupWindow? = null
    private var onHidden: ((Tooltip) -> Unit)? = null

    fun doOnHidden(func: (Tooltip) -> Unit): Tooltip {
        onHidden = func
        return this
    }

    fun show(parent: View, gravity: Gravity, fitToScreen: Boolean = false) {
        val context = builder.context
        val text = TextView(context).apply {
            text = builder.text
            if (builder.styleId != 0) setTextAppearance(builder.styleId)
        }
        val window = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        window.isOutsideTouchable = builder.closePolicy != ClosePolicy.TOUCH_NONE
        window.setOnDismissListener { onHidden?.invoke(this) }
        popup = window
        val anchor = builder.anchor ?: parent
        val y = if (gravity == Gravity.TOP) -(anchor.height * 2) + builder.yOffset else builder.yOffset
        window.showAsDropDown(anchor, builder.xOffset, y, AndroidGravity.START)
        if (builder.showDuration > 0) Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, builder.showDuration)
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    class Builder(internal val context: Context) {
        internal var anchor: View? = null
        internal var xOffset = 0
        internal var yOffset = 0
        internal var text: CharSequence? = null
        internal var styleId = 0
        internal var closePolicy = ClosePolicy.TOUCH_ANYWHERE_CONSUME
        internal var showDuration = 0L

        fun anchor(view: View, xoff: Int = 0, yoff: Int = 0, follow: Boolean = false) = apply {
            anchor = view; xOffset = xoff; yOffset = yoff
        }

        fun text(text: CharSequence) = apply { this.text = text }

        fun arrow(value: Boolean) = this

        fun styleId(styleId: Int?) = apply { this.styleId = styleId ?: 0 }

        fun overlay(value: Boolean) = this

        fun closePolicy(policy: ClosePolicy) = apply { closePolicy = policy }

        fun showDuration(duration: Long) = apply { showDuration = duration }

        fun create(): Tooltip = Tooltip(this)
    }
}
