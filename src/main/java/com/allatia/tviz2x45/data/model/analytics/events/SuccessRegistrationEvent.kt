/*
 * Successful-registration event with no parameters, relying on the base class's default decorators
 * and analytics types.
 */
package com.allatia.tviz2x45.data.model.analytics.events

import com.allatia.tviz2x45.data.model.analytics.EventName

class SuccessRegistrationEvent : BaseAnalyticsEvent() {

    override val eventName: EventName
        get() = EventName.SUCCESS_REGISTRATION
}
