package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Turns an Int into text with a percent sign, so 45 becomes "45%".
 */
class PercentParam(percent: Int) : BaseAnalyticsParam<String>("$percent%") {
    override val paramTitle = EventParamTitle.PERCENT
}
