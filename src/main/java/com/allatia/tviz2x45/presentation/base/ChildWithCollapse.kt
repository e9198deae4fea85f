package com.allatia.tviz2x45.presentation.base

/** A tab page whose state views move up under the tabs while the parent shows no stories row. */
interface ChildWithCollapse {
    fun setCollapseStatesToTop(collapse: Boolean)
}
