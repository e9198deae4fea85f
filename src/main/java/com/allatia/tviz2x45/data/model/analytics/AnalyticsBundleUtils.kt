package com.allatia.tviz2x45.data.model.analytics

import android.os.Bundle
import com.allatia.tviz2x45.data.model.analytics.params.BaseAnalyticsParam

/** Writes an analytics parameter into an event's bundle under its title. */
object AnalyticsBundleUtils {

    /** A null param adds nothing. */
    fun putParam(bundle: Bundle, param: BaseAnalyticsParam<*>?) {
        if (param == null) return
        val key = param.paramTitle.title
        when (val value = param.value) {
            null -> bundle.putString(key, null)
            is Boolean -> bundle.putBoolean(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Double -> bundle.putDouble(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }
}
