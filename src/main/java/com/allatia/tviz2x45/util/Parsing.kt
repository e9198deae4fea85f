package com.allatia.tviz2x45.util

/** The number the string holds, or the default when it holds none. */
fun parseLongOrDefault(value: String, default: Long): Long = value.toLongOrNull() ?: default
