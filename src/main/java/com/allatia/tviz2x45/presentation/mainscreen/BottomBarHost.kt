package com.allatia.tviz2x45.presentation.mainscreen

/** The activity that owns the bottom navigation bar. */
interface BottomBarHost {
    fun setBottomNavigationVisible(visible: Boolean)
}
