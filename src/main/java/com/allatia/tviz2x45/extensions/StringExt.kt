package com.allatia.tviz2x45.extensions

/** The number in this text, or [default] when there is none. */
fun String?.toIntOrDefault(default: Int = 0): Int = this?.toIntOrNull() ?: default
