/*
 * Draws a fixed six-slot code field, with one underline per slot and each typed character centred
 * above its underline. Default text drawing is replaced because onDraw does not call the
 * superclass. Sizing comes from dimension resources, and the cursor and background are removed.
 * Selection is always forced to the end, so editing only appends or deletes from the end.
 */
package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatEditText
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.extensions.getColorFromAttr
import com.allatia.tviz2x45.extensions.orDefault

class CodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    /**
     * The underlines use the theme's primary colour, while the characters use the EditText's own
     * text paint.
     */
    private val accentColor = context.getColorFromAttr(R.attr.colorPrimary)
    private val paint = Paint()
    private val charCount = 6
    private val charLength = resources.getDimension(R.dimen.smart_code_char_length)
    private val charSpacing = resources.getDimension(R.dimen.smart_code_char_spacing).toInt()
    private val charHeight = resources.getDimension(R.dimen.smart_code_char_height).toInt()
    private val lineWidth = resources.getDimension(R.dimen.smart_code_line_width)
    private val lineMargin = resources.getDimension(R.dimen.smart_code_line_margin).toInt()
    /**
     * This array holds the measured glyph width of each slot, and onDraw uses it to centre the
     * characters.
     */
    private val charWidths = FloatArray(charCount)

    init {
        paint.color = accentColor
        paint.strokeWidth = lineWidth
        isCursorVisible = false
        setBackgroundResource(0)
    }

    override fun onDraw(canvas: Canvas?) {
        var offset = paddingLeft
        // The underlines sit just above the bottom padding, raised by their own stroke width.
        val lineY = height - paddingBottom - lineWidth
        getPaint().getTextWidths(text, 0, text?.length.orDefault(), charWidths)

        canvas?.apply {
            repeat(charCount) { i ->
                val startX = offset.toFloat()
                val endX = startX + charLength
                val startY = lineY
                val stopY = lineY
                drawLine(startX, startY, endX, stopY, paint)
                // A character is drawn only in slots that the current text reaches.
                val textValue = text?.takeIf { it.length > i }
                if (textValue != null) {
                    val halfCharLength = charLength / 2
                    val halfCharWidth = charWidths[i] / 2f
                    // This centres the glyph in its slot. For example, with a slot length of 40
                    // and a glyph width of 20, x is startX + 10.
                    val x = startX + halfCharLength - halfCharWidth
                    val y = lineY - lineMargin
                    drawText(textValue, i, i + 1, x, y, getPaint())
                }
                // The slot length is truncated to an integer here, while each line is drawn with
                // the full float length.
                offset += charLength.toInt() + charSpacing
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, slots of 40 with a spacing of 10 give 6·40 + 5·10 = 290, to which the
        // horizontal padding is added. The parent's measure specs are ignored.
        val measuredWidth = (charLength * charCount + charSpacing * (charCount - 1))
        val measuredHeight = charHeight + paddingTop + paddingBottom
        setMeasuredDimension(measuredWidth.toInt() + paddingStart + paddingEnd, measuredHeight)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // Both ends of the selection are pinned to the text length, so the caret can never be
        // moved into the middle of the code.
        val fixedPosition = length()
        super.onSelectionChanged(fixedPosition, fixedPosition)
    }
}
