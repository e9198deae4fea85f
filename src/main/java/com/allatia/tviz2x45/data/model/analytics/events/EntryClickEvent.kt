/*
 * Entry event with no parameters, using the base class's default decorators and analytics types.
 */
package com.allatia.tviz2x45.data.model.analytics.events

import com.allatia.tviz2x45.data.model.analytics.EventName

class EntryClickEvent : BaseAnalyticsEvent() {

    override val eventName: EventName
        get() = EventName.ENTRY
}
