package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Carries minutes as a String under minutes_consumed; callers supply any formatting.
 */
class MinutesConsumedParam(minutes: String) : BaseAnalyticsParam<String>(minutes) {
    override val paramTitle = EventParamTitle.MINUTES_CONSUMED
}
