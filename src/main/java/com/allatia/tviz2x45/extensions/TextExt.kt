package com.allatia.tviz2x45.extensions

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

/** [text] at [sizeSp] scaled pixels; null gives an empty text. */
@Suppress("UNUSED_PARAMETER")
fun formatText(text: String?, context: Context, sizeSp: Int): CharSequence =
    SpannableString(text.orEmpty()).apply {
        setSpan(AbsoluteSizeSpan(sizeSp, true), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }
