/*
 * Null-to-fallback helpers. Each returns the receiver when it is non-null, and otherwise zero,
 * false, empty, transparent or a value the caller gives.
 */
package com.allatia.tviz2x45.extensions

import android.graphics.Color

/**
 * For Int?, orDefault and orZero give the same result.
 */
fun Int?.orDefault(): Int = this ?: 0

fun Long?.orDefault(): Long = this ?: 0L

fun Float?.orDefault(): Float = this ?: 0f

fun Double?.orDefault(): Double = this ?: 0.0

fun Boolean?.orDefault(): Boolean = this ?: false

fun String?.orDefault(): String = this ?: ""

fun <T> List<T>?.orDefault(): List<T> = this ?: emptyList()

fun Int?.orZero(): Int = this ?: 0

fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * The caller picks the fallback here, and it may itself be null when T is nullable.
 */
fun <T> T?.orElse(default: T): T = this ?: default

/** A colour, or transparent when there is none. */
fun Int?.orTransparent(): Int = this ?: Color.TRANSPARENT
