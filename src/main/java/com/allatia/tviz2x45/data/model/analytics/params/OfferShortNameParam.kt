package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Wraps an offer short name String as the offer_short_name parameter.
 */
class OfferShortNameParam(shortName: String) : BaseAnalyticsParam<String>(shortName) {
    override val paramTitle = EventParamTitle.OFFER_SHORT_NAME
}
