package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Carries a duration as a String, passed through unchanged, under the duration key.
 */
class DurationParam(duration: String) : BaseAnalyticsParam<String>(duration) {
    override val paramTitle = EventParamTitle.DURATION
}
