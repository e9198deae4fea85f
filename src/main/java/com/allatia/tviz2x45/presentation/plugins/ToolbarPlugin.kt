package com.allatia.tviz2x45.presentation.plugins

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

/** Styles the status bar over the toolbar of [fragment] while it is shown. */
class ToolbarPlugin(private val activity: Activity, private val fragment: Fragment) : BasePlugin() {

    /** Scrolled: light content (white icons) over the collapsed toolbar; otherwise dark icons. */
    fun setScrolledStyle(scrolled: Boolean) {
        if (!fragment.isAdded) return
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = !scrolled
    }

    private var opaqueColor: Int? = null

    /** Transparent lets the header show under the status bar; false puts the earlier colour back. */
    fun setTransparent(transparent: Boolean) {
        if (!fragment.isAdded) return
        val window = activity.window
        if (transparent) {
            if (opaqueColor == null) opaqueColor = window.statusBarColor
            window.statusBarColor = Color.TRANSPARENT
        } else {
            opaqueColor?.let { window.statusBarColor = it }
            opaqueColor = null
        }
    }
}
