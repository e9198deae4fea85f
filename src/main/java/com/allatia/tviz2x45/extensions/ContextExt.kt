/*
 * Context shortcuts for colours, drawables and colour state lists. Each one passes straight
 * through to ContextCompat, ContextColors or ColorStateList, so callers need no platform version
 * checks of their own.
 */
package com.allatia.tviz2x45.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.allatia.tviz2x45.presentation.utils.ContextColors

/** The colour that theme attribute [attr] points at. */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int = ContextColors.resolveColor(this, attr)

/**
 * Resolves the colour resource through ContextCompat, with the context's theme on newer platforms.
 */
@ColorInt
fun Context.getColorCompat(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

/**
 * The result is nullable, so callers must handle a drawable that could not be loaded.
 */
fun Context.getDrawableCompat(@DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(this, drawable)

/**
 * The receiver is not read, and the list holds the one colour for every state.
 */
fun Context.toColorStateList(@ColorInt color: Int): ColorStateList = ColorStateList.valueOf(color)
