package com.allatia.tviz2x45.presentation.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property that keeps the last value set (null before). */
class ValueDelegate<T> : ReadWriteProperty<Any?, T?> {

    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
    }
}
