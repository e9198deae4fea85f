package com.allatia.tviz2x45.extensions

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads this view by the system bars on the chosen sides, on top of the padding it had at the first
 * call, each time insets arrive; [block] then sees the insets.
 */
fun View.applyWindowInsets(
    applyLeft: Boolean = true,
    applyTop: Boolean = true,
    applyRight: Boolean = true,
    applyBottom: Boolean = true,
    block: ((WindowInsetsCompat) -> Unit)? = null
) {
    val left = paddingLeft
    val top = paddingTop
    val right = paddingRight
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            left + if (applyLeft) bars.left else 0,
            top + if (applyTop) bars.top else 0,
            right + if (applyRight) bars.right else 0,
            bottom + if (applyBottom) bars.bottom else 0
        )
        block?.invoke(insets)
        insets
    }
    requestApplyInsetsWhenAttached()
}
