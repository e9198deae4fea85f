package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Wraps an Int offer id as the offer_id parameter, unconverted.
 */
class OfferIdParam(offerId: Int) : BaseAnalyticsParam<Int>(offerId) {
    override val paramTitle = EventParamTitle.OFFER_ID
}
