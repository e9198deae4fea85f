package com.allatia.tviz2x45.presentation.views

/** An input field that validates its [text] and shows the result in the given colours. */
interface ColorValidatable {
    val text: String

    /** Validates with [hintColorOn] / [hintColorOff] (theme attributes) as error colours; true when valid. */
    fun applyColors(hintColorOn: Int, hintColorOff: Int): Boolean
}
