package com.allatia.tviz2x45.presentation.base

/** A screen that reloads its content on request. */
interface Refreshable {
    fun onRefresh()
}
