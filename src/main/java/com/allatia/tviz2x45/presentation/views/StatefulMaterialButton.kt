/*
 * Extends MaterialButton with a loading mode that disables the button, hides its icon and replaces
 * its text with a single spinner span drawn by a CircularProgressDrawable. setLoading and
 * bindResult switch modes only when the state changes, and applyLoading routes to startLoading or
 * restoreButton. The text shown before loading is saved in originalText on attach when not loading
 * and again when loading starts, then restored when loading ends. Progress and background colours
 * come from the smbTextColor and smbBackgroundColor attributes, with theme colours as the
 * fallback.
 */
package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import com.allatia.tviz2x45.data.Resource
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.allatia.tviz2x45.R
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.allatia.tviz2x45.extensions.getColorFromAttr
import com.allatia.tviz2x45.presentation.utils.ContextColors.resolveColor

class StatefulMaterialButton(
    context: Context,
    attrs: AttributeSet?,
) : MaterialButton(context, attrs) {

    private var originalIcon: Drawable? = null
    /**
     * The spinner colour starts as colorOnPrimary and is replaced by readAttributes when
     * attributes are present.
     */
    private val progressDrawable: CircularProgressDrawable = CircularProgressDrawable(getContext()).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
        setColorSchemeColors(resolveColor(getContext(), R.attr.colorOnPrimary))
    }
    private var loading: Boolean = false
    private var originalText: CharSequence = ""
    /**
     * Held in a field because a Drawable keeps its callback only through a weak reference; without
     * this field the callback could be collected and the spinner would stop redrawing the button.
     */
    private var progressCallback: Drawable.Callback? = null


    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(
        context: Context,
        attrs: AttributeSet?,
    ) {
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.StatefulMaterialButton,
                0,
                0
            )
            // The typed array is recycled in finally so it is released even if a colour lookup
            // throws.
            try {
                val fallbackTextColor = MaterialColors.getColor(
                    context,
                    R.attr.colorOnPrimary,
                    resolveColor(
                        context,
                        R.attr.colorOnPrimary
                    )
                )
                // -1 is the default returned when smbTextColor is absent; any resolved value equal
                // to -1 also selects the theme fallback.
                val resolvedTextColor = typedArray.getColor(R.styleable.StatefulMaterialButton_smbTextColor, -1)
                setProgressColor(
                    if (resolvedTextColor != -1) resolvedTextColor else fallbackTextColor
                )

                val fallbackBackgroundColor = MaterialColors.getColor(
                    context,
                    R.attr.colorPrimary,
                    resolveColor(
                        context,
                        R.attr.colorPrimary
                    )
                )
                val resolvedBackgroundColor = typedArray.getColor(R.styleable.StatefulMaterialButton_smbBackgroundColor, -1)
                setBackgroundColor(
                    if (resolvedBackgroundColor != -1) resolvedBackgroundColor else fallbackBackgroundColor
                )
            } finally {
                typedArray.recycle()
            }
        }
        // Captured after the attributes are applied so applyLoading can restore it; this runs even
        // when attrs is null.
        originalIcon = icon
    }

    private fun attachProgressCallback() {
        val callback: Drawable.Callback = object : Drawable.Callback {

            // Invalidation requests from the animating drawable redraw the whole button, which
            // repaints the spinner span.
            override fun invalidateDrawable(drawable: Drawable) {
                invalidate()
            }

            override fun scheduleDrawable(
                who: Drawable,
                what: Runnable,
                `when`: Long,
            ) {
                // Empty
            }

            override fun unscheduleDrawable(
                who: Drawable,
                what: Runnable,
            ) {
                // Empty
            }
        }
        progressCallback = callback
        progressDrawable.setCallback(callback)
    }

    private fun startLoading() {
        isEnabled = false
        // Saved before the text is replaced, because afterwards the text is only the spinner.
        originalText = text
        val loadingSpan = SpinnerSpan(progressDrawable)
        // A one-character string gives the span exactly one character to cover, from index 0 to 1.
        SpannableString(" ").apply {
            setSpan(loadingSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.let(::setText)
        // The callback is attached before start so the first animation frames already invalidate
        // the button.
        attachProgressCallback()
        progressDrawable.start()
    }

    private fun restoreButton() {
        isEnabled = true
        progressDrawable.stop()
        // The text comes from the snapshot taken when loading started.
        text = originalText
    }

    fun setProgressColor(color: Int) {
        progressDrawable.apply {
            setColorSchemeColors(color)
        }
    }

    fun setLoading(value: Boolean) {
        // Repeated calls with the same value do nothing, so originalText is never overwritten with
        // the spinner text.
        if (loading == value) {
            return
        }
        loading = value

        applyLoading(value)
    }

    fun bindResult(result: Resource<*>) {

        // Only Loading turns loading on; Success and Error both restore the button.
        setLoading(result is Resource.Loading)
    }

    private fun applyLoading(value: Boolean) {
        // The icon is cleared while loading and restored from originalIcon afterwards.
        icon = if (value) null else originalIcon
        if (value) {
            startLoading()

        } else {
            restoreButton()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The snapshot is retaken when loading starts. While loading, the text is the spinner,
        // so it is not taken here.
        if (!loading) originalText = text
    }
}
