package com.allatia.tviz2x45.presentation.base

/** An activity that wants to know whether the shown fragment sits inside another fragment. */
interface HostListener {
    fun onNestedStateChanged(isNested: Boolean)
}
