package com.allatia.tviz2x45.presentation.utils

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/** Colours, drawables and fonts of the app's resources and theme. */
object ContextColors {

    /** The colour that theme attribute [attr] points at. */
    fun resolveColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    fun getColorFromAttr(context: Context, @AttrRes attr: Int): Int = resolveColor(context, attr)

    fun getDrawable(context: Context, @DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(context, drawable)

    fun getFont(context: Context, @FontRes font: Int): Typeface? = ResourcesCompat.getFont(context, font)
}
