package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Sends error text under the generic text key, not an error-specific one.
 */
class ErrorTextParam(errorText: String) : BaseAnalyticsParam<String>(errorText) {
    override val paramTitle = EventParamTitle.TEXT
}
