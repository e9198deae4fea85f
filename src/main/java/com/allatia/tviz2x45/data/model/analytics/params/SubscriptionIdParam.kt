package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Wraps an Int subscription id as the subscription_id parameter, unconverted.
 */
class SubscriptionIdParam(subscriptionId: Int) : BaseAnalyticsParam<Int>(subscriptionId) {
    override val paramTitle = EventParamTitle.SUBSCRIPTION_ID
}
