package com.allatia.tviz2x45.presentation.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.style.LineBackgroundSpan
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes

/**
 * The background of a block quote in the theme colour [backgroundAttr], with [drawable] (the quote
 * mark) at its top start; the last line's background reaches [paddingBottomRes] further down.
 */
class QuoteBlockSpan(
    context: Context,
    @AttrRes backgroundAttr: Int,
    @DimenRes paddingStartRes: Int,
    @DimenRes paddingTopRes: Int,
    @DimenRes paddingBottomRes: Int,
    private val drawable: Drawable
) : LineBackgroundSpan {

    private val color = ContextColors.resolveColor(context, backgroundAttr)
    private val paddingStart = context.resources.getDimensionPixelSize(paddingStartRes)
    private val paddingTop = context.resources.getDimensionPixelSize(paddingTopRes)
    private val paddingBottom = context.resources.getDimensionPixelSize(paddingBottomRes)

    override fun drawBackground(
        canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, lineNumber: Int
    ) {
        val spanned = text as? Spanned
        val isFirst = spanned == null || spanned.getSpanStart(this) == start
        val isLast = spanned == null || spanned.getSpanEnd(this) <= end
        val oldColor = paint.color
        paint.color = color
        canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (if (isLast) bottom + paddingBottom else bottom).toFloat(), paint)
        paint.color = oldColor
        if (isFirst) {
            val x = left + paddingStart / 2
            val y = top + paddingTop / 2
            drawable.setBounds(x, y, x + drawable.intrinsicWidth, y + drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
    }
}
