package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Reports the isSubscribed Boolean as subscription_status, either true or false.
 */
class SubscriptionStatusParam(isSubscribed: Boolean) : BaseAnalyticsParam<Boolean>(isSubscribed) {
    override val paramTitle = EventParamTitle.SUBSCRIPTION_STATUS
}
