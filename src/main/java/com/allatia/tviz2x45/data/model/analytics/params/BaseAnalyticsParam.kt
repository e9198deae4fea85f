package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Pairs a typed value with the event parameter key that names it for analytics.
 */
abstract class BaseAnalyticsParam<T>(val value: T) {
    abstract val paramTitle: EventParamTitle
}
