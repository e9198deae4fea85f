/*
 * Adds user id, subscription status and session id parameters to an event. The values are read
 * from the helpers on every call, so each event gets current values.
 */
package com.allatia.tviz2x45.data.model.analytics.decorators

import com.allatia.tviz2x45.data.model.analytics.events.BaseAnalyticsEvent
import com.allatia.tviz2x45.data.model.analytics.params.BaseAnalyticsParam
import com.allatia.tviz2x45.data.model.analytics.params.SessionIdParam
import com.allatia.tviz2x45.data.model.analytics.params.SubscriptionStatusParam
import com.allatia.tviz2x45.data.model.analytics.params.UserIdParam
import com.allatia.tviz2x45.managers.analytics.SessionHelper

import com.allatia.tviz2x45.managers.analytics.AnalyticsAppInfoHelper

import com.allatia.tviz2x45.data.model.analytics.AnalyticsBundleUtils

class GlobalParamsDecorator constructor(
    private val sessionHelper: SessionHelper,
    private val appInfoHelper: AnalyticsAppInfoHelper
) : BaseEventDecorator {

    override val type: EventDecoratorType
        get() = EventDecoratorType.GLOBAL

    /**
     * Returns a fixed three-slot list. The middle slot is null when there is no user, and each
     * slot, including a null one, is handed to putParam.
     */
    private suspend fun buildParams(): List<BaseAnalyticsParam<*>?> {
        val userId = appInfoHelper.getUserId()
        return listOf(
            UserIdParam(userId ?: 0),
            when (userId) {
                // Subscription status is looked up only for a known user. For example, userId null
                // gives [UserIdParam(0), null, SessionIdParam(...)], while userId 42 gives
                // [UserIdParam(42), SubscriptionStatusParam(...), SessionIdParam(...)].
                null -> null
                else -> SubscriptionStatusParam(appInfoHelper.getSubscriptionStatus())
            },
            SessionIdParam(sessionHelper.getSessionId())
        )
    }

    override suspend fun decorate(event: BaseAnalyticsEvent) {
        val params = buildParams()
        // Params are written in list order into the same Bundle, so a key written later would
        // replace an earlier one with the same key.
        params.forEach {
            AnalyticsBundleUtils.putParam(event.eventParams, it)
        }
    }
}
