package com.allatia.tviz2x45.extensions

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

/** The controller of the status bar of the fragment's window, or null while it has no activity. */
fun Fragment.getStatusBarController(): WindowInsetsControllerCompat? =
    activity?.window?.let { WindowCompat.getInsetsController(it, it.decorView) }

/** Dark status bar icons on a light background when [isLight]. */
fun WindowInsetsControllerCompat.setLightStatusBar(isLight: Boolean) {
    isAppearanceLightStatusBars = isLight
}
