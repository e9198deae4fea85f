/*
 * Purchase event, named SUBSCRIPTION_CHOICE, that copies subscription and offer details into
 * parameters; only the offer SKU is required, and the defaults apply for decorators and types.
 */
package com.allatia.tviz2x45.data.model.analytics.events

import com.allatia.tviz2x45.data.model.analytics.EventName
import com.allatia.tviz2x45.data.model.analytics.params.OfferIdParam
import com.allatia.tviz2x45.data.model.analytics.params.OfferShortNameParam
import com.allatia.tviz2x45.data.model.analytics.params.OfferSkuParam
import com.allatia.tviz2x45.data.model.analytics.params.SubscriptionIdParam
import com.allatia.tviz2x45.data.model.analytics.params.SubscriptionNameParam

class SuccessSubscriptionPurchaseEvent(
    subscriptionId: Int?,
    subscriptionName: String?,
    offerId: Int?,
    offerSku: String,
    offerShortName: String?,
) : BaseAnalyticsEvent() {
    /**
     * Null arguments are skipped rather than stored, so a call with only offerSku set yields a
     * Bundle holding just that one parameter.
     */
    init {
        if (subscriptionId != null) addParam(SubscriptionIdParam(subscriptionId))
        subscriptionName?.let { addParam(SubscriptionNameParam(it)) }
        offerId?.let { addParam(OfferIdParam(it)) }
        addParam(OfferSkuParam(offerSku))
        offerShortName?.let { addParam(OfferShortNameParam(it)) }
    }

    override val eventName: EventName
        get() = EventName.SUBSCRIPTION_CHOICE
}
