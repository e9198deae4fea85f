package com.allatia.tviz2x45.domain.usecase.tournament

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import javax.inject.Inject

/** Measures cell texts in pixels at the table's text size, with the cells' padding and icon room. */
class TableTextMeasure @Inject constructor(private val context: Context) {

    private val metrics get() = context.resources.displayMetrics
    private val paint by lazy {
        Paint().apply { textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, metrics) }
    }

    fun dp(value: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics)

    /** The widest of the texts, plus the start padding and, when the cell has an icon, the icon's room. */
    fun cellWidth(texts: List<String?>, withIcon: Boolean): Float =
        (texts.filterNotNull().maxOfOrNull { paint.measureText(it) } ?: 0f) + dp(PADDING_DP) + if (withIcon) dp(ICON_DP) else 0f

    private companion object {
        const val TEXT_SIZE_SP = 14f
        const val PADDING_DP = 16f
        const val ICON_DP = 32f
    }
}
