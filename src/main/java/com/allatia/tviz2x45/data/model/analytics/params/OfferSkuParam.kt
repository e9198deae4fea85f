package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Wraps an offer SKU String as the offer_sku parameter, unchanged.
 */
class OfferSkuParam(sku: String) : BaseAnalyticsParam<String>(sku) {
    override val paramTitle = EventParamTitle.OFFER_SKU
}
