/*
 * Extension helpers for Android views that pad a view by system bar and keyboard insets, set
 * margins, toggle ripple backgrounds, fade a toolbar backdrop while scrolling, and show the soft
 * keyboard. Each fit function goes through applyInsetsBlock, which records the view's padding
 * once, installs an insets listener, and then asks for an insets pass through
 * requestApplyInsetsWhenAttached. Each listener returns a rebuilt insets object, so descendants
 * receive only the insets the parent left unconsumed.
 */
package com.allatia.tviz2x45.extensions

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.extensions.getColorFromAttr
import com.allatia.tviz2x45.extensions.getDrawableCompat
internal fun View.applyInsetsBlock(
    block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat
) {
    // Captured once, outside the listener, so every insets pass adds bars to the original padding
    // instead of stacking: padding top 16 with a 24 status bar gives 40 on each pass, never 64.
    val initialPaddings = paddingRect()

    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        block(v, insets, initialPaddings)
    }
    // Insets are only dispatched to attached views, so the request may need to wait for
    // attachment.
    requestApplyInsetsWhenAttached()
}

internal fun View.fitKeyboardInsetsWithPadding(
    block: (View, WindowInsetsCompat, Rect) -> Unit = { _, _, _ -> }
) {
    applyInsetsBlock { v, insets, paddings ->
        val imeBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())

        v.setPadding(
            /* left = */ v.paddingLeft,
            /* top = */ imeBars.top + paddings.top,
            /* right = */ v.paddingRight,
            /* bottom = */ imeBars.bottom + paddings.bottom
        )

        block(v, insets, paddings)
        // The returned insets replace what children see: only left and right system bar values
        // survive, so children do not pad top or bottom again and see no IME inset.
        WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(imeBars.left, 0, imeBars.right, 0))
            .build()
    }
}

internal fun View.fitTopAndBottomInsetsWithPadding(callback: (WindowInsetsCompat) -> Unit = {}, consumeTop: Boolean = true, consumeBottom: Boolean = true) {
    applyInsetsBlock { v, insets, paddings ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.navigationBars())

        v.setPadding(
            /* left = */ v.paddingLeft,
            /* top = */ bars.top + paddings.top,
            /* right = */ v.paddingRight,
            /* bottom = */ bars.bottom + paddings.bottom
        )

        callback(insets)
        // Padding is applied either way; the consume flags only decide whether top and bottom are
        // passed on to children, e.g. consumeTop false with a 24 top bar hands 24 down as well.
        WindowInsetsCompat.Builder()
            .setInsets(
                WindowInsetsCompat.Type.systemBars(),
                Insets.of(
                    bars.left,
                    if (consumeTop.not()) bars.top else 0,
                    bars.right,
                    if (consumeBottom.not()) bars.bottom else 0
                )
            )
            .build()
    }
}

internal fun View.fitTopInsetsWithPadding(callback: (WindowInsetsCompat) -> Unit = {}) {
    applyInsetsBlock { v, insets, paddings ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Only the top changes here; the bottom keeps whatever padding the view currently has.
        v.setPadding(
            /* left = */ v.paddingLeft,
            /* top = */ bars.top + paddings.top,
            /* right = */ v.paddingRight,
            /* bottom = */ v.paddingBottom
        )

        callback(insets)
        WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(bars.left, 0, bars.right, 0))
            .build()
    }
}

private fun View.paddingRect(): Rect {
    return Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        // We're already attached, just request as normal
        requestApplyInsets()
    } else {
        // We're not attached to the window yet, so we have to wait
        // and request after we've been attached
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removed before requesting so the request fires on the first attach only.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

internal fun View.setMargins(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null,
) {
    val layoutParams = layoutParams
    // Views without margin-capable layout params, including null ones, are left untouched; null
    // arguments keep existing margins.
    if (layoutParams !is ViewGroup.MarginLayoutParams) {
        return
    }

    layoutParams.apply {
        if (start != null) marginStart = start
        if (top != null) topMargin = top
        if (end != null) marginEnd = end
        if (bottom != null) bottomMargin = bottom
    }
    // Reassigning the params makes the view lay out again with the new margins.
    setLayoutParams(layoutParams)
}

internal fun View.setSelectableBackground(selectable: Boolean) {
    if (selectable) {
        TypedValue()
            .also { context.theme.resolveAttribute(android.R.attr.selectableItemBackground, it, true) }
            .also { setBackgroundResource(it.resourceId) }
    } else {
        // Resource id 0 clears the background.
        setBackgroundResource(0)
    }
}

internal fun View.setSelectableForeground(selectable: Boolean) {
    if (selectable) {
        TypedValue()
            .also { context.theme.resolveAttribute(android.R.attr.selectableItemBackground, it, true) }
            .also { foreground = context.getDrawableCompat(it.resourceId) }
    } else {
        foreground = null
    }
}

internal fun NestedScrollView.setupToolbarShadowing(toolbarBackgroundView: View) {
    setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        val collapseListenerTargetY = toolbarBackgroundView.measuredHeight / 2f

        val alpha = when {
            scrollY.toFloat() < collapseListenerTargetY -> Math.abs(scrollY / collapseListenerTargetY).let { it * 255 }
            else -> 255
        }
        toolbarBackgroundView.setBackgroundColor(context.getColorFromAttr(R.attr.colorOnSurface).let { ColorUtils.setAlphaComponent(it, alpha.toInt()) })
    })
}

internal fun View.showKeyboard(flags: Int = InputMethodManager.SHOW_IMPLICIT) {
    // Focus comes first because the input method attaches to the focused view; if the service
    // lookup returns null nothing is shown.
    requestFocus()
    ContextCompat.getSystemService(context, InputMethodManager::class.java)?.showSoftInput(this, flags)
}
