package com.allatia.tviz2x45.extensions

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import androidx.annotation.AttrRes

/** The resource id that theme attribute [attr] points at (a colour, dimension or drawable), 0 if none. */
fun Context.resolveAttribute(@AttrRes attr: Int): Int =
    TypedValue().let { if (theme.resolveAttribute(attr, it, true)) it.resourceId else 0 }

/** Whether an activity on this device can handle [intent]. */
fun Context.canResolve(intent: Intent): Boolean = intent.resolveActivity(packageManager) != null
