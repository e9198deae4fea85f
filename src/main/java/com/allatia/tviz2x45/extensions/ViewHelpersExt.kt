package com.allatia.tviz2x45.extensions

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.presentation.utils.decoration.SpaceItemDecoration
import com.allatia.tviz2x45.presentation.views.StateViewFlipper

/** [block] sees each window insets pass of this view; the insets go on to the children unchanged. */
fun View.setInsetsListener(block: (WindowInsetsCompat) -> Unit) =
    doOnApplyWindowInsets { _, insets, _ -> block(insets) }

/**
 * [block] sees each window insets pass with the view and the padding it had before the first pass;
 * the insets go on to the children unchanged.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Rect) -> Unit) {
    val initialPadding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets, initialPadding)
        insets
    }
    requestApplyInsetsWhenAttached()
}

/** The retry button of the error state reads "try again". */
fun StateViewFlipper.setStateTryAgain() {
    findViewById<Button>(R.id.buttonStateRetry)?.setText(R.string.state_retry)
}

fun RecyclerView.disableOverScroll() {
    overScrollMode = View.OVER_SCROLL_NEVER
}

fun View.clearPadding() = setPadding(0, 0, 0, 0)

/** Items are spaced by [bottomSpacing] pixels below each one. */
fun RecyclerView.addItemDecorations(bottomSpacing: Int) = addItemDecoration(SpaceItemDecoration(0, bottomSpacing))

/** A touch on this view closes the soft keyboard. */
@SuppressLint("ClickableViewAccessibility")
fun View.enableTapToCloseKeyboard() = setOnTouchListener { view, event ->
    if (event.action == MotionEvent.ACTION_DOWN) {
        ContextCompat.getSystemService(context, InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
    false
}
