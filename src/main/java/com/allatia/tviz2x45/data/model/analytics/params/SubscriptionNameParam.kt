package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Wraps a subscription name String as the subscription_name parameter, unchanged.
 */
class SubscriptionNameParam(subscriptionName: String) : BaseAnalyticsParam<String>(subscriptionName) {
    override val paramTitle = EventParamTitle.SUBSCRIPTION_NAME
}
