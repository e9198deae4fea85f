package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Wraps an Int user id as the user_id parameter, unconverted.
 */
class UserIdParam(userId: Int) : BaseAnalyticsParam<Int>(userId) {
    override val paramTitle = EventParamTitle.USER_ID
}
