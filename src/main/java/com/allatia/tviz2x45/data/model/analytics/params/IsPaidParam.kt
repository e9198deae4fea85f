package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Wraps a Boolean as the paid parameter value, passed through unconverted.
 */
class IsPaidParam(isPaid: Boolean) : BaseAnalyticsParam<Boolean>(isPaid) {
    override val paramTitle = EventParamTitle.PAID
}
