package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import androidx.annotation.StringRes

/** Texts of the subscription terms: a format string with its link text underlined in it. */
object TermsSpans {

    fun create(context: Context, @StringRes formatRes: Int, @StringRes linkRes: Int): CharSequence {
        val link = context.getString(linkRes)
        val text = context.getString(formatRes, link)
        val start = text.indexOf(link)
        return SpannableString(text).apply {
            if (start >= 0) setSpan(UnderlineSpan(), start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
