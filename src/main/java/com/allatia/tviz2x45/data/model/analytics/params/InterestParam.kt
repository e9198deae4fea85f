package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Wraps a Boolean flag as the interest parameter value, with no conversion.
 */
class InterestParam(interest: Boolean) : BaseAnalyticsParam<Boolean>(interest) {
    override val paramTitle = EventParamTitle.INTEREST
}
