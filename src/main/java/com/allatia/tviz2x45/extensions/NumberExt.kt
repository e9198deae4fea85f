package com.allatia.tviz2x45.extensions

import java.text.NumberFormat

/** The number with the locale's digit grouping, e.g. 1 990. */
fun Int.format(): String = NumberFormat.getIntegerInstance().format(this)
